// Stand-in for the host's API, which the host brings at run time: one field's value, with the error or override a hook sets on it.
package com.temenos.api;

public class TField {
    private final String value;
    String error;
    String override;

    TField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOverride(String override) {
        this.override = override;
    }
}
