// Stand-in for the tracking SDK's servers (com.quatato), which can't be had here: the runtime API that
// the SDK's baseURL names (POST /one/oauth1/rt/api/2.0/interaction?sk=..., OAuth1-signed with the app's
// key and secret; the optimisation redirect link /one/rt/redirect/?rid=...) and the design-time API of
// the admin mode (OAuth2 client-credentials token, workspaces, releases, interaction regions, tracking
// and capture points, data attributes, propositions, activity types, touchpoints). Part of
// BackendServer: its data is stubs/backend/tracking.json, kept in the state under "tracking"; replies
// are worked out from it and every request is written into it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.*;

class Tracking {

    private static final String DESIGN_TIME = "/one/oauth2/api/2.0/";

    private final BackendServer srv;
    private final JsonObject data;
    private final Set<String> tokens = new HashSet<>();
    private int sequence = 100;

    Tracking(BackendServer srv) throws IOException {
        this.srv = srv;
        if (o(srv.data, "tracking") == null) {
            File file = new File("stubs/backend/tracking.json");
            InputStream in = file.isFile() ? Files.newInputStream(file.toPath()) : Tracking.class.getResourceAsStream("/backend/tracking.json");
            srv.data.add("tracking", new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)));
        }
        this.data = o(srv.data, "tracking");
    }

    Res handle(Req req) {
        String p = req.path;
        if (p.equals("/one/oauth1/rt/api/2.0/interaction") && req.method.equals("POST")) {
            return interaction(req);
        }
        if (p.equals("/one/rt/redirect/")) {
            return redirect(req);
        }
        if (p.equals("/one/oauth2/token") && req.method.equals("POST")) {
            return token(req);
        }
        if (!p.startsWith(DESIGN_TIME)) {
            return json(404, obj("success", false, "status", 404, "message", "No such resource: " + p));
        }
        String header = req.authorization;
        if (header == null || !header.startsWith("Bearer ") || !tokens.contains(header.substring(7).trim())) {
            return json(401, obj("success", false, "status", 401, "message", "Missing or unknown access token"));
        }
        a(data, "designTimeRequests").add(obj("method", req.method, "path", p, "query", j(req.params.toString()), "body", req.json()));
        String[] parts = p.substring(DESIGN_TIME.length()).split("/");
        String id = parts.length > 1 ? parts[1] : null;
        switch (parts[0] + " " + req.method) {
            case "workspaces GET":
            case "releases GET":
            case "propositions GET":
            case "activity-types GET":
            case "data-attributes GET":
                return ok(a(data, parts[0]));
            case "interactions GET":
                JsonObject found = find(a(data, "interactions"), "url", req.param("path"));
                return ok(found == null ? null : region(found));
            case "interactions POST":
                JsonObject body = req.json();
                JsonObject created = obj("id", "i-" + ++sequence, "name", s(body, "pagename"), "url", s(body, "url"),
                        "capturePoints", new JsonArray(), "trackingPoints", new JsonArray(), "optimizations", new JsonArray());
                a(data, "interactions").add(created);
                return ok(region(created));
            case "interactions PUT":
                JsonObject renamed = find(a(data, "interactions"), "id", id);
                if (renamed == null) {
                    return notFound(id);
                }
                renamed.addProperty("name", req.param("name"));
                return ok(region(renamed));
            case "tracking-points POST":
            case "capture-points POST":
                return addPoint(req.json(), parts[0].equals("tracking-points") ? "trackingPoints" : "capturePoints");
            case "tracking-points PUT":
            case "capture-points PUT":
            case "tracking-points DELETE":
            case "capture-points DELETE":
                return changePoint(req, id, parts[0].equals("tracking-points") ? "trackingPoints" : "capturePoints");
            case "data-attributes POST":
                JsonObject attribute = req.json();
                attribute.addProperty("id", "da-" + ++sequence);
                attribute.addProperty("customerMetaDataId", req.param("customerMetaDataId"));
                for (String flag : new String[]{"dynamic", "enabled"}) { // sent as 1/0, kept as the list's booleans
                    attribute.addProperty(flag, attribute.has(flag) && attribute.get(flag).getAsInt() == 1);
                }
                a(data, "data-attributes").add(attribute);
                return ok(attribute);
            case "touchpoints POST":
                JsonObject touchpoint = req.json();
                touchpoint.addProperty("id", "tp-" + ++sequence);
                a(data, "touchpoints").add(touchpoint);
                return json(200, touchpoint);
            default:
                return json(404, obj("success", false, "status", 404, "message", "No such resource: " + p));
        }
    }

    // ---- Runtime

    /** An interaction: checks the site key and signature, keeps the request, answers from the interaction's data. */
    private Res interaction(Req req) {
        JsonObject site = find(a(data, "sites"), "siteKey", req.param("sk"));
        if (site == null) {
            return json(404, obj("message", "Unknown site key"));
        }
        if (!signed(req, s(site, "consumerKey"), s(site, "sharedSecret"))) {
            return json(401, obj("message", "Bad OAuth signature"));
        }
        JsonObject request = req.json();
        a(data, "received").add(request);
        String tid = s(request, "tid");
        JsonObject reply = obj("tid", tid == null || tid.isEmpty() ? "T-" + srv.newId() : tid);
        JsonObject interaction = find(a(data, "interactions"), "url", s(request, "uri"));
        if (interaction != null) {
            JsonArray trackers = new JsonArray();
            for (JsonElement point : a(interaction, "trackingPoints")) {
                trackers.add(obj("id", s(point.getAsJsonObject(), "id"), "path", s(point.getAsJsonObject(), "path")));
            }
            JsonArray optimizations = new JsonArray();
            for (JsonElement actions : a(interaction, "optimizations")) {
                optimizations.add(Base64.getEncoder().encodeToString(GSON.toJson(actions).getBytes(StandardCharsets.UTF_8)));
            }
            reply.add("trackers", trackers);
            reply.add("captures", a(interaction, "capturePoints"));
            reply.add("optimizations", optimizations);
        }
        return json(200, reply);
    }

    /** The redirect link of an optimisation response: kept, then sent on to the response's target. */
    private Res redirect(Req req) {
        String code = req.param("rid");
        for (JsonElement interaction : a(data, "interactions")) {
            for (JsonElement actions : a(interaction.getAsJsonObject(), "optimizations")) {
                for (JsonElement action : a(actions.getAsJsonObject(), "actions")) {
                    JsonObject response = find(a(o(action.getAsJsonObject(), "asset"), "responses"), "code", code);
                    if (response != null && s(response, "targetUrl") != null) {
                        a(data, "redirects").add(obj("rid", code));
                        return new Res(302, "text/plain", "", s(response, "targetUrl"));
                    }
                }
            }
        }
        return json(404, obj("message", "Unknown response " + code));
    }

    /** Checks the OAuth1 HMAC-SHA1 signature of the request (two-legged: no token). */
    private static boolean signed(Req req, String consumerKey, String secret) {
        String header = req.authorization;
        if (header == null || !header.startsWith("OAuth ")) {
            return false;
        }
        List<String[]> params = new ArrayList<>();
        String signature = null;
        String key = null;
        for (String part : header.substring(6).split(",")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            String value = decode(pair[1].replaceAll("^\"|\"$", ""));
            if (pair[0].equals("oauth_signature")) {
                signature = value;
            } else if (!pair[0].equals("realm")) {
                params.add(new String[]{pair[0], value});
                if (pair[0].equals("oauth_consumer_key")) {
                    key = value;
                }
            }
        }
        // The stub checks only the consumer key and the signature. It never reads
        // oauth_signature_method and always assumes HMAC-SHA1. oauth_timestamp and oauth_nonce
        // only enter the base string, whereas OAuth 1.0 has the server check the signature method
        // and refuse a nonce and timestamp pair it has already seen.
        if (signature == null || !consumerKey.equals(key)) {
            return false;
        }
        for (Map.Entry<String, List<String>> entry : req.params.entrySet()) {
            for (String value : entry.getValue()) {
                params.add(new String[]{entry.getKey(), value});
            }
        }
        List<String> encoded = new ArrayList<>();
        for (String[] pair : params) {
            encoded.add(percent(pair[0]) + "=" + percent(pair[1]));
        }
        Collections.sort(encoded);
        String base = req.method + "&" + percent(req.base.toLowerCase() + req.path) + "&" + percent(String.join("&", encoded));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((percent(secret) + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))).equals(signature);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String percent(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Design time

    /** Client-credentials token for an admin named in the data (Basic authorization). */
    private Res token(Req req) {
        String header = req.authorization;
        String[] credentials = header != null && header.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2) : new String[0];
        JsonObject admin = credentials.length == 2 ? find(a(data, "admins"), "username", credentials[0]) : null;
        if (admin == null || !credentials[1].equals(s(admin, "password"))) {
            return json(401, obj("error", "invalid_client"));
        }
        String token = srv.newId();
        // Tokens go into an in-memory set and stay valid until the server stops: the stub never
        // enforces the reply's expires_in of 3600. Under OAuth 2.0, a token issued with that
        // lifetime lapses after 3600 seconds.
        tokens.add(token);
        return json(200, obj("access_token", token, "token_type", "Bearer", "expires_in", 3600));
    }

    private static JsonObject region(JsonObject interaction) {
        return obj("id", s(interaction, "id"), "name", s(interaction, "name"), "capturePoints", a(interaction, "capturePoints"),
                "trackingPoints", a(interaction, "trackingPoints"), "optimizationPoints", a(interaction, "optimizations"));
    }

    /** A new tracking or capture point on the interaction the request names. */
    private Res addPoint(JsonObject point, String kind) {
        // The SDK names the interaction by its id or by its path under the touchpoint.
        String ref = s(point, "interactionId");
        JsonObject interaction = find(a(data, "interactions"), "id", ref);
        for (JsonElement e : a(data, "interactions")) {
            if (interaction == null && ref != null && String.valueOf(s(e.getAsJsonObject(), "url")).endsWith(ref)) {
                interaction = e.getAsJsonObject();
            }
        }
        if (interaction == null) {
            return notFound(s(point, "interactionId"));
        }
        point.addProperty("id", (kind.equals("trackingPoints") ? "tp" : "cp") + "-" + ++sequence);
        if (!interaction.has(kind)) {
            interaction.add(kind, new JsonArray());
        }
        a(interaction, kind).add(point);
        return ok(point);
    }

    /** Updates (PUT) or deletes (DELETE) the tracking or capture point with the id. */
    private Res changePoint(Req req, String id, String kind) {
        for (JsonElement interaction : a(data, "interactions")) {
            JsonArray points = a(interaction.getAsJsonObject(), kind);
            JsonObject point = find(points, "id", id);
            if (point != null) {
                points.remove(point);
                if (req.method.equals("PUT")) {
                    JsonObject changed = req.json();
                    changed.addProperty("id", id);
                    points.add(changed);
                    return ok(changed);
                }
                return ok(point);
            }
        }
        return notFound(id);
    }

    private static Res ok(JsonElement payload) {
        return json(200, obj("success", true, "status", 200, "message", "OK", "data", payload));
    }

    private static Res notFound(String id) {
        return json(404, obj("success", false, "status", 404, "message", "Not found: " + id));
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.isJsonObject() && value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
