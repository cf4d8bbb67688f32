// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers RccApiImpl's form POSTs.
package rccserver;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务端替身：路径 /ws/guanjia/v100/&lt;接口名&gt;，表单参数进，JSON 出；download/ 下发安装包。
 */
public class RccServer {
    public static final String PATH = "/ws/guanjia/v100/";
    /** 种子数据，相对于工作目录（Maven 下为项目根目录）. */
    static final Path SEED = Paths.get("stubs/server/rccserver/seed.json");

    private final HttpServer http;
    private final RccBackend backend;

    private RccServer(HttpServer http, RccBackend backend) {
        this.http = http;
        this.backend = backend;
    }

    /** 在 127.0.0.1 的给定端口启动（0 取空闲端口），状态取自种子数据. */
    public static RccServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        RccServer server = new RccServer(http, new RccBackend(SEED));
        server.backend.baseUrl = server.getBaseUrl();
        http.createContext(PATH, server::handle);
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PATH;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            if (name.startsWith("download/")) {
                Path file = SEED.resolveSibling(name.substring("download/".length()).replace("/", ""));
                if (Files.isRegularFile(file)) {
                    send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String reply = backend.call(name, params);
            if (reply == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("未知接口: " + name).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** 单独运行：参数为端口（缺省 0，取空闲端口）. */
    public static void main(String[] args) throws IOException {
        RccServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.getBaseUrl());
    }
}
