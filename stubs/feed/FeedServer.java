/*
 * Stands for the app's feed server (settings, dictionary, location, live list, schedule, match, ...),
 * which can't be had here: a small file server (JDK com.sun.net.httpserver) over one folder.
 * A request path names a file under the folder; a path that is a folder answers with that folder's
 * file named "index"; a missing file answers 404.
 * Run: java stubs/feed/FeedServer.java stubs/feed/sample 8080   (then the app's settings_url
 * preference = http://127.0.0.1:8080/settings/). Tests use it in-process through app.testing.Feed.
 */
package stubs.feed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FeedServer {
    private final HttpServer server;

    public FeedServer(Path folder, int port) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (Files.isDirectory(file)) {
                file = file.resolve("index");
            }
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FeedServer feed = new FeedServer(Paths.get(args.length > 0 ? args[0] : "stubs/feed/sample"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving on http://127.0.0.1:" + feed.port() + "/");
    }
}
