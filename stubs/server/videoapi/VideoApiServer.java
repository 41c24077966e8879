/*
 * Stand-in for the remote video API of the app (it cannot be reached here): a small local HTTPS server that
 * serves videoList, readyvideoList and categoryList, the web pages (privacy_policy, terms_conditions,
 * about_us) and the media files (cover images, category icons, theme, example and ready videos), all from its
 * own data file videos.tsv (next to this file), filtered and paged from each request. Images are plain
 * solid-colour PNGs; videos are small H.264/AAC mp4 made with Debian's ffmpeg on first request and cached in
 * the work dir, which also holds the key store (made with keytool) and the trust store for clients.
 * Run alone from the project root: java stubs/server/videoapi/VideoApiServer.java [port [workDir]]
 */
package videoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class VideoApiServer {
    static final String PASS = "changeit";
    static final int PAGE = 20;
    static final Map<String, String[]> COLUMNS = Map.of(
            "page", new String[]{"name", "title", "body"},
            "category", new String[]{"category_id", "name", "colour"},
            "template", new String[]{"id", "category_id", "title", "language", "no_of_img", "colour"},
            "ready", new String[]{"id", "category_id", "mode", "title", "language", "trending", "colour"});
    static final Pattern MEDIA = Pattern.compile("/media/([A-Za-z0-9_]+)-(icon|cover|theme|example|video)\\.(png|mp4)");
    static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Map<String, List<Map<String, String>>> rows = new HashMap<>();
    private final Map<String, Object> locks = new ConcurrentHashMap<>();
    private final Path workDir;
    private HttpsServer server;
    private ExecutorService executor;
    private String host;

    private VideoApiServer(Path workDir) {
        this.workDir = workDir;
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port); workDir holds the keys and the media cache. */
    public static VideoApiServer start(int port, Path workDir) throws IOException {
        VideoApiServer s = new VideoApiServer(workDir.toAbsolutePath());
        Files.createDirectories(s.workDir);
        s.load(readData());
        SSLContext ssl = s.sslContext();
        s.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        s.server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.host = "https://localhost:" + s.server.getAddress().getPort();
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "videoapi");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public String apiBaseUrl() {
        return host + "/ws/v1/api/";
    }

    public String webBaseUrl() {
        return host + "/ws/v1/api//";
    }

    public Path trustStore() {
        return workDir.resolve("videoapi-trust.p12");
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        VideoApiServer s = start(port, Path.of(args.length > 1 ? args[1] : "target/videoapi-media"));
        System.out.println("API base: " + s.apiBaseUrl());
        System.out.println("Web base: " + s.webBaseUrl());
        System.out.println("Client JVM flags: -Djavax.net.ssl.trustStore=" + s.trustStore()
                + " -Djavax.net.ssl.trustStorePassword=" + PASS);
        System.out.println("curl: curl --cacert " + s.workDir.resolve("videoapi.pem") + " " + s.apiBaseUrl() + "categoryList");
        Thread.currentThread().join();
    }

    // ---- data ----

    /** The data file: -Dvideoapi.data=<file>, else stubs/server/videoapi/videos.tsv under the working dir, else the class resource. */
    static List<String> readData() throws IOException {
        Path file = Path.of(System.getProperty("videoapi.data", "stubs/server/videoapi/videos.tsv"));
        if (Files.exists(file))
            return Files.readAllLines(file, StandardCharsets.UTF_8);
        try (InputStream in = VideoApiServer.class.getResourceAsStream("videos.tsv")) {
            if (in == null)
                throw new IOException("data file not found: " + file.toAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        }
    }

    void load(List<String> lines) throws IOException {
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] f = line.split("\t");
            String[] names = COLUMNS.get(f[0]);
            if (names == null || f.length != names.length + 1)
                throw new IOException("bad data line: " + line);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++)
                row.put(names[i], f[i + 1].trim());
            rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(row);
        }
    }

    List<Map<String, String>> rows(String kind) {
        return rows.getOrDefault(kind, List.of());
    }

    Map<String, String> find(String kind, String key, String value) {
        for (Map<String, String> row : rows(kind))
            if (row.get(key).equals(value))
                return row;
        return null;
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> q = form(ex);
            Matcher m = MEDIA.matcher(path);
            if (m.matches()) {
                media(ex, m.group(1), m.group(2), m.group(3));
            } else if (path.equals("/ws/v1/api/categoryList")) {
                json(ex, categories());
            } else if (path.equals("/ws/v1/api/videoList")) {
                json(ex, videoList(q));
            } else if (path.equals("/ws/v1/api/readyvideoList")) {
                json(ex, readyVideoList(q));
            } else if (path.startsWith("/ws/v1/api/") && find("page", "name", path.substring(11)) != null) {
                Map<String, String> p = find("page", "name", path.substring(11));
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>"
                        + html(p.get("title")) + "</title></head>\n<body><h1>" + html(p.get("title")) + "</h1>\n<p>"
                        + html(p.get("body")) + "</p></body></html>\n").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("videoapi: " + ex.getRequestURI() + ": " + e);
            throw e;
        } finally {
            ex.close();
        }
    }

    /** Query string and url-encoded form body, merged. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String s : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (s.isEmpty())
                continue;
            int eq = s.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? s : s.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(s.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    static void json(HttpExchange ex, String reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", ("{\"response\":[" + reply + "]}").getBytes(StandardCharsets.UTF_8));
    }

    // ---- API ----

    String categories() {
        List<String> list = new ArrayList<>();
        for (Map<String, String> c : rows("category"))
            list.add(obj("category_id", c.get("category_id"), "name", c.get("name"),
                    "icon", host + "/media/" + c.get("category_id") + "-icon.png"));
        return list.isEmpty() ? failure("No categories") : "{\"status\":\"true\",\"list\":[" + String.join(",", list) + "]}";
    }

    String videoList(Map<String, String> q) {
        List<Map<String, String>> hits = new ArrayList<>();
        for (Map<String, String> t : rows("template"))
            if (matches(t, q, "category_id") && matches(t, q, "language") && searched(t, q))
                hits.add(t);
        return page(hits, q, "template");
    }

    String readyVideoList(Map<String, String> q) {
        String filter = q.getOrDefault("filter_type", "");
        List<Map<String, String>> hits = new ArrayList<>();
        for (Map<String, String> r : rows("ready"))
            if (matches(r, q, "mode") && matches(r, q, "language") && searched(r, q)
                    && (!filter.equalsIgnoreCase("trending") || r.get("trending").equals("yes")))
                hits.add(r);
        if (filter.equalsIgnoreCase("new"))
            Collections.reverse(hits); // the data file lists ready videos oldest first
        return page(hits, q, "ready");
    }

    static boolean matches(Map<String, String> row, Map<String, String> q, String key) {
        String want = q.getOrDefault(key, "");
        return want.isEmpty() || row.get(key).equalsIgnoreCase(want);
    }

    static boolean searched(Map<String, String> row, Map<String, String> q) {
        String want = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        return row.get("title").toLowerCase(Locale.ROOT).contains(want);
    }

    String page(List<Map<String, String>> hits, Map<String, String> q, String kind) {
        String o = q.getOrDefault("offset", "").trim();
        int offset;
        try {
            offset = o.isEmpty() ? 0 : Integer.parseInt(o);
        } catch (NumberFormatException e) {
            return failure("Invalid offset");
        }
        if (hits.isEmpty())
            return failure("No videos found");
        if (offset < 0 || offset >= hits.size())
            return failure("No more videos");
        int end = Math.min(offset + PAGE, hits.size());
        List<String> list = new ArrayList<>();
        for (Map<String, String> r : hits.subList(offset, end))
            list.add(item(r, kind));
        return "{\"status\":\"true\",\"response_msg\":\"" + (end - offset) + " of " + hits.size()
                + " videos\",\"list\":[" + String.join(",", list) + "],\"offset\":\"" + end + "\"}";
    }

    String item(Map<String, String> r, String kind) {
        String id = r.get("id"), media = host + "/media/" + id;
        Map<String, String> c = find("category", "category_id", r.get("category_id"));
        boolean template = kind.equals("template");
        return obj("video", media + (template ? "-theme.mp4" : "-video.mp4"), "title", r.get("title"),
                "example_video", media + (template ? "-example.mp4" : "-video.mp4"),
                "no_of_img", template ? r.get("no_of_img") : "0", "type", kind, "language", r.get("language"),
                "cover_img", media + "-cover.png", "category", c == null ? "" : c.get("name"));
    }

    static String failure(String msg) {
        return obj("status", "false", "response_msg", msg);
    }

    static String obj(String... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2)
            sb.append(i == 0 ? "" : ",").append(quote(kv[i])).append(':').append(quote(kv[i + 1]));
        return sb.append('}').toString();
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(ch < 0x20 || ch == '\u2028' || ch == '\u2029' ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
        }
        return sb.append('"').toString();
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- media ----

    void media(HttpExchange ex, String id, String role, String ext) throws IOException {
        Map<String, String> row = role.equals("icon") ? find("category", "category_id", id)
                : find(role.equals("video") ? "ready" : "template", "id", id);
        if (row == null && role.equals("cover"))
            row = find("ready", "id", id);
        if (row == null || (role.equals("icon") || role.equals("cover")) != ext.equals("png")) {
            send(ex, 404, "text/plain; charset=utf-8", "No such media\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = workDir.resolve("media").resolve(id + "-" + role + "." + ext);
        try {
            synchronized (locks.computeIfAbsent(file.toString(), k -> new Object())) {
                if (!Files.exists(file))
                    make(file, row, role);
            }
        } catch (IOException e) {
            send(ex, 500, "text/plain; charset=utf-8", ("Cannot make media: " + e.getMessage() + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        }
        serveFile(ex, file, ext.equals("png") ? "image/png" : "video/mp4");
    }

    /** Makes a media file: a solid-colour PNG, or a short video (the row's colour, a moving test pattern, a tone). */
    void make(Path file, Map<String, String> row, String role) throws IOException {
        Files.createDirectories(file.getParent());
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        boolean landscape = "Landscape".equalsIgnoreCase(row.get("mode"));
        int w = landscape ? 640 : 360, h = landscape ? 360 : 640;
        int rgb = Integer.parseInt(row.get("colour"), 16);
        if (role.equals("icon") || role.equals("cover")) {
            int iw = role.equals("icon") ? 96 : w * 4 / 9, ih = role.equals("icon") ? 96 : h * 4 / 9;
            BufferedImage img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < ih; y++)
                for (int x = 0; x < iw; x++)
                    img.setRGB(x, y, rgb);
            if (!ImageIO.write(img, "png", tmp.toFile()))
                throw new IOException("no PNG writer");
        } else {
            int d = role.equals("video") ? 5 : 6, tone = 220 + 20 * (Math.abs(row.get("id").hashCode()) % 20);
            String bg = role.equals("example") ? String.format("testsrc=s=%dx%d:r=25:d=%d", w, h, d)
                    : String.format("color=c=0x%06x:s=%dx%d:r=25:d=%d", rgb, w, h, d);
            run(List.of("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", bg,
                    "-f", "lavfi", "-i", String.format("testsrc=s=%dx%d:r=25:d=%d", w / 3, w / 3, d),
                    "-f", "lavfi", "-i", String.format("sine=f=%d:d=%d", tone, d),
                    "-filter_complex", String.format("[0:v][1:v]overlay=x='(W-w)*t/%d':y='(H-h)/2',format=yuv420p[v]", d),
                    "-map", "[v]", "-map", "2:a", "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p",
                    "-c:a", "aac", "-b:a", "64k", "-t", String.valueOf(d), "-movflags", "+faststart", "-f", "mp4", tmp.toString()));
        }
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    static void serveFile(HttpExchange ex, Path file, String type) throws IOException {
        long size = Files.size(file), start = 0, end = size - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        int code = 200;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {
                    start = Math.max(0, size - Long.parseLong(m.group(2)));
                } else {
                    start = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty())
                        end = Math.min(end, Long.parseLong(m.group(2)));
                }
                if (start > end) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                    ex.sendResponseHeaders(416, -1);
                    return;
                }
                code = 206;
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
            }
        }
        long len = end - start + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, len);
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r")) {
            OutputStream out = ex.getResponseBody();
            byte[] buf = new byte[65536];
            in.seek(start);
            for (int n; len > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, len))) > 0; len -= n)
                out.write(buf, 0, n);
        }
    }

    // ---- keys ----

    /** Key store made once with keytool (self-signed, CN=localhost, SAN localhost + 127.0.0.1), plus a trust store and a PEM for clients. */
    SSLContext sslContext() throws IOException {
        Path ks = workDir.resolve("videoapi.p12"), pem = workDir.resolve("videoapi.pem");
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        if (!Files.exists(ks)) {
            Files.deleteIfExists(trustStore());
            run(List.of(keytool, "-genkeypair", "-alias", "videoapi", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", ks.toString(), "-storepass", PASS, "-keypass", PASS));
        }
        if (!Files.exists(trustStore()) || !Files.exists(pem)) {
            Files.deleteIfExists(trustStore());
            run(List.of(keytool, "-exportcert", "-rfc", "-alias", "videoapi", "-keystore", ks.toString(), "-storetype", "PKCS12",
                    "-storepass", PASS, "-file", pem.toString()));
            run(List.of(keytool, "-importcert", "-noprompt", "-alias", "videoapi", "-file", pem.toString(), "-storetype", "PKCS12",
                    "-keystore", trustStore().toString(), "-storepass", PASS));
        }
        try (InputStream in = Files.newInputStream(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASS.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot load " + ks, e);
        }
    }

    static void run(List<String> cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0)
                throw new IOException(cmd.get(0) + " failed: " + out.trim());
        } catch (InterruptedException e) {
            p.destroy();
            Thread.currentThread().interrupt();
            throw new IOException(cmd.get(0) + " interrupted");
        }
    }
}
