/*
 * Stand-in for the app's API server, which can't be had here: a JDK-only HTTP server for the
 * paths of unnamed.ApiService. Start it from the project's folder:
 *     java stubs/server/ApiServer.java [port]
 * GET /applist/{id} answers data/{id}.json; GET /apps/{file} answers the placeholder image
 * apps/{file}; POST /devicenumber and POST /appnumber print the body with its Authorization
 * header and answer with a status. Anything else is a 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ApiServer {
    /** The port of the API and image bases in the app's res/raw/settings.properties. */
    static final int DEFAULT_PORT = 8044;
    static final Path HOME = Paths.get("stubs", "server");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/applist/", exchange -> serveFile(exchange, HOME.resolve("data").resolve(last(exchange) + ".json"), "application/json"));
        server.createContext("/apps/", exchange -> serveFile(exchange, HOME.resolve("apps").resolve(last(exchange)), "image/png"));
        server.createContext("/devicenumber", ApiServer::takeNumber);
        server.createContext("/appnumber", ApiServer::takeNumber);
        server.createContext("/", exchange -> send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
        server.start();
        System.out.println("API server stand-in on http://localhost:" + port + "/");
    }

    static String last(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static void serveFile(HttpExchange exchange, Path file, String type) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod()) || last(exchange).isEmpty() || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, Files.readAllBytes(file));
        }
    }

    static void takeNumber(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println("POST " + exchange.getRequestURI().getPath() + " Authorization: "
                + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
        send(exchange, 200, "application/json", "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
