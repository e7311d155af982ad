package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for the more-apps server, which can't be reached from here. It answers the app's
 * XML_MoreApp_GetURL_API.aspx?url=<package> with an Image element for each app of apps.txt in its
 * folder (a line "name;icon;url"), less the app whose url names the package, and serves the icons
 * from icons/ there. It listens on this machine only: the JVM's http.proxyHost and http.proxyPort
 * point the app's own URL at it.
 */
public class MoreAppsServer {

    public static HttpServer start(final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/MoreApp/API/XML_MoreApp_GetURL_API.aspx", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String requester = URLDecoder.decode(query == null ? "" : query.replaceFirst("^url=", ""), "UTF-8");
                String icons = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Images>");
                List<String> lines = Files.readAllLines(new File(folder, "apps.txt").toPath());
                for (String line : lines) {
                    String[] app = line.split(";");
                    if (app.length == 3 && !app[2].endsWith("=" + requester)) {
                        xml.append("<Image><AppName>").append(app[0]).append("</AppName><AppIcon>").append(icons).append(app[1])
                                .append("</AppIcon><AppURL>").append(app[2].replace("&", "&amp;")).append("</AppURL></Image>");
                    }
                }
                send(exchange, "text/xml; charset=utf-8", xml.append("</Images>").toString().getBytes("UTF-8"));
            }
        });
        server.createContext("/icons/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File icon = new File(folder, "icons/" + new File(exchange.getRequestURI().getPath()).getName());
                if (icon.isFile()) {
                    send(exchange, "image/png", Files.readAllBytes(icon.toPath()));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                }
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
