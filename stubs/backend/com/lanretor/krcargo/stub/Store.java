// Stand-in for the app's backend REST API, which can't be had here: the in-memory store behind
// BackendStub, seeded from the classpath resource /backend-seed.json (stubs/data).
package com.lanretor.krcargo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Collections of JSON records keyed as the app's models, plus number counters and login tokens. */
public final class Store {

    private final JsonObject seed;
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("backend-seed.json not readable from the classpath", e);
        }
    }

    /** A seeded collection by its seed key (users, bookings, prs, locations, ...). */
    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    static JsonObject byId(JsonArray list, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        String wanted = id.getAsString();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(wanted)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The name of the item with this id in a lookup list, or "" when there is none. */
    String nameOf(String listName, JsonElement id) {
        JsonObject item = byId(list(listName), id);
        return item == null ? "" : item.get("name").getAsString();
    }

    /** Adds the record with a new id and returns it. */
    JsonObject insert(String listName, JsonObject record) {
        Integer last = lastIds.get(listName);
        if (last == null) {
            last = 0;
            for (JsonElement e : list(listName)) last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
        }
        lastIds.put(listName, last + 1);
        record.addProperty("id", last + 1);
        list(listName).add(record);
        return record;
    }

    boolean remove(String listName, JsonObject record) {
        return list(listName).remove(record);
    }

    /** The number the next issue of this kind (c_note, prs, drs, manifest, lhc) will get. */
    String peekNumber(String kind) {
        JsonObject n = seed.getAsJsonObject("numbers").getAsJsonObject(kind);
        return String.format(n.get("format").getAsString(), n.get("last").getAsInt() + 1);
    }

    String issueNumber(String kind) {
        String number = peekNumber(kind);
        JsonObject n = seed.getAsJsonObject("numbers").getAsJsonObject(kind);
        n.addProperty("last", n.get("last").getAsInt() + 1);
        return number;
    }

    String newToken(JsonObject user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user.get("id").getAsInt());
        return token.toString();
    }

    /** The user a bearer token was issued to, or null. */
    JsonObject userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId(list("users"), new JsonPrimitive(id));
    }

    /** The user's first branch (id, name, code, gstin_no). */
    JsonObject branchOf(JsonObject user) {
        return byId(list("branches"), user.getAsJsonArray("branch").get(0));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
