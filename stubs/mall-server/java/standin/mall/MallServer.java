// Stand-in for the mall's back end (https://api.mall.example/small/...) and its file host
// (https://files.example/file/...), which cannot be had here: one HTTPS server on 127.0.0.1:443
// (the test JVM's hosts file points the app's fixed host names here), answering each endpoint
// from the request and the in-memory state seeded from mall-seed.json, in the app's own
// wrapper {code, message, resultObject}. It is also the SMS gateway (codes kept per phone)
// and stands for WeChat Pay, which answers unpaid.
package standin.mall;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MallServer {

    /** One endpoint: answers the request from the state; its return value becomes resultObject. */
    public interface Endpoint {
        Object handle(Req req);
    }

    /** Thrown by an endpoint to answer with another code than "1000". */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An endpoint's answer whose keys stand beside code and message (AppUpdateResponse). */
    public static class Whole extends LinkedHashMap<String, Object> {
    }

    /** A request as the endpoints see it. */
    public static class Req {
        public final String host;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(String host, String path) {
            this.host = host;
            this.path = path;
        }

        public String get(String name) {
            return form.get(name);
        }

        public int getInt(String name, int fallback) {
            String v = form.get(name);
            try {
                return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public double getDouble(String name) {
            String v = form.get(name);
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        }
    }

    private static final char[] PASS = "changeit".toCharArray();
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final MallState state = new MallState();
    /** Every request in order, for checks of what the app sent. */
    public final List<Req> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Endpoint> routes = new LinkedHashMap<>();
    private HttpsServer server;

    public MallServer() {
        Endpoints.register(this);
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public MallServer start() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = MallServer.class.getResourceAsStream("/tls/server.p12")) {
            ks.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        // the default provider's TLS (Conscrypt under Robolectric); SunJSSE breaks there
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("mall.address", "127.0.0.1")),
                Integer.getInteger("mall.port", 443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceAll(":\\d+$", "");
        Req req = new Req(host, ex.getRequestURI().getPath());
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), String.join(",", v)));
        parseQuery(ex.getRequestURI().getRawQuery(), req.form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, req.form, req.files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.form);
        }
        log.add(req);
        int status = 200;
        byte[] out;
        String contentType = "application/json;charset=UTF-8";
        Endpoint endpoint = routes.get(req.path.replaceFirst("^/", ""));
        byte[] file = state.files.get(req.path);
        if (endpoint != null) {
            Map<String, Object> answer = new LinkedHashMap<>();
            try {
                Object result;
                synchronized (state) {
                    result = endpoint.handle(req);
                }
                answer.put("code", "1000");
                answer.put("message", "操作成功");
                answer.put("resultObject", result);
                if (result instanceof Whole) {
                    answer.putAll((Whole) result);
                }
            } catch (Fail f) {
                answer.put("code", f.code);
                answer.put("message", f.getMessage());
                answer.put("resultObject", null);
            }
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else if (file != null) {
            out = file;
            contentType = "application/octet-stream";
        } else {
            status = 404;
            out = ("no such path: " + req.path).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
