// Stand-in for the catalog server behind CC.BASE_URL, on 127.0.0.1:80: a POST to json.php lists the apps of its
// categoryName from apps.txt ("publisher|logo|link" lines), and a GET of a listed logo serves that image.
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.nio.file.*;

public class CatalogServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/More Listing/", exchange -> {
            String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
            String form = "&" + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes()), "UTF-8") + "&";
            String json = "";
            byte[] body = new byte[0];
            for (String line : Files.readAllLines(Path.of("stubs/catalog/apps.txt"))) {
                String[] app = line.split("\\|");
                if (form.contains("&categoryName=" + app[0] + "&")) {
                    json += (json.isEmpty() ? "" : ",") + "{\"logo\":\"http://" + exchange.getRequestHeaders().getFirst("Host")
                            + "/More%20Listing/" + app[1] + "\",\"link_path\":\"" + app[2] + "\"}";
                }
                if (name.equals(app[1])) {
                    body = Files.readAllBytes(Path.of("stubs/catalog", name));
                }
            }
            if (name.equals("json.php")) {
                body = ("{\"frontlink\":[" + json + "]}").getBytes();
            }
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("listening");
    }
}
