// Stand-in for the three web sites the app reads (new.cpc.com.tw, gas.goodlife.tw and
// www.dalvovio.com.tw), which can't be reached from here. stubs/hosts points those names at
// 127.0.0.1, where this serves the file <root>/<Host>/<path and query> on port 80 ("index.html"
// for a path ending in "/"), and 404 when there is none.
package sites;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class SiteServer {

    public static HttpServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", exchange -> {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            File file = new File(new File(root, host), (path.endsWith("/") ? path + "index.html" : path)
                    + (query == null ? "" : "?" + query));
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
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
        return server;
    }

    /** Serves the folder given, stubs/sites by default, until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "stubs/sites"));
    }
}
