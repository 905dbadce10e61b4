// Stand-in for the catalog's server, which can't be had: serves the files of this folder
// (index.xml and the apps' images) on 127.0.0.1. The app keeps its own catalog URL and reaches
// this server as its HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=<port>); a request's
// last path segment names the file. Run from the project's root: java stubs/catalog/CatalogServer.java [port]
// Port 0 takes a free one; the port is printed once the server is ready.

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class CatalogServer {
    public static void main(String[] args) throws Exception {
        Path folder = Path.of("stubs", "catalog");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8089), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".xml") ? "text/xml" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
