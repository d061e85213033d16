// Stand-in for the host's API, which the host brings at run time: the shared base of its records and their group rows.
// A record is a JSON object: a field maps to a string, to an array of strings (a multi-value field)
// or to an array of objects (a group, named after its first field). An absent field reads as "".
package com.temenos.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class TRecord {
    JsonObject json = new JsonObject();
    private final Map<TField, String> handedOut = new LinkedHashMap<>();

    protected TRecord() {
    }

    protected TRecord(TStructure structure) {
        json = structure.json().deepCopy();
    }

    protected TField field(String name) {
        JsonElement value = json.get(name);
        TField field = new TField(value == null ? "" : value.getAsString());
        handedOut.put(field, name);
        return field;
    }

    protected List<TField> values(String name) {
        List<TField> values = new ArrayList<>();
        rows(name).forEach(value -> values.add(new TField(value.getAsString())));
        return values;
    }

    protected <T extends TRecord> List<T> group(String name, Supplier<T> make) {
        List<T> rows = new ArrayList<>();
        rows(name).forEach(row -> {
            T record = make.get();
            record.json = row.getAsJsonObject();
            rows.add(record);
        });
        return rows;
    }

    protected void set(String name, String value) {
        json.addProperty(name, value);
    }

    protected void add(String name, TRecord row) {
        if (!json.has(name)) json.add(name, new JsonArray());
        rows(name).add(row.json);
    }

    protected void set(String name, TRecord row, int index) {
        rows(name).set(index, row.json);
    }

    private JsonArray rows(String name) {
        return json.has(name) ? json.getAsJsonArray(name) : new JsonArray();
    }

    public TStructure toStructure() {
        return new TStructure(json.deepCopy());
    }

    public TValidationResponse getValidationResponse() {
        TValidationResponse response = new TValidationResponse();
        handedOut.forEach((field, name) -> response.add(name, field));
        return response;
    }
}
