// Stand-in for the host's API, which the host brings at run time: one selection criterion of an enquiry: FIELD OPERAND VALUE.
package com.temenos.t24.api.complex.eb.enquiryhook;

public class FilterCriteria {
    private final String fieldName;
    private final String operand;
    private final String value;

    public FilterCriteria(String fieldName, String operand, String value) {
        this.fieldName = fieldName;
        this.operand = operand;
        this.value = value;
    }

    public String getOperand() {
        return operand;
    }

    public String getValue() {
        return value;
    }
}
