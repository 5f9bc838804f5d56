// Stand-in for the outside link service (http://linkservice.example/?url=<page>), not the real
// service: for ?url=<page> it fetches that page and answers the video addresses that the page
// lists as <source src="..." label="..."> with their labels, as the JSON array that the app's
// VideoLinkFetcher reads: [{"url": "...", "label": "..."}].
// Run: java stubs/LinkService.java PORT   (0 picks a free port; the address is printed, and the
// app is pointed at it with -Dlinkservice.url=http://127.0.0.1:PORT/?url=)
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkService {
    private static final Pattern SOURCE = Pattern.compile("<source\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("\\bsrc=\"([^\"]*)\"");
    private static final Pattern LABEL = Pattern.compile("\\blabel=\"([^\"]*)\"");

    static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            int status = 200;
            String body;
            if (query == null || !query.startsWith("url=")) {
                status = 400;
                body = "{\"error\": \"url missing\"}";
            } else {
                try {
                    body = videosOf(read(new URL(query.substring(4))));
                } catch (IOException e) {
                    status = 502;
                    body = "{\"error\": \"page not fetched\"}";
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    static String read(URL page) throws IOException {
        try (InputStream in = page.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String videosOf(String page) {
        StringBuilder json = new StringBuilder("[");
        Matcher source = SOURCE.matcher(page);
        while (source.find()) {
            Matcher src = SRC.matcher(source.group());
            Matcher label = LABEL.matcher(source.group());
            if (src.find()) {
                json.append(json.length() > 1 ? ", " : "")
                        .append("{\"url\": ").append(quote(src.group(1)))
                        .append(", \"label\": ").append(quote(label.find() ? label.group(1) : "")).append('}');
            }
        }
        return json.append(']').toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/?url=");
    }
}
