package com.pridelia.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's HTTP API server, which cannot be had here: a small in-memory replacement
 * on the JDK's com.sun.net.httpserver that serves the endpoints the app's jobs call, on a free
 * localhost port. The tests and the start example start it and point the app at it with the
 * system property pridelia.api.baseUrl. Its data lives in {@link ApiData}; each endpoint works on
 * that data, so what the app sends changes what it reads back.
 */
public class ApiServer {

    /** One endpoint's work: reads the request, returns the reply. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final List<String> pathParams = new ArrayList<>();
        public final String body;
        public final byte[] raw;
        public final String contentType;
        public final String accessToken;

        Request(HttpExchange exchange, byte[] body) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
            this.raw = body;
            this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            this.body = new String(body, StandardCharsets.UTF_8);
            accessToken = param("access_token");
        }

        public String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public long longParam(String name, long otherwise) {
            String value = param(name);
            return value == null || value.isEmpty() ? otherwise : Long.parseLong(value);
        }

        /** The parts of a multipart/form-data body, by name (the bytes of each). */
        public Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = contentType == null ? "" : contentType;
            int at = type.indexOf("boundary=");
            if (at < 0) return parts;
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(raw, boundary, 0);
            while (start >= 0) {
                int headerStart = start + boundary.length + 2;
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(raw, boundary, headerStart);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    parts.put(name.group(1), java.util.Arrays.copyOfRange(raw, headerEnd + 4, next - 2));
                }
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        public JSONObject json() {
            return body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    public static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(Object value) {
            return json(200, value);
        }

        public static Reply json(int code, Object value) {
            String text = value instanceof String ? (String) value : JSON.toJSONString(value);
            return new Reply(code, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** The error body the app reads (ErrorResponse / BaseResponse: code and message). */
        public static Reply error(int httpCode, int code, String message) {
            JSONObject error = new JSONObject();
            error.put("code", code);
            error.put("message", message);
            return json(httpCode, error);
        }

        public static Reply bytes(byte[] data) {
            return new Reply(200, "application/octet-stream", data);
        }
    }

    private static class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            // "{x}" in a path stands for one segment, handed to the handler in pathParams.
            this.path = Pattern.compile("/" + path.replaceAll("\\{[^/]+\\}", "([^/]+)"));
            this.handler = handler;
        }
    }

    public final ApiData data = new ApiData();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public ApiServer() {
        ApiRoutes.install(this);
    }


    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        apiServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        apiServer.server.createContext("/", apiServer::serve);
        apiServer.server.start();
        return apiServer;
    }

    /** The URL the app takes as its API base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            reply = dispatch(request);
        } catch (Exception e) {
            reply = Reply.error(500, 500, String.valueOf(e.getMessage()));
        }
        byte[] body = reply.body;
        if (reply.contentType.startsWith("application/json")) {
            // Files and article pages are held under relative "files/…" and "articles/…" names;
            // the app gets full URLs (inside JSON text held in a string too, where the quote is
            // escaped).
            body = new String(body, StandardCharsets.UTF_8).replaceAll("\"(files|articles)/", "\"" + baseUrl() + "$1/").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(Request request) throws Exception {
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(request.path);
            if (route.method.equals(request.method) && matcher.matches()) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    request.pathParams.add(Request.decode(matcher.group(i)));
                }
                synchronized (data) {
                    try {
                        return route.handler.handle(request);
                    } catch (ApiRoutes.Unauthorized e) {
                        // NOT_LOGIN (ResponseCode): the app's interceptors send the user to login.
                        return Reply.error(401, 100004, "not logged in");
                    }
                }
            }
        }
        return Reply.error(404, 404, "no such endpoint: " + request.method + " " + request.path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
