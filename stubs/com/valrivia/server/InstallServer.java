// Stand-in for the install SDK's server (SuperInstall's hosts): a small HTTP server on 127.0.0.1. It
// keeps every request that start, register, point and liveTime send, and answers start and getInstall
// with the install params given to it for the app's key (none, {}, else). Run alone:
// java stubs/com/valrivia/server/InstallServer.java [port]
package com.valrivia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class InstallServer {
    private static final List<String> PATHS = List.of("start", "register", "getInstall", "point", "liveTime");
    private static final Pattern APP_KEY = Pattern.compile("\"appKey\":\"((?:[^\"\\\\]|\\\\.)*)\"");
    /** Each request received: its path and its JSON body. */
    public static final List<String[]> received = new CopyOnWriteArrayList<>();
    /** The install params (a JSON object) held for each app key. */
    public static final Map<String, String> installs = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        System.out.println("install server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) and gives the host to pass to setHost. */
    public static synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/statistics/", InstallServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void stop() {
        server.stop(0);
    }

    /** The bodies received at a path, in order. */
    public static List<String> bodies(String path) {
        return received.stream().filter(r -> r[0].equals(path)).map(r -> r[1]).collect(Collectors.toList());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring("/api/statistics/".length());
        if (!PATHS.contains(name) || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(new String[]{path, body});
        Matcher key = APP_KEY.matcher(body);
        String params = key.find() ? installs.getOrDefault(key.group(1).replaceAll("\\\\(.)", "$1"), "{}") : "{}";
        byte[] answer = (name.equals("start") || name.equals("getInstall") ? "{\"params\":" + params + "}" : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
