// Stand-in for the host's API, which the host brings at run time: a customer, whose accounts are the ACCOUNT records that name it.
package com.temenos.t24.api.party;

import com.temenos.t24.api.system.DataAccess;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.List;

public class Customer {
    private final DataAccess da;
    private String customerId;

    public Customer(T24Context context) {
        da = new DataAccess(context);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<String> getAccountNumbers() {
        return da.selectRecords("BNK", "ACCOUNT", "", "CUSTOMER EQ " + customerId);
    }
}
