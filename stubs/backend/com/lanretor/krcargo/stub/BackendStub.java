// Stand-in for the app's backend REST API, which can't be had here: a small HTTP server on
// 127.0.0.1 answering the routes retrofit.ApiInterface declares (base URL http://127.0.0.1:<port>/api/)
// from an in-memory Store, in the JSON shapes of the app's models.
package com.lanretor.krcargo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start in-process with {@code BackendStub.start(0)} (a free port) and point the app at {@link #url()};
 * or run {@code main [port]} (default 8080). Every route but login, forgot-password and the docket
 * copy needs the bearer token login issued.
 */
public final class BackendStub {

    private static final int PER_PAGE = 10;
    private static final int CREDIT = 1; // the payment option the app treats as credit

    public final Store store = Store.load();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
    }

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + stub.url());
    }

    // ---- HTTP plumbing

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private Reply json(int code, JsonElement body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String[] path = ex.getRequestURI().getPath().substring("/api/".length()).split("/");
            reply = route(ex.getRequestMethod(), path, form(ex.getRequestURI().getRawQuery()),
                    new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), ex.getRequestHeaders());
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, obj("message", "Server Error"));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Decodes a query string or a form-url-encoded body. */
    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private Reply route(String method, String[] p, Map<String, String> query, String body, Headers headers) throws IOException {
        String route = method + " " + p[0] + (p.length == 2 ? "/{}" : p.length == 3 ? "/{}/{}" : "");
        String arg = p.length > 1 ? p[1] : null;
        switch (route) {
            case "POST login":
                return login(form(body));
            case "POST forgot-password":
                return forgotPassword(form(body));
            case "GET get-docket-copy/{}/{}":
                // fetched by plain URL (DownloadManager), so no token
                return docketCopy(p[1], p[2]);
        }
        String auth = headers.getFirst("Authorization");
        JsonObject user = store.userOf(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
        if (user == null) return json(401, obj("message", "Unauthenticated."));
        switch (route) {
            case "GET user-details": return userDetails(user);
            case "GET booking-list": return page("bookings", query, this::bookingRow);
            case "GET prs-list": return page("prs", query, this::prsRow);
            case "GET drs-list": return page("drs", query, this::drsRow);
            case "GET manifest-list": return page("manifests", query, this::manifestRow);
            case "GET lhc-list": return page("lhcs", query, this::lhcRow);

            case "GET booking-form": return bookingForm();
            case "GET consigner-consignee/{}": return consignerConsignee(arg);
            case "GET billing-customers/{}": return billingCustomers(arg);
            case "GET booking/{}": return getBooking(arg);
            case "POST booking": return saveBooking(user, parse(body), null);
            case "PUT booking/{}": return saveBooking(user, parse(body), arg);
            case "DELETE booking/{}": return deleteBooking(arg);
            case "POST consigner": return addParty("consigners", parse(body));
            case "POST consignee": return addParty("consignees", parse(body));

            case "POST docket-search": return docketSearch(form(body).get("docket"));
            case "GET docket-preview/{}": return docketPreview(arg);
            case "GET booking-status-list": return json(200, obj("data", store.list("booking_statuses")));
            case "GET qr-status/{}": return qrStatus(arg);
            case "POST status-change/{}": return statusChange(arg, form(body));

            case "GET prs-no": return sheetNumber("prs");
            case "GET prs/{}": return getSheet("prs", arg);
            case "POST prs": return saveSheet("prs", user, parse(body), null);
            case "PUT prs/{}": return saveSheet("prs", user, parse(body), arg);
            case "DELETE prs/{}": return deleteSheet("prs", arg);
            case "GET drs-no": return sheetNumber("drs");
            case "GET drs/{}": return getSheet("drs", arg);
            case "POST drs": return saveSheet("drs", user, parse(body), null);
            case "PUT drs/{}": return saveSheet("drs", user, parse(body), arg);

            case "GET manifest-form": return manifestForm();
            case "POST manifest": return saveTransport("manifests", user, parse(body), null);
            case "PUT manifest/{}": return saveTransport("manifests", user, parse(body), arg);
            case "GET lhc-form": return lhcForm();
            case "POST lhc": return saveTransport("lhcs", user, parse(body), null);
            case "PUT lhc/{}": return saveTransport("lhcs", user, parse(body), arg);
        }
        return json(404, obj("message", "Not Found"));
    }

    private static JsonObject parse(String body) {
        JsonElement e = body.isEmpty() ? null : new JsonParser().parse(body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- small JSON helpers

    private static JsonObject obj(String key, Object value) {
        return put(new JsonObject(), key, value);
    }

    private static JsonObject put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value != null) o.addProperty(key, value.toString());
        return o;
    }

    /** A copy of the given keys of a record (those it has). */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) if (from.has(key)) to.add(key, from.get(key).deepCopy());
        return to;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject first(JsonObject o, String arrayKey) {
        JsonElement a = o.get(arrayKey);
        return a != null && a.isJsonArray() && a.getAsJsonArray().size() > 0 ? a.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
    }

    /** An envelope {status, data, error_message}. */
    private Reply envelope(JsonElement data, String error) {
        JsonObject o = obj("status", data != null);
        return json(200, put(put(o, "data", data), "error_message", error));
    }

    // ---- login and user

    private Reply login(Map<String, String> form) {
        JsonObject user = Store.byKey(store.list("users"), "email", form.get("email"));
        if (user == null || !str(user, "password").equals(form.get("password"))) {
            return json(403, obj("error", "Unauthorised"));
        }
        return json(200, obj("success", obj("token", store.newToken(user))));
    }

    private Reply forgotPassword(Map<String, String> form) {
        JsonObject user = Store.byKey(store.list("users"), "email", form.get("email"));
        if (user == null) return json(404, obj("message", "We can't find a user with that e-mail address."));
        return json(200, obj("message", "We have e-mailed a password reset link to " + str(user, "email") + "."));
    }

    private Reply userDetails(JsonObject user) {
        JsonArray branches = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("branch")) {
            branches.add(pick(Store.byId(store.list("branches"), id), "id", "name", "gstin_no"));
        }
        JsonObject data = pick(user, "id", "name", "email");
        data.add("branch", branches);
        return json(200, obj("data", data));
    }

    // ---- paged lists: newest first, of the branch with the given code, page <= 1 is the first

    private interface Row {
        JsonObject of(JsonObject record);
    }

    private Reply page(String listName, Map<String, String> query, Row row) {
        JsonObject branch = Store.byKey(store.list("branches"), "code", query.get("branch"));
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = store.list(listName);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i).getAsJsonObject();
            if (branch != null && str(record, "generated_at_branch").equals(str(branch, "id"))) rows.add(row.of(record));
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(query.get("page")));
        } catch (NumberFormatException ignored) {
        }
        int total = rows.size();
        int lastPage = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(total, page * PER_PAGE); i++) data.add(rows.get(i));
        JsonObject meta = obj("total", total);
        put(put(put(meta, "last_page", lastPage), "current_page", page), "per_page", PER_PAGE);
        return json(200, put(obj("data", data), "meta", meta));
    }

    private JsonObject bookingRow(JsonObject b) {
        JsonObject row = pick(b, "id", "booking_date", "package");
        put(row, "docket_no", str(b, "c_note_no"));
        put(row, "consigner", partyName("consigners", b.get("consigner")));
        put(row, "origin", store.nameOf("locations", b.get("origin")));
        return put(row, "destination", store.nameOf("locations", b.get("destination")));
    }

    private String partyName(String listName, JsonElement id) {
        JsonObject party = Store.byId(store.list(listName), id);
        return party == null ? "" : str(party, "name");
    }

    private JsonObject prsRow(JsonObject r) {
        JsonObject row = pick(r, "id", "prs_no", "date", "prepared_by", "prepared_by_contact", "generated_at_branch", "created_at", "updated_at");
        put(row, "prs_id", r.get("id"));
        JsonObject v = first(r, "vehicle_list");
        String[][] keys = {{"veichle_no", "vehicle_no"}, {"veichle_type", "vehicle_type"}, {"starting_km", "starting_km"},
                {"ending_km", "ending_km"}, {"veichle_person_name", "vehicle_person_name"},
                {"veichle_person_contact", "vehicle_person_contact_no"}, {"veichle_rate", "vehicle_rate"}};
        for (String[] k : keys) if (v.has(k[1])) row.add(k[0], v.get(k[1]));
        return row;
    }

    private JsonObject drsRow(JsonObject r) {
        JsonObject row = pick(first(r, "docket_list"), "sr_no", "docket_no", "pickup_location", "drop_location");
        for (Map.Entry<String, JsonElement> e : pick(r, "id", "drs_no", "date", "prepared_by", "prepared_by_contact", "generated_at_branch", "created_at", "updated_at").entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        return put(row, "drs_id", r.get("id"));
    }

    private JsonObject manifestRow(JsonObject m) {
        JsonObject row = pick(m, "id", "manifest_no", "date", "co_loader_name", "prepared_by", "prepared_by_contact");
        put(row, "origin", store.nameOf("locations", m.get("origin")));
        put(row, "destination", store.nameOf("locations", m.get("destination")));
        put(row, "mode", store.nameOf("modes", m.get("mode")));
        JsonArray dockets = new JsonArray();
        for (JsonElement d : docketsOf(m)) dockets.add(str(d.getAsJsonObject(), "docket_no"));
        return put(row, "docket_list", dockets);
    }

    private JsonObject lhcRow(JsonObject l) {
        JsonObject row = pick(l, "id", "challan_no", "date");
        put(row, "from", store.nameOf("locations", l.get("from")));
        put(row, "to", store.nameOf("locations", l.get("to")));
        put(row, "generated_at_branch", str(l, "generated_at_branch"));
        JsonArray dockets = new JsonArray();
        for (JsonElement d : docketsOf(l)) {
            JsonObject docket = pick(d.getAsJsonObject(), "sr_no", "docket_no", "pickup_location", "drop_location");
            dockets.add(put(put(put(docket, "date", str(l, "date")), "prepared_by", str(l, "prepared_by")), "prepared_by_contact", str(l, "prepared_by_contact")));
        }
        return put(row, "dockets", dockets);
    }

    private static JsonArray docketsOf(JsonObject record) {
        JsonElement a = record.get("docket_list");
        return a != null && a.isJsonArray() ? a.getAsJsonArray() : new JsonArray();
    }

    // ---- bookings

    private Reply bookingForm() {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"payment_options", "locations", "departments", "modes", "shipment_types", "cod_type"}) {
            data.add(key, store.list(key).deepCopy());
        }
        return json(200, obj("data", data));
    }

    /** The parties (consigners or consignees) offered for a payment option. */
    private JsonArray parties(String listName, JsonElement paymentOption, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(listName)) {
            if (e.getAsJsonObject().getAsJsonArray("payment_options").contains(paymentOption)) out.add(pick(e.getAsJsonObject(), keys));
        }
        return out;
    }

    private Reply consignerConsignee(String paymentId) {
        JsonObject option = Store.byId(store.list("payment_options"), new JsonPrimitive(paymentId));
        if (option == null) return json(404, obj("message", "Payment option not found"));
        JsonObject data = obj("c_note_no", store.peekNumber("c_note"));
        data.add("consignee", parties("consignees", option.get("id"), "id", "name"));
        data.add("consigner", parties("consigners", option.get("id"), "id", "name", "gst_no"));
        return json(200, obj("data", data));
    }

    private Reply billingCustomers(String consignerId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list("billing_customers")) {
            if (str(e.getAsJsonObject(), "consigner_id").equals(consignerId)) data.add(pick(e.getAsJsonObject(), "id", "name"));
        }
        return json(200, obj("data", data));
    }

    private JsonObject booking(String id) {
        return Store.byId(store.list("bookings"), new JsonPrimitive(id));
    }

    /** The booking for editing, its values as text the way a database row comes out (the app parses them back). */
    private Reply getBooking(String id) {
        JsonObject b = booking(id);
        return b == null ? json(404, obj("message", "Booking not found")) : json(200, obj("data", asText(b)));
    }

    private static JsonElement asText(JsonElement e) {
        if (e.isJsonPrimitive()) return new JsonPrimitive(e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) a.add(asText(item));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) o.add(entry.getKey(), asText(entry.getValue()));
            return o;
        }
        return e;
    }

    /** Creates (id null) or updates a booking; the server keeps its own c-note number, status and branch. */
    private Reply saveBooking(JsonObject user, JsonObject body, String id) {
        JsonObject stored = id == null ? new JsonObject() : booking(id);
        if (stored == null) return json(404, obj("message", "Booking not found"));
        JsonObject merged = stored.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().matches("id|c_note_no|user_id|status|status_remarks|generated_at_branch|created_at")) merged.add(e.getKey(), e.getValue());
        }
        // GST is IGST or SGST with CGST: the kind a form sends replaces the other
        if (body.has("igst") && !body.has("sgst")) { merged.remove("sgst"); merged.remove("cgst"); }
        if (body.has("sgst") && !body.has("igst")) merged.remove("igst");
        String errors = bookingErrors(merged);
        if (errors != null) return json(403, put(obj("message", "The given data was invalid."), "errors", errors));
        merged.addProperty("updated_at", Store.now());
        if (id != null) {
            stored.keySet().retainAll(merged.keySet());
            for (Map.Entry<String, JsonElement> e : merged.entrySet()) stored.add(e.getKey(), e.getValue());
            return json(200, obj("message", "Booking " + str(stored, "c_note_no") + " updated successfully"));
        }
        String cNote = store.issueNumber("c_note");
        put(merged, "c_note_no", cNote);
        put(merged, "user_id", user.get("id"));
        put(merged, "booking_person_name", str(user, "name"));
        put(merged, "generated_at_branch", store.branchOf(user).get("id"));
        put(merged, "status", str(store.list("booking_statuses").get(0).getAsJsonObject(), "id"));
        put(merged, "status_remarks", "");
        put(merged, "created_at", str(merged, "updated_at"));
        store.insert("bookings", merged);
        return json(200, obj("message", "Booking created successfully. C-Note No. " + cNote));
    }

    private String bookingErrors(JsonObject b) {
        StringBuilder errors = new StringBuilder();
        String[][] refs = {{"payment_option", "payment_options"}, {"consigner", "consigners"}, {"consignee", "consignees"},
                {"origin", "locations"}, {"destination", "locations"}};
        for (String[] ref : refs) {
            if (Store.byId(store.list(ref[1]), b.get(ref[0])) == null) errors.append("The ").append(ref[0].replace('_', ' ')).append(" field is required. ");
        }
        for (String key : new String[]{"booking_date", "package"}) {
            if (str(b, key).trim().isEmpty()) errors.append("The ").append(key.replace('_', ' ')).append(" field is required. ");
        }
        return errors.length() == 0 ? null : errors.toString().trim();
    }

    private Reply deleteBooking(String id) {
        JsonObject b = booking(id);
        if (b == null) return json(404, obj("message", "Booking not found"));
        store.remove("bookings", b);
        return json(200, obj("message", "Booking " + str(b, "c_note_no") + " deleted successfully"));
    }

    /** Adds a consigner (offered with every payment option but credit) or a consignee (offered with all). */
    private Reply addParty(String listName, JsonObject body) {
        if (str(body, "name").trim().isEmpty()) {
            return json(403, put(obj("message", "The given data was invalid."), "errors", "The name field is required."));
        }
        JsonObject party = pick(body, "name", "address", "gst_no", "pincode", "cft_rate", "email", "city", "state");
        JsonArray options = new JsonArray();
        for (JsonElement o : store.list("payment_options")) {
            JsonElement optionId = o.getAsJsonObject().get("id");
            if (listName.equals("consignees") || optionId.getAsInt() != CREDIT) options.add(optionId);
        }
        party.add("payment_options", options);
        store.insert(listName, party);
        // answer the list the new party now belongs to
        JsonArray data = new JsonArray();
        for (JsonElement e : store.list(listName)) {
            for (JsonElement o : options) {
                if (e.getAsJsonObject().getAsJsonArray("payment_options").contains(o)) {
                    data.add(pick(e.getAsJsonObject(), "id", "name", "gst_no"));
                    break;
                }
            }
        }
        return json(200, obj("data", data));
    }

    // ---- dockets

    private JsonObject bookingByDocket(String docket) {
        return docket == null ? null : Store.byKey(store.list("bookings"), "c_note_no", docket.trim());
    }

    private Reply docketSearch(String typed) {
        JsonArray data = new JsonArray();
        String prefix = typed == null ? "" : typed.trim().toUpperCase();
        if (!prefix.isEmpty()) {
            for (JsonElement e : store.list("bookings")) {
                String cNote = str(e.getAsJsonObject(), "c_note_no");
                if (cNote.toUpperCase().startsWith(prefix)) data.add(cNote);
            }
        }
        return json(200, obj("data", data));
    }

    private Reply docketPreview(String docket) {
        JsonObject b = bookingByDocket(docket);
        if (b == null) return json(404, obj("message", "Docket not found"));
        JsonObject details = b.deepCopy();
        details.remove("cft_data");
        put(details, "origin", store.nameOf("locations", b.get("origin")));
        put(details, "destination", store.nameOf("locations", b.get("destination")));
        put(details, "department", store.nameOf("departments", b.get("department")));
        put(details, "mode", store.nameOf("modes", b.get("mode")));
        put(details, "shipment_type_name", store.nameOf("shipment_types", b.get("shipment_type")));
        JsonObject data = obj("booking-details", details);
        JsonObject consigner = Store.byId(store.list("consigners"), b.get("consigner"));
        JsonObject consignee = Store.byId(store.list("consignees"), b.get("consignee"));
        JsonObject billing = Store.byId(store.list("billing_customers"), b.get("billing_cust_name"));
        if (consigner != null) data.add("consigner-details", pick(consigner, "id", "name", "address", "gst_no"));
        if (consignee != null) data.add("consignee-details", pick(consignee, "id", "name", "address", "gst_no"));
        if (billing != null) data.add("billing-customer", pick(billing, "id", "name"));
        data.add("booking-cft-data", b.has("cft_data") ? b.get("cft_data").deepCopy() : new JsonArray());
        JsonObject branch = Store.byId(store.list("branches"), b.get("generated_at_branch"));
        data.add("booking-branch-info", branch == null ? new JsonObject() : branch.deepCopy());
        return json(200, obj("data", data));
    }

    private Reply qrStatus(String docket) {
        JsonObject b = bookingByDocket(docket);
        return b == null ? envelope(null, "Docket " + docket + " not found") : envelope(pick(b, "id", "status", "status_remarks"), null);
    }

    private Reply statusChange(String bookingId, Map<String, String> form) {
        JsonObject b = booking(bookingId);
        JsonObject status = Store.byKey(store.list("booking_statuses"), "id", String.valueOf(form.get("status")));
        JsonObject o = obj("status", b != null && status != null);
        if (b == null) return json(200, put(o, "error_message", "Booking not found"));
        if (status == null) return json(200, put(o, "error_message", "Unknown status"));
        put(b, "status", str(status, "id"));
        put(b, "status_remarks", form.containsKey("status_remarks") ? form.get("status_remarks") : "");
        put(b, "updated_at", Store.now());
        return json(200, put(o, "success_message", "Status of " + str(b, "c_note_no") + " changed to " + str(status, "name")));
    }

    /** An error message when a docket list names a docket no booking has, else null. */
    private String unknownDocket(JsonObject body) {
        for (JsonElement d : docketsOf(body)) {
            String docket = str(d.getAsJsonObject(), "docket_no");
            if (bookingByDocket(docket) == null) return "Docket " + docket + " not found";
        }
        return null;
    }

    // ---- PRS and DRS sheets (kind "prs" or "drs": list name, number kind and JSON prefix)

    private Reply sheetNumber(String kind) {
        return envelope(obj(kind + "_no", store.peekNumber(kind)), null);
    }

    private Reply getSheet(String kind, String id) {
        JsonObject s = Store.byId(store.list(kind), new JsonPrimitive(id));
        if (s == null) return envelope(null, kind.toUpperCase() + " not found");
        JsonObject head = pick(s, "id", kind + "_no", "date", "prepared_by", "prepared_by_contact", "generated_at_branch");
        JsonObject branch = Store.byId(store.list("branches"), s.get("generated_at_branch"));
        put(head, "generated_branch_name", branch == null ? "" : str(branch, "name"));
        JsonObject data = obj(kind, head);
        data.add("docket_list", docketsOf(s).deepCopy());
        data.add("vehicles", s.has("vehicle_list") ? s.get("vehicle_list").deepCopy() : new JsonArray());
        return envelope(data, null);
    }

    private Reply saveSheet(String kind, JsonObject user, JsonObject body, String id) {
        JsonObject stored = id == null ? new JsonObject() : Store.byId(store.list(kind), new JsonPrimitive(id));
        if (stored == null) return json(404, obj("message", kind.toUpperCase() + " not found"));
        String error = unknownDocket(body);
        if (error != null) return json(400, obj("message", error));
        JsonObject fields = pick(body, "date", "generated_at_branch", "prepared_by", "prepared_by_contact", "docket_list", "vehicle_list");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) stored.add(e.getKey(), e.getValue());
        put(stored, "updated_at", Store.now());
        if (id != null) return json(200, obj("message", kind.toUpperCase() + " " + str(stored, kind + "_no") + " updated successfully"));
        if (!stored.has("generated_at_branch")) stored.add("generated_at_branch", store.branchOf(user).get("id"));
        put(stored, kind + "_no", store.issueNumber(kind));
        put(stored, "created_at", str(stored, "updated_at"));
        store.insert(kind, stored);
        return json(200, obj("message", kind.toUpperCase() + " " + str(stored, kind + "_no") + " created successfully"));
    }

    private Reply deleteSheet(String kind, String id) {
        JsonObject s = Store.byId(store.list(kind), new JsonPrimitive(id));
        if (s == null) return json(404, obj("message", kind.toUpperCase() + " not found"));
        store.remove(kind, s);
        return json(200, obj("message", kind.toUpperCase() + " " + str(s, kind + "_no") + " deleted successfully"));
    }

    // ---- manifests and lorry hire challans

    private Reply manifestForm() {
        JsonObject data = obj("manifest_no", store.peekNumber("manifest"));
        data.add("modes", store.list("modes").deepCopy());
        JsonArray branches = new JsonArray();
        for (JsonElement b : store.list("branches")) branches.add(pick(b.getAsJsonObject(), "id", "name"));
        data.add("branches", branches);
        data.add("locations", store.list("locations").deepCopy());
        return json(200, obj("data", data));
    }

    private Reply lhcForm() {
        JsonObject data = obj("challan_no", store.peekNumber("lhc"));
        data.add("locations", store.list("locations").deepCopy());
        return json(200, obj("data", data));
    }

    /** Stores (id null) or updates a manifest or challan as sent; its number is the server's. */
    private Reply saveTransport(String listName, JsonObject user, JsonObject body, String id) {
        boolean manifest = listName.equals("manifests");
        String numberKey = manifest ? "manifest_no" : "challan_no";
        String label = manifest ? "Manifest " : "Challan ";
        JsonObject stored = id == null ? new JsonObject() : Store.byId(store.list(listName), new JsonPrimitive(id));
        if (stored == null) return json(404, put(obj("success", false), "message", label + "not found"));
        String error = unknownDocket(body);
        // a challan is read by its first docket (its list row and detail show that docket's preparer)
        if (!manifest && (id == null || body.has("docket_list")) && docketsOf(body).size() == 0) error = "The docket list field is required.";
        if (error != null) return json(400, put(obj("success", false), "message", error));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().matches("id|" + numberKey + "|created_at")) stored.add(e.getKey(), e.getValue());
        }
        put(stored, "updated_at", Store.now());
        if (id != null) return json(200, put(obj("success", true), "message", label + str(stored, numberKey) + " updated successfully"));
        if (!manifest && !stored.has("prepared_by")) {
            // a challan that names no preparer: the user who stores it is
            put(stored, "prepared_by", str(user, "name"));
            put(stored, "prepared_by_contact", str(user, "email"));
        }
        if (!stored.has("generated_at_branch")) put(stored, "generated_at_branch", str(store.branchOf(user), "id"));
        put(stored, numberKey, store.issueNumber(manifest ? "manifest" : "lhc"));
        put(stored, "created_at", str(stored, "updated_at"));
        store.insert(listName, stored);
        return json(200, put(obj("success", true), "message", label + str(stored, numberKey) + " created successfully"));
    }

    // ---- docket copy: a one-page PDF written from the stored booking

    private Reply docketCopy(String kind, String docket) {
        Map<String, String> titles = new HashMap<>();
        titles.put("shippercopy", "Shipper Copy");
        titles.put("edpcopy", "EDP Copy");
        titles.put("podcopy", "POD Copy");
        titles.put("accountcopy", "Account Copy");
        JsonObject b = bookingByDocket(docket);
        if (b == null || !titles.containsKey(kind)) return json(404, obj("message", "Docket copy not found"));
        List<String> lines = new ArrayList<>();
        lines.add("Docket " + str(b, "c_note_no") + " - " + titles.get(kind));
        lines.add("Booking date: " + str(b, "booking_date"));
        lines.add("Consigner: " + partyName("consigners", b.get("consigner")));
        lines.add("Consignee: " + partyName("consignees", b.get("consignee")));
        lines.add("Origin: " + store.nameOf("locations", b.get("origin")));
        lines.add("Destination: " + store.nameOf("locations", b.get("destination")));
        lines.add("Packages: " + str(b, "package"));
        return new Reply(200, "application/pdf", pdf(lines));
    }

    /** A PDF 1.4 file of one A4 page showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 790 Td\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f\r\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n\r\n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xrefOffset = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xrefOffset).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
