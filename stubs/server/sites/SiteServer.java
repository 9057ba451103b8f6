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
import java.net.URI;
import java.nio.file.Files;

public class SiteServer {

    public static HttpServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", exchange -> {
            File file = file(root, URI.create("http://" + exchange.getRequestHeaders().getFirst("Host")
                    + exchange.getRequestURI()));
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

    /** The file that serves the given address. */
    public static File file(File root, URI address) {
        String path = address.getRawPath();
        return new File(new File(root, address.getHost()), (path.endsWith("/") ? path + "index.html" : path)
                + (address.getRawQuery() == null ? "" : "?" + address.getRawQuery()));
    }
}
