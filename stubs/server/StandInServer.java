// Stand-in for the app's backend (gateway, auth, platform adapters, file, version and router services),
// which is not in this repo: a JDK HttpServer on loopback that speaks the app's wire protocol. Every
// gateway request must carry identity_code = md5(md5Key + data + time) and data = 3DES(JSON params) with
// the keys of its confSystem (seed.json); the loopj config calls carry appKey, timestamp and sign.
// Replies are computed by Backend from the request and the state in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StandInServer {
    static final Gson GSON = new Gson();
    private final HttpServer http;
    public final Backend backend;

    /** Starts on 127.0.0.1 at a free port, state seeded from the given data file. */
    public StandInServer(File seedFile) throws IOException {
        backend = new Backend(GSON.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), JsonObject.class));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The default seed file, stubs/server/seed.json under the project root. */
    public static StandInServer start() throws IOException {
        return new StandInServer(new File("stubs/server/seed.json"));
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = args.length > 0 ? new StandInServer(new File(args[0])) : start();
        System.out.println("stand-in server at " + server.getBaseUrl());
    }

    /** One parsed request: its fields (query and form), uploaded files and headers. */
    static class Request {
        String method, path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String authorization = "";
        String host;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            Request req = parse(ex);
            reply = route(req);
        } catch (Exception e) {
            reply = Backend.error(500, "server error: " + e);
        }
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = "application/octet-stream";
        } else {
            out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Request req) throws Exception {
        switch (req.path) {
            case "/common/getTimestamp":
                return backend.timestamp();
            case "/apis/release/version":
            case "/apis/router":
            case "/apis/modules":
            case "/apis/launch":
                return checkAppSign(req) ? backend.config(req.path, req.fields) : Backend.error(403, "签名错误");
        }
        if (req.path.equals("/sms/inbox")) {
            return backend.inbox(req.fields.get("mobile"));
        }
        if (req.path.startsWith("/files/")) {
            return backend.file(req.path.substring("/files/".length()));
        }
        if (req.path.equals("/apis/error/add")) {
            return backend.addErrorReport(req.fields);
        }
        return gateway(req);
    }

    /** Gateway: verifies and decrypts the params, dispatches on urlControl. */
    private Object gateway(Request req) throws Exception {
        JsonObject keys = backend.systemKeys(req.fields.get("confSystem"));
        if (keys == null) return Backend.error(403, "未知系统: " + req.fields.get("confSystem"));
        String data = req.fields.get("data"), time = req.fields.get("time"), sign = req.fields.get("identity_code");
        if (data == null || time == null || sign == null) return Backend.error(403, "请求未签名");
        if (!md5(keys.get("md5Key").getAsString() + data + time).equals(sign)) return Backend.error(403, "签名校验失败");
        Map<String, String> params = new HashMap<>();
        String json = decrypt(keys.get("key").getAsString(), keys.get("iv").getAsString(), data);
        Map<String, Object> decoded = GSON.fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
        for (Map.Entry<String, Object> e : decoded.entrySet()) {
            Object v = e.getValue();
            params.put(e.getKey(), v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v));
        }
        Object envelope = backend.dispatch(req.fields.get("urlControl"), params, req);
        if ("platform".equals(req.fields.get("confSystem"))) {
            Map<String, Object> wrapped = new LinkedHashMap<>();
            wrapped.put("code", "1");
            wrapped.put("result", GSON.toJson(envelope));
            return wrapped;
        }
        return envelope;
    }

    /** loopj calls: sign = md5 of the sorted k=v pairs (sign left out) joined by '&', plus the secret. */
    private boolean checkAppSign(Request req) {
        String secret = backend.appSecret(req.fields.get("appKey"));
        if (secret == null || req.fields.get("sign") == null) return false;
        TreeMap<String, String> sorted = new TreeMap<>(req.fields);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb + secret).equals(req.fields.get("sign"));
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String key, String iv, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        req.authorization = auth == null ? "" : auth;
        req.host = ex.getRequestHeaders().getFirst("Host");
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            if (name == null) continue;
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                req.files.put(name, bytes);
                req.fileNames.put(name, fileName);
            } else {
                req.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String attr) {
        int i = headers.indexOf(" " + attr + "=\"");
        if (i < 0) i = headers.indexOf(";" + attr + "=\"");
        if (i < 0) return null;
        int start = i + attr.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
