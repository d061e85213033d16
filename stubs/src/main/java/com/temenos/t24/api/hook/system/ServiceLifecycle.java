// Stand-in for the host's API, which the host brings at run time: the base of the hooks that the host calls when a batch service runs.
package com.temenos.t24.api.hook.system;

import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.servicehook.ServiceData;
import com.temenos.t24.api.complex.eb.servicehook.TransactionData;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.ArrayList;
import java.util.List;

public class ServiceLifecycle extends T24Context {
    public List<String> getIds(ServiceData serviceData, List<String> controlList) {
        return new ArrayList<>();
    }

    public void postUpdateRequest(String id, ServiceData serviceData, String controlItem, List<TransactionData> transactionData, List<TStructure> records) {
    }
}
