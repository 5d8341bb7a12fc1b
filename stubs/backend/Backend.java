/*
 * Stand-in for the app's backend (which can't be had): a small working replacement on 127.0.0.1.
 * All the placeholder hosts of the app (http://*.example, https://*.example) reach it through LocalWeb
 * and the JVM's proxy settings. It decrypts each request (see Crypto), routes /app/<module>/<action>
 * to one handler method each, answers JSON computed from the request and an in-memory state loaded
 * from seed.json, and serves files (the APK download, uploaded files) by GET.
 */
package backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend implements HttpHandler {
    /** One path's handler: the request's params in, the whole JSON answer out. */
    interface Route {
        JsonObject answer(Map<String, String> params);
    }

    private static Backend instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private JsonObject state;
    private int uploads;

    /** The app's areas: each has its routes in <Area>Routes and its own records in seed-<area>.json. */
    private static final String[] AREAS = {"video", "games", "exchange", "shop", "orders", "hosp", "mine", "wallet"};

    private Backend() {
        reset();
        route("/app/user/appVersion", this::appVersion);
        route("/app/genericClass/getSystemInfo", this::getSystemInfo);
        VideoRoutes.register(this);
        GamesRoutes.register(this);
        ExchangeRoutes.register(this);
        ShopRoutes.register(this);
        OrdersRoutes.register(this);
        HospRoutes.register(this);
        MineRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Registers the handler of one path. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * The one stand-in of this JVM, started on first call: proxy port from -Dlocalweb.port (18888),
     * TLS key store from -Dlocalweb.keystore (password "changeit").
     */
    public static synchronized Backend start() {
        if (instance == null) {
            Backend backend = new Backend();
            int port = Integer.getInteger("localweb.port", 18888);
            File keyStore = new File(System.getProperty("localweb.keystore", "target/tls/localweb.p12"));
            try {
                new LocalWeb(port, keyStore, "changeit".toCharArray(), backend);
            } catch (Exception e) {
                throw new IllegalStateException("cannot start LocalWeb on port " + port, e);
            }
            instance = backend;
        }
        return instance;
    }

    /** The live state (seed.json as loaded, then changed by requests); tests may read and change it. */
    public JsonObject state() {
        return state;
    }

    /** Back to seed.json and the areas' seed files: state reloaded, uploaded files and the request log cleared. */
    public synchronized void reset() {
        state = seed("seed.json");
        for (String area : AREAS) {
            for (Map.Entry<String, JsonElement> e : seed("seed-" + area + ".json").entrySet()) {
                state.add(e.getKey(), e.getValue());
            }
        }
        files.clear();
        requests.clear();
        uploads = 0;
    }

    private static JsonObject seed(String name) {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream(name), UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** The paths asked so far (POST and GET), in order. */
    public List<String> requests() {
        return requests;
    }

    // ---- answers -------------------------------------------------------------------------------

    static JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    static JsonObject ok(JsonElement data) {
        return answer("200", "成功", data);
    }

    // ---- routes --------------------------------------------------------------------------------

    /** The latest version record: {appVersion, appDesc, appLen, appForce, appLink}. */
    private JsonObject appVersion(Map<String, String> params) {
        return ok(state.getAsJsonObject("appVersion").deepCopy());
    }

    /** The system config entries whose systemKey matches: [{systemKey, systemMsg, systemValue}]. */
    private JsonObject getSystemInfo(Map<String, String> params) {
        JsonArray list = new JsonArray();
        for (JsonElement entry : state.getAsJsonArray("systemConfig")) {
            if (entry.getAsJsonObject().get("systemKey").getAsString().equals(params.get("systemKey"))) {
                list.add(entry.deepCopy());
            }
        }
        return ok(list);
    }

    // ---- files ---------------------------------------------------------------------------------

    /** An uploaded file, or the APK: made from the version record, appLen bytes of fixed content. */
    private byte[] file(String path) {
        JsonObject app = state.getAsJsonObject("appVersion");
        if (path.equals(app.get("appLink").getAsString())) {
            byte[] apk = new byte[Integer.parseInt(app.get("appLen").getAsString())];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = (byte) (i * 31 + 7);
            }
            return apk;
        }
        return files.get(path);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        try {
            boolean get = "GET".equals(exchange.getRequestMethod());
            Map<String, String> params = get ? null : params(exchange);
            synchronized (this) {
                Route route = routes.get(path);
                byte[] file = get ? file(path) : null;
                if (file != null) {
                    body = file;
                    String guess = URLConnection.guessContentTypeFromName(path);
                    type = guess != null ? guess : "application/octet-stream";
                } else if (route != null && !get) {
                    body = gson.toJson(route.answer(params)).getBytes(UTF_8);
                } else {
                    status = 404;
                    body = gson.toJson(answer("404", "no such path", new JsonObject())).getBytes(UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = gson.toJson(answer("500", String.valueOf(e), new JsonObject())).getBytes(UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The form params (urlencoded or multipart) merged with those in "data" (AES with the RSA "key", or plain). */
    private Map<String, String> params(HttpExchange exchange) throws Exception {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new LinkedHashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (contentType.startsWith("multipart/form-data") && boundary.find()) {
            multipart(new String(bytes, ISO_8859_1), boundary.group(1), form);
        } else {
            for (String pair : new String(bytes, ISO_8859_1).split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
        }
        String data = form.remove("data");
        String key = form.remove("key");
        Map<String, String> params = new LinkedHashMap<>();
        if (data != null) {
            String json = data.trim().startsWith("{") ? data : Crypto.aesDecrypt(Crypto.rsaDecrypt(key), data);
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                params.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        params.putAll(form);
        return params;
    }

    /** Text parts become params; file parts are kept under /upload/<n>/<filename>, the param being that path. */
    private void multipart(String body, String boundary, Map<String, String> form) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = new String(part.substring(0, split).getBytes(ISO_8859_1), UTF_8);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)); // less "\r\n"
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (filename.find()) {
                String path;
                synchronized (this) {
                    path = "/upload/" + (++uploads) + "/" + filename.group(1);
                    files.put(path, content.getBytes(ISO_8859_1));
                }
                form.put(name.group(1), path);
            } else {
                form.put(name.group(1), new String(content.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }
}
