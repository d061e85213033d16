// Stand-in for the host's API, which the host brings at run time: reads the record store, a folder (system property t24.data, default stubs/data)
// with one JSON file per table, named after it: an object of record id -> record.
package com.temenos.t24.api.system;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.tafj.api.client.impl.T24Context;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataAccess {
    public DataAccess(T24Context context) {
    }

    public TStructure getRecord(String table, String id) {
        JsonElement record = read(table).get(id);
        if (record == null) throw new T24CoreException("", "No record " + id + " in " + table);
        return new TStructure(record.getAsJsonObject());
    }

    /** Ids, in file order, of the records that match "FIELD EQ value" or "FIELD NE value", the value quoted or not. */
    public List<String> selectRecords(String company, String table, String suffix, String criteria) {
        String[] parts = criteria.split(" ", 3);
        String value = parts[2].replaceAll("^['\"]|['\"]$", "");
        List<String> ids = new ArrayList<>();
        read(table).entrySet().forEach(record -> {
            JsonElement field = record.getValue().getAsJsonObject().get(parts[0]);
            if ((field == null ? "" : field.getAsString()).equals(value) == parts[1].equals("EQ")) ids.add(record.getKey());
        });
        return ids;
    }

    /** The host's own write of a committed record; no hook calls it. */
    public void putRecord(String table, String id, TStructure record) {
        JsonObject records = read(table);
        records.add(id, record.json());
        try {
            Files.writeString(file(table), new GsonBuilder().setPrettyPrinting().create().toJson(records));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(String table) {
        Path file = file(table);
        try {
            return Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path file(String table) {
        return Path.of(System.getProperty("t24.data", "stubs/data"), table + ".json");
    }
}
