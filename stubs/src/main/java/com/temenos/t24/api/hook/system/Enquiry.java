// Stand-in for the host's API, which the host brings at run time: the base of the hooks that the host calls when an enquiry runs.
package com.temenos.t24.api.hook.system;

import com.temenos.t24.api.complex.eb.enquiryhook.EnquiryContext;
import com.temenos.t24.api.complex.eb.enquiryhook.FilterCriteria;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.ArrayList;
import java.util.List;

public class Enquiry extends T24Context {
    public List<String> setIds(List<FilterCriteria> filterCriteria, EnquiryContext enquiryContext) {
        return new ArrayList<>();
    }
}
