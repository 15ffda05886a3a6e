// Stands in for the app's servers (database root, GIF list and files, privacy page): serves a data folder on loopback.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * GET /gif.php lists the folder's .gif files as {"success":1,"gif":[{"link":...}]}, with links
 * back to this server; any other /name answers the folder's file of that name (so /.json is the
 * database root), or 404.
 */
public final class StubServer {
    private final HttpServer http;
    private final File dataDir;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts serving dataDir on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(port, dataDir);
        server.http.start();
        return server;
    }

    /** "http://host:port", with no trailing slash. */
    private String getBaseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type;
        File file = new File(dataDir, name);
        if (name.equals("gif.php")) {
            body = gifList().toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (!name.isEmpty() && !name.contains("/") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            type = name.endsWith(".gif") ? "image/gif" : name.endsWith(".html") ? "text/html" : "application/json";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject gifList() {
        String[] names = dataDir.list((dir, n) -> n.endsWith(".gif"));
        Arrays.sort(names);
        JsonArray gifs = new JsonArray();
        for (String n : names) {
            JsonObject gif = new JsonObject();
            gif.addProperty("link", getBaseUrl() + "/" + n);
            gifs.add(gif);
        }
        JsonObject list = new JsonObject();
        list.addProperty("success", 1);
        list.add("gif", gifs);
        return list;
    }
}
