/* Stand-in for the app's web API, which can't be had here: a small server on this machine that
 * answers the class, subject and chapter URLs from data.txt and serves the files that its image
 * and pdf_link values name. Run: java stubs/api/stubapi/ApiServer.java [port] [data folder]
 * (defaults 8080 and stubs/api). */
package stubapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/api"));
        System.out.println("API stand-in on http://localhost:" + port + "/");
    }

    /** Each line of data.txt holds, tab-separated, "class id class", "subject classId name image
     * link" or "chapter link name pdf". Port 0 takes a free port. */
    public static HttpServer start(int port, Path dir) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve("data.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/classes", ex -> send(ex, 200, answer(ex, true, rows, "class", null, "id", "class")));
        server.createContext("/subjects", ex -> {
            String id = query(ex).get("class_id");
            send(ex, 200, answer(ex, holds(rows, "class", 1, id), rows, "subject", id, "name", "image", "link"));
        });
        server.createContext("/chapters", ex -> {
            String link = query(ex).get("link");
            send(ex, 200, answer(ex, holds(rows, "subject", 4, link), rows, "chapter", link, "name", "pdf_link"));
        });
        server.createContext("/files/", ex -> {
            Path file = dir.resolve(ex.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                send(ex, 200, Files.readAllBytes(file));
            } else {
                send(ex, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static boolean holds(List<String[]> rows, String kind, int index, String value) {
        for (String[] row : rows) {
            if (row[0].equals(kind) && row[index].equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The rows of a kind whose id is the one asked for (all of them when id is null), each as
     * an object of the keys given; status false when the id is not held. File values become
     * URLs on this server. */
    private static byte[] answer(HttpExchange ex, boolean held, List<String[]> rows, String kind, String id,
                                 String... keys) {
        StringBuilder data = new StringBuilder();
        for (String[] row : rows) {
            if (!held || !row[0].equals(kind) || (id != null && !row[1].equals(id))) {
                continue;
            }
            int first = id == null ? 1 : 2;
            for (int i = 0; i < keys.length; i++) {
                String value = row[first + i];
                if (keys[i].equals("image") || keys[i].equals("pdf_link")) {
                    value = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + value;
                }
                data.append(i == 0 ? (data.length() == 0 ? "{" : ",{") : ",");
                data.append(json(keys[i])).append(':').append(json(value));
            }
            data.append('}');
        }
        return ("{\"status\":" + held + ",\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> values = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
