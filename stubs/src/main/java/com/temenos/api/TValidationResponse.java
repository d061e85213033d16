// Stand-in for the host's API, which the host brings at run time: the errors and overrides set on a record's fields.
package com.temenos.api;

import java.util.ArrayList;
import java.util.List;

public class TValidationResponse {
    private final List<String> errors = new ArrayList<>();
    private final List<String> overrides = new ArrayList<>();

    void add(String name, TField field) {
        if (field.error != null) errors.add(name + ": " + field.error);
        if (field.override != null) overrides.add(name + ": " + field.override);
    }

    public List<String> getErrors() {
        return errors;
    }

    public List<String> getOverrides() {
        return overrides;
    }
}
