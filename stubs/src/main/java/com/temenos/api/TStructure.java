// Stand-in for the host's API, which the host brings at run time: a record's fields as the host hands them to a hook, held as JSON.
package com.temenos.api;

import com.google.gson.JsonObject;

public class TStructure {
    private JsonObject json;

    public TStructure(JsonObject json) {
        this.json = json;
    }

    public JsonObject json() {
        return json;
    }

    public void set(TStructure other) {
        json = other.json.deepCopy();
    }
}
