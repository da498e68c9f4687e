/*
 * Stand-in for the membership backend that the app calls: a small working server on the JDK's
 * HttpServer. Every path takes a form-encoded POST and answers HTTP 200 with {code, msg, values}.
 * Data lives in memory, loaded from a seed file (stubs/backend/seed.json). SMS codes are "sent" by
 * printing them on the console (and kept in outbox).
 *
 * Run: java backend.BackendServer PORT [SEED]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** A refusal the app shows: its code is not 200 and msg is the text. */
    static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Refused(String msg) {
            this(400, msg);
        }
    }

    /** One request: its form fields and, on /pos/ paths, the session it belongs to. */
    static class Call {
        final Map<String, String> params;
        JsonObject session;

        Call(Map<String, String> params) {
            this.params = params;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        String need(String name, String msg) throws Refused {
            String v = get(name).trim();
            if (v.isEmpty()) {
                throw new Refused(msg);
            }
            return v;
        }

        int getInt(String name) {
            String v = get(name).trim();
            return v.isEmpty() ? 0 : Integer.parseInt(v);
        }
    }

    interface Handler {
        Object handle(Call call) throws Refused;
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    public JsonObject db;
    private final Path seed;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Every SMS sent, as printed on the console. */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private int nextId = 1000;

    public BackendServer(int port, Path seed) throws IOException {
        this.seed = seed;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        MemberApi.register(this);
        ServiceApi.register(this);
        PayApi.register(this);
        RetailApi.register(this);
        OrderApi.register(this);
        StoreApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        BackendServer server = new BackendServer(port, seed);
        server.start();
        System.out.println("backend listening on http://127.0.0.1:" + server.port());
    }

    /** Back to the seed: its data again, no sessions, no codes sent. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(reader).getAsJsonObject();
        }
        sessions.clear();
        codes.clear();
        outbox.clear();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        String path = exchange.getRequestURI().getPath();
        Handler handler = handlers.get(path);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = readAll(exchange);
        Call call = new Call(parseForm(new String(body, StandardCharsets.UTF_8)));
        synchronized (this) {
            try {
                if (path.startsWith("/pos/")) {
                    call.session = sessions.get(call.get("posCode") + ":" + call.get("sign"));
                    if (call.session == null) {
                        throw new Refused(401, "登录已失效，请重新登录");
                    }
                }
                Object values = handler.handle(call);
                answer.addProperty("code", 200);
                answer.addProperty("msg", "ok");
                answer.add("values", values == null ? new JsonObject() : GSON.toJsonTree(values));
            } catch (Refused r) {
                answer.addProperty("code", r.code);
                answer.addProperty("msg", r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer.addProperty("code", 500);
                answer.addProperty("msg", "服务器错误");
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    // ---- shared helpers for the APIs ----

    JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The page of rows that pageNum and pageSize (1-based) of a call ask for. */
    static <T> List<T> page(List<T> rows, Call c) {
        int size = Math.max(1, c.getInt("pageSize"));
        int from = Math.min((Math.max(1, c.getInt("pageNum")) - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static int num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    /** Opens a session for a POS and hands out its pos_code and a new auth_key. */
    JsonObject openSession(JsonObject pos, JsonObject staff) {
        JsonObject session = new JsonObject();
        session.addProperty("pos_code", str(pos, "pos_code"));
        session.addProperty("auth_key", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("store_id", str(pos, "store_id"));
        session.addProperty("staff_id", str(staff, "id"));
        sessions.put(str(session, "pos_code") + ":" + str(session, "auth_key"), session);
        return session;
    }

    void closeSession(JsonObject session) {
        sessions.remove(str(session, "pos_code") + ":" + str(session, "auth_key"));
    }

    /** Sends a 6-digit code for one purpose to a mobile: printed on the console. */
    void sendCode(String purpose, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        String sms = "[sms] to " + mobile + ": 验证码 " + code + " (" + purpose + ")";
        outbox.add(sms);
        System.out.println(sms);
    }

    /** A code is good once: a wrong or missing one is refused. */
    void checkCode(String purpose, String mobile, String code) throws Refused {
        String sent = codes.get(purpose + ":" + mobile);
        if (sent == null || !sent.equals(code)) {
            throw new Refused("验证码错误");
        }
        codes.remove(purpose + ":" + mobile);
    }

    /** A QR code of text as a PNG data URI, "data:image/png;base64,...". */
    public static String qrDataUri(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints a line on the console, as the server's log of an SMS or a receipt. */
    void printConsole(String line) {
        outbox.add(line);
        System.out.println(line);
    }
}
