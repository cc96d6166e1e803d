package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the theme feed server (the real one is outside this project): serves on 127.0.0.1
 * the feed JSON that ThemeManager parses ({"status":1,"data":[{"name",conf:{material:[...]}}]}),
 * built from a folder of media files, one subfolder per group, one NAME.mp4 (+ NAME.png thumbnail)
 * per theme, and serves those files under /media/. GET /feed answers the feed.
 */
public final class ThemeFeedServer {
    private final HttpServer server;
    private final File root;
    public final AtomicInteger feedRequests = new AtomicInteger();

    private ThemeFeedServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/feed", ex -> {
            feedRequests.incrementAndGet();
            System.out.println("ThemeFeedServer: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            send(ex, 200, "application/json; charset=utf-8", feedJson().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/media/", ex -> {
            System.out.println("ThemeFeedServer: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            File f = new File(root, ex.getRequestURI().getPath().substring("/media/".length()));
            if (!f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, f.getName().endsWith(".mp4") ? "video/mp4" : "image/png", Files.readAllBytes(f.toPath()));
            }
        });
        server.start();
    }

    /** Port 0 picks a free port; a given port starts it again where the app already points. */
    public static ThemeFeedServer start(File mediaFolder, int port) throws IOException {
        return new ThemeFeedServer(mediaFolder, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    /** The feed address as the app stores it: base64 of the URL (CallSettings.encodedText). */
    public String encodedEndpoint() {
        return Base64.getEncoder().encodeToString(url("/feed").getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop(0);
    }

    public String feedJson() {
        StringBuilder sb = new StringBuilder("{\"status\":1,\"data\":[");
        File[] groups = root.listFiles(File::isDirectory);
        if (groups == null) groups = new File[0];
        Arrays.sort(groups);
        int index = 0;
        for (int g = 0; g < groups.length; g++) {
            if (g > 0) sb.append(',');
            sb.append("{\"name\":\"").append(groups[g].getName()).append("\",\"conf\":{\"material\":[");
            File[] videos = groups[g].listFiles((d, n) -> n.endsWith(".mp4"));
            if (videos == null) videos = new File[0];
            Arrays.sort(videos);
            for (int t = 0; t < videos.length; t++) {
                String name = videos[t].getName().substring(0, videos[t].getName().length() - 4);
                String base = url("/media/" + groups[g].getName() + "/" + name);
                if (t > 0) sb.append(',');
                sb.append("{\"item_name\":\"").append(name)
                        .append("\",\"small_image_url\":\"").append(base).append(".png")
                        .append("\",\"big_image_url\":\"").append(base).append(".png")
                        .append("\",\"video_url\":\"").append(base).append(".mp4")
                        .append("\",\"index\":").append(index++)
                        .append(",\"is_hot\":").append(t == 0 ? 1 : 0)
                        .append(",\"is_voice\":1,\"is_outside\":0")
                        .append(",\"big_out_img\":\"").append(base).append(".png")
                        .append("\",\"small_out_img\":\"").append(base).append(".png")
                        .append("\",\"is_new\":").append(t == 1 ? 1 : 0)
                        .append(",\"is_free\":1,\"like\":").append(100 + index)
                        .append(",\"desc\":\"").append(name).append("\"}");
            }
            sb.append("]}}");
        }
        return sb.append("]}").toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
