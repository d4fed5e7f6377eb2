/*
 * Stand-in for the app's server, which cannot be had here (JDK com.sun.net.httpserver on 127.0.0.1).
 * It serves the calls of com.selvatia.network.ApiService from the data files in stubs/server/data
 * (fonts.json, emotions.json, channels.json, pages/, fonts/): font categories and fonts, emotion
 * categories, emotions and templates, like and download counters kept while it runs, feedback it keeps,
 * art signatures it renders into PNGs, the channel config and the user-agreement and privacy pages.
 * Images are plain placeholders it draws at start (one solid shape each; GIFs of a few frames).
 * Answers: {"ok": true|false, "message": "...", "data": ...}; an unknown id or an empty required field
 * answers ok=false with a message.
 *
 * Standalone (from the project root): java -cp target/classes:<gson jar> standin.server.StandInServer
 * [port] [--ads-on] (ads_status 1 with --ads-on). The app finds it through the system property app.server
 * (http://127.0.0.1:port/).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

public final class StandInServer {

    private static final Color[] COLORS = {new Color(0xE84057), new Color(0x00B1F5), new Color(0x00B200),
            new Color(0x9459FF), new Color(0xFF6E3F), new Color(0x0034C5), new Color(0xBA0100), new Color(0x00F3D5)};

    private final Gson gson = new Gson();
    private final Path dataDir;
    private final boolean adsOn;
    private final JsonArray fontCategories;
    private final JsonArray fonts;
    private final JsonArray emotionCategories;
    private final JsonArray emotions;
    private final JsonArray templates;
    private final JsonObject channels;
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, byte[]> signs = new ConcurrentHashMap<>();
    private final AtomicInteger signCount = new AtomicInteger();
    private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService executor;

    private StandInServer(Path dataDir, boolean adsOn) throws IOException {
        this.dataDir = dataDir;
        this.adsOn = adsOn;
        JsonObject fontData = readJson("fonts.json");
        JsonObject emotionData = readJson("emotions.json");
        fontCategories = fontData.getAsJsonArray("categories");
        fonts = fontData.getAsJsonArray("fonts");
        emotionCategories = emotionData.getAsJsonArray("categories");
        emotions = emotionData.getAsJsonArray("emotions");
        templates = emotionData.getAsJsonArray("templates");
        channels = readJson("channels.json");
        System.setProperty("java.awt.headless", "true");
        int index = 0;
        for (JsonArray list : new JsonArray[]{fonts, emotionCategories, emotions, templates}) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                String name = o.has("thumb") ? o.get("thumb").getAsString() : o.get("image").getAsString();
                int width = o.has("width") ? o.get("width").getAsInt() : 160;
                int height = o.has("height") ? o.get("height").getAsInt() : 160;
                images.put(name, placeholder(name, index++, width, height));
            }
        }
    }

    /** Starts on 127.0.0.1:port (0 = a free port), data from stubs/server/data. */
    public static StandInServer start(int port, boolean adsOn) throws IOException {
        StandInServer server = new StandInServer(Paths.get("stubs/server/data"), adsOn);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = 8080;
        boolean ads = false;
        for (String arg : args) {
            if ("--ads-on".equals(arg)) {
                ads = true;
            } else {
                port = Integer.parseInt(arg);
            }
        }
        StandInServer server = start(port, ads);
        System.out.println("Stand-in server at " + server.baseUrl() + " (ads " + (ads ? "on" : "off") + ")");
    }

    /** For example http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The feedback received so far: maps with "content" and "contact". */
    public List<Map<String, String>> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name))).getAsJsonObject();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    params.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("/files/") || path.startsWith("/pages/")) {
                serveFile(exchange, path);
                return;
            }
            JsonObject answer = answer(path, params, base);
            if (answer == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> p, String base) {
        switch (path) {
            case "/font/categories":
                return ok(fontCategories);
            case "/font/list": {
                String code = p.get("categoryCode");
                if (isEmpty(code)) return error("categoryCode is required");
                JsonObject category = find(fontCategories, "categoryCode", code);
                if (category == null) return error("unknown font category " + code);
                JsonArray list = new JsonArray();
                for (JsonElement e : fonts) {
                    JsonObject f = e.getAsJsonObject();
                    if (code.equals(f.get("categoryCode").getAsString())) list.add(fontBean(f, category, base));
                }
                return ok(list);
            }
            case "/font/like":
                return count(fonts, "fontId", p.get("fontId"), "fontLikes");
            case "/font/download":
                return count(fonts, "fontId", p.get("fontId"), "fontDownloads");
            case "/emotion/categories": {
                JsonArray list = new JsonArray();
                for (JsonElement e : emotionCategories) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject bean = new JsonObject();
                    bean.add("categoryCode", c.get("categoryCode"));
                    bean.add("categoryName", c.get("categoryName"));
                    bean.addProperty("emotionUrl", base + "files/images/" + c.get("image").getAsString());
                    list.add(bean);
                }
                return ok(list);
            }
            case "/emotion/list": {
                String code = p.get("categoryCode");
                if (isEmpty(code)) return error("categoryCode is required");
                JsonObject category = find(emotionCategories, "categoryCode", code);
                if (category == null) return error("unknown emotion category " + code);
                JsonArray list = new JsonArray();
                for (JsonElement e : emotions) {
                    JsonObject o = e.getAsJsonObject();
                    if (code.equals(o.get("categoryCode").getAsString())) list.add(emotionBean(o, false, base));
                }
                return ok(list);
            }
            case "/emotion/detail": {
                String id = p.get("emotionId");
                if (isEmpty(id)) return error("emotionId is required");
                JsonObject o = findEmotion(id);
                return o == null ? error("unknown emotion " + id) : ok(emotionBean(o, true, base));
            }
            case "/emotion/templates":
                return templatePage(p.get("pageNum"), p.get("pageSize"), base);
            case "/emotion/like":
            case "/emotion/download": {
                String id = p.get("emotionId");
                if (isEmpty(id)) return error("emotionId is required");
                JsonObject o = findEmotion(id);
                if (o == null) return error("unknown emotion " + id);
                String field = path.endsWith("like") ? "emotionLikes" : "emotionDownloads";
                synchronized (this) {
                    o.addProperty(field, o.get(field).getAsInt() + 1);
                }
                return ok(null);
            }
            case "/channel/config": {
                String channel = p.get("channel");
                if (isEmpty(channel)) return error("channel is required");
                JsonObject config = (channels.has(channel) ? channels.getAsJsonObject(channel)
                        : channels.getAsJsonObject("default")).deepCopy();
                if (adsOn) config.addProperty("ads_status", 1);
                return ok(config);
            }
            case "/feedback": {
                String content = p.get("content");
                if (isEmpty(content)) return error("content is required");
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("content", content);
                entry.put("contact", p.getOrDefault("contact", ""));
                feedback.add(entry);
                return ok(null);
            }
            case "/art/sign": {
                String text = p.get("text");
                if (isEmpty(text) || text.trim().isEmpty()) return error("text is required");
                String name = "sign_" + signCount.incrementAndGet() + ".png";
                signs.put(name, signature(text.trim()));
                JsonObject answer = ok(null);
                answer.addProperty("data", base + "files/sign/" + name);
                return answer;
            }
            default:
                return null;
        }
    }

    private JsonObject fontBean(JsonObject f, JsonObject category, String base) {
        JsonObject bean = new JsonObject();
        bean.add("categoryCode", category.get("categoryCode"));
        bean.add("categoryName", category.get("categoryName"));
        bean.add("fontId", f.get("fontId"));
        bean.add("fontName", f.get("fontName"));
        // The details screen shows fontDetail as its preview image.
        bean.addProperty("fontDetail", base + "files/images/" + f.get("thumb").getAsString());
        synchronized (this) {
            bean.add("fontDownloads", f.get("fontDownloads"));
            bean.add("fontLikes", f.get("fontLikes"));
        }
        bean.addProperty("fontThumb", base + "files/images/" + f.get("thumb").getAsString());
        bean.addProperty("fontUrl", base + "files/fonts/" + f.get("file").getAsString());
        return bean;
    }

    /** Counts arrive in the app as strings. */
    private JsonObject emotionBean(JsonObject o, boolean withSize, String base) {
        JsonObject bean = new JsonObject();
        String code = o.has("categoryCode") ? o.get("categoryCode").getAsString() : "template";
        JsonObject category = find(emotionCategories, "categoryCode", code);
        bean.addProperty("categoryCode", code);
        bean.addProperty("categoryName", category == null ? "Templates" : category.get("categoryName").getAsString());
        bean.add("emotionId", o.get("emotionId"));
        bean.add("emotionName", o.get("emotionName"));
        synchronized (this) {
            bean.addProperty("emotionDownloads", o.get("emotionDownloads").getAsString());
            bean.addProperty("emotionLikes", o.get("emotionLikes").getAsString());
        }
        bean.addProperty("emotionUrl", base + "files/images/" + o.get("image").getAsString());
        if (withSize) {
            bean.add("emotionWidth", o.get("width"));
            bean.add("emotionHeight", o.get("height"));
        }
        return bean;
    }

    private JsonObject templatePage(String pageNumText, String pageSizeText, String base) {
        int pageNum;
        int pageSize;
        try {
            pageNum = Integer.parseInt(pageNumText);
            pageSize = Integer.parseInt(pageSizeText);
        } catch (NumberFormatException e) {
            return error("pageNum and pageSize must be numbers");
        }
        if (pageNum < 1 || pageSize < 1) return error("pageNum and pageSize must be at least 1");
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(templates.size(), pageNum * pageSize); i++) {
            list.add(emotionBean(templates.get(i).getAsJsonObject(), false, base));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", templates.size());
        return ok(page);
    }

    private JsonObject count(JsonArray items, String idField, String id, String field) {
        if (isEmpty(id)) return error(idField + " is required");
        JsonObject item = find(items, idField, id);
        if (item == null) return error("unknown id " + id);
        synchronized (this) {
            item.addProperty(field, item.get(field).getAsInt() + 1);
        }
        return ok(null);
    }

    private JsonObject findEmotion(String id) {
        JsonObject o = find(emotions, "emotionId", id);
        return o != null ? o : find(templates, "emotionId", id);
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        o.addProperty("message", "success");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", false);
        o.addProperty("message", message);
        return o;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = null;
        if (path.equals("/files/images/" + name)) {
            bytes = images.get(name);
        } else if (path.equals("/files/sign/" + name)) {
            bytes = signs.get(name);
        } else if (path.equals("/files/fonts/" + name) || path.equals("/pages/" + name)) {
            Path file = dataDir.resolve(path.startsWith("/pages/") ? "pages" : "fonts").resolve(name);
            if (Files.isRegularFile(file)) bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "font/ttf";
        send(exchange, 200, type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One solid shape on a light background at the given size; a GIF gets four frames of the shape moving. */
    private static byte[] placeholder(String name, int index, int width, int height) throws IOException {
        Color color = COLORS[index % COLORS.length];
        boolean round = index % 2 == 0;
        if (!name.endsWith(".gif")) {
            return png(frame(width, height, color, round, 40));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < 4; i++) {
                BufferedImage image = frame(width, height, color, round, 10 + i * 20);
                IIOMetadata meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
                String format = meta.getNativeMetadataFormatName();
                IIOMetadataNode root = (IIOMetadataNode) meta.getAsTree(format);
                IIOMetadataNode control = child(root, "GraphicControlExtension");
                control.setAttribute("disposalMethod", "none");
                control.setAttribute("userInputFlag", "FALSE");
                control.setAttribute("transparentColorFlag", "FALSE");
                control.setAttribute("delayTime", "20");
                control.setAttribute("transparentColorIndex", "0");
                if (i == 0) {
                    IIOMetadataNode extensions = child(root, "ApplicationExtensions");
                    IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                    loop.setAttribute("applicationID", "NETSCAPE");
                    loop.setAttribute("authenticationCode", "2.0");
                    loop.setUserObject(new byte[]{1, 0, 0});
                    extensions.appendChild(loop);
                }
                meta.setFromTree(format, root);
                writer.writeToSequence(new IIOImage(image, null, meta), null);
            }
            writer.endWriteSequence();
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }

    private static IIOMetadataNode child(IIOMetadataNode root, String name) {
        for (int i = 0; i < root.getLength(); i++) {
            if (root.item(i).getNodeName().equals(name)) return (IIOMetadataNode) root.item(i);
        }
        IIOMetadataNode node = new IIOMetadataNode(name);
        root.appendChild(node);
        return node;
    }

    private static BufferedImage frame(int width, int height, Color color, boolean round, int x) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF4F4F4));
        g.fillRect(0, 0, width, height);
        g.setColor(color);
        int size = width / 2;
        if (round) {
            g.fillOval(x, (height - size) / 2, size, size);
        } else {
            g.fillRect(x, (height - size) / 2, size, size);
        }
        g.dispose();
        return image;
    }

    /** The text in a large italic serif, dark on white. */
    private static byte[] signature(String text) {
        Font font = new Font(Font.SERIF, Font.ITALIC, 56);
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics metrics = pg.getFontMetrics(font);
        int width = Math.max(200, metrics.stringWidth(text) + 40);
        int height = metrics.getHeight() + 40;
        pg.dispose();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0x222222));
        g.setFont(font);
        g.drawString(text, 20, 20 + metrics.getAscent());
        g.dispose();
        try {
            return png(image);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}
