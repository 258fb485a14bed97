// Stand-in for the app-config server (RetrofitClient.baseUrl). Run from the project root:
// java stubs/AppConfigServer.java <port>. POST /getAppConfig.php?appid=A, form clientName=C: answers
// {"showWeb":N,"url":"U"} from the line "A.C=N U" of stubs/appconfig.properties, else 404.
import com.sun.net.httpserver.HttpServer;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AppConfigServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/getAppConfig.php", exchange -> {
            Properties apps = new Properties();
            try (FileReader in = new FileReader("stubs/appconfig.properties")) {
                apps.load(in);
            }
            String form = "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = "&" + exchange.getRequestURI().getQuery();
            String app = apps.getProperty(field(query, "appid") + "." + field(form, "clientName"));
            byte[] body = app == null ? new byte[0] : String.format("{\"showWeb\":%s,\"url\":\"%s\"}",
                    (Object[]) app.split(" ", 2)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(app == null ? 404 : 200, app == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static String field(String fields, String name) {
        int at = fields.indexOf("&" + name + "=");
        if (at < 0) {
            return null;
        }
        String value = fields.substring(at + name.length() + 2).split("&")[0];
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }
}
