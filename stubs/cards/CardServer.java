// Stand-in for the cards web server and its picture host, which can't be had here; not the real service.
// /cards/list.jsp lists the *_thumb.* pictures under a folder, one sub-folder a category, as "category,path"
// lines; /app/ecards/images/<path> serves that file. The app reaches it through http.proxyHost/http.proxyPort.
// Alone: java stubs/cards/CardServer.java stubs/sample 8080
package cards;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class CardServer {
    private static final String IMAGES = "/app/ecards/images/";
    private HttpServer server;

    public CardServer(final File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cards/list.jsp", exchange -> {
            StringBuilder list = new StringBuilder();
            File[] categories = folder.listFiles(File::isDirectory);
            Arrays.sort(categories);
            for (File category : categories) {
                String[] names = category.list();
                Arrays.sort(names);
                for (String name : names) {
                    if (name.contains("_thumb.")) {
                        list.append(category.getName()).append(',').append(category.getName()).append('/').append(name).append('\n');
                    }
                }
            }
            send(exchange, 200, list.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(IMAGES, exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath().substring(IMAGES.length()));
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts on a free port and points this JVM's HTTP proxy at it, so that the app's fixed hosts reach it. */
    public static CardServer startProxied(File folder) throws IOException {
        CardServer cardServer = new CardServer(folder, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(cardServer.server.getAddress().getPort()));
        return cardServer;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new CardServer(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Cards server stand-in on 127.0.0.1:" + args[1] + ", serving " + args[0]);
    }
}
