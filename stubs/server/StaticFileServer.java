package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the remote config's server, which can't be reached here: serves the files under a
 * folder (stubs/server/www holds the config JSON and its placeholder PNGs) on 127.0.0.1 only, GET
 * alone, 404 for anything outside the folder or missing.
 */
public class StaticFileServer implements HttpHandler {
    public final File root;
    public final HttpServer server;

    public StaticFileServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        boolean found = exchange.getRequestMethod().equals("GET") && file.isFile()
                && file.getPath().startsWith(root.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes("UTF-8");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
