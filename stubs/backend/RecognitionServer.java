// Stand-in for the image recognition server that the scan screens upload to (UploadApi, ImageRecognitionApi:
// POST /api/v1/image/recognition, multipart with the scan type id and the photo). Image recognition itself is not
// rebuilt: the answer is computed from the upload alone, in the response shape ScanResultActivity parses: the photo's
// most common colour names the thing found and its share of the photo is the score, skin-toned regions are counted
// as people, and the "text" read is the photo's size and colour. It listens on the loopback address only; tests and
// the start harness point the app at it with the system property walk.recognition.url. It checks the sign that
// CommonParamsInterceptor adds; the app hides the parameter names, so the values are read in the order it adds them.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class RecognitionServer {
    /** The query values CommonParamsInterceptor adds, in its order; the sign comes last. */
    static final int PARAM_COUNT = 17;
    static final int APP_ID = 2, APP_VERSION = 4, LANGUAGE = 7, TIMESTAMP = 12, DEVICE_ID = 14;
    /** A request older or newer than this is refused. */
    static final long MAX_CLOCK_SKEW_MS = 10 * 60 * 1000;
    static final String[] KINDS = {"animal", "plant", "people", "text", "ingredient", "car"};

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** The key both sides add to the signed string: the system property walk.recognition.signKey (the app's is hidden). */
    private final String signKey = System.getProperty("walk.recognition.signKey", "");
    /** The uploaded photos by their SHA-256, served back as the result's image. */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private RecognitionServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address (port 0: any free port). */
    public static RecognitionServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        RecognitionServer recognition = new RecognitionServer(http);
        http.createContext("/", recognition::handle);
        http.start();
        return recognition;
    }

    /** The base URL the app should use, for walk.recognition.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/api/v1/image/")) {
            byte[] image = images.get(path.substring("/api/v1/image/".length()));
            if (image == null) {
                send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", image);
            }
            return;
        }
        if (!exchange.getRequestMethod().equals("POST") || !path.equals("/api/v1/image/recognition")) {
            answer(exchange, 404, "No such endpoint: " + path, "");
            return;
        }
        String refused = checkSign(exchange.getRequestURI().getRawQuery());
        if (refused != null) {
            answer(exchange, 403, refused, "");
            return;
        }
        List<byte[]> parts;
        try {
            parts = parts(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
        } catch (IllegalArgumentException bad) {
            answer(exchange, 400, bad.getMessage(), "");
            return;
        }
        int type;
        try {
            type = Integer.parseInt(new String(parts.get(0), StandardCharsets.UTF_8).trim());
        } catch (NumberFormatException bad) {
            type = -1;
        }
        if (parts.size() != 2 || type < 0 || type >= KINDS.length || parts.get(1).length == 0) {
            answer(exchange, 400, "Expected the type id (0-5) and a photo", "");
            return;
        }
        byte[] photo = parts.get(1);
        String hash = sha256(photo);
        images.put(hash, photo);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo));
        String result = image == null ? "" : GSON.toJson(recognize(type, image, hash));
        answer(exchange, 200, "ok", result);
    }

    /** Why the query's values or sign are refused; null when they hold. */
    private String checkSign(String query) {
        List<String> values = new ArrayList<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            values.add(URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        if (values.size() != PARAM_COUNT) {
            return "Expected " + PARAM_COUNT + " parameters, got " + values.size();
        }
        if (values.get(DEVICE_ID).isEmpty() || values.get(LANGUAGE).isEmpty()) {
            return "Missing device id or language";
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(values.get(TIMESTAMP));
        } catch (NumberFormatException bad) {
            return "Bad timestamp";
        }
        if (Math.abs(System.currentTimeMillis() - timestamp) > MAX_CLOCK_SKEW_MS) {
            return "Request expired";
        }
        String signed = values.get(DEVICE_ID) + values.get(APP_ID) + values.get(APP_VERSION) + values.get(LANGUAGE)
                + values.get(TIMESTAMP) + signKey;
        return md5(signed).equalsIgnoreCase(values.get(PARAM_COUNT - 1)) ? null : "Bad sign";
    }

    /** The recognition for the type: what the photo's colours and skin-toned regions say, in its response shape. */
    private JsonObject recognize(int type, BufferedImage image, String hash) {
        Map<String, Integer> colours = new HashMap<>();
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 200);
        int samples = 0;
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                colours.merge(colourName(image.getRGB(x, y)), 1, Integer::sum);
                samples++;
            }
        }
        Map.Entry<String, Integer> top = colours.entrySet().stream().max(Map.Entry.comparingByValue()).get();
        String colour = top.getKey();
        String score = String.format(Locale.ROOT, "%.4f", top.getValue() / (double) samples);
        String name = colour + " " + KINDS[type];
        long logId = new BigInteger(hash.substring(0, 15), 16).longValue();
        String size = image.getWidth() + " x " + image.getHeight();

        JsonObject json = new JsonObject();
        json.addProperty("log_id", logId);
        if (type == 2) {
            json.addProperty("person_num", skinRegions(image));
            json.addProperty("image", "");
            return json;
        }
        if (type == 3) {
            JsonArray words = new JsonArray();
            for (String line : new String[]{size, colour}) {
                JsonObject word = new JsonObject();
                word.addProperty("words", line);
                words.add(word);
            }
            json.add("words_result", words);
            json.addProperty("words_result_num", words.size());
            return json;
        }
        JsonObject item = new JsonObject();
        item.addProperty("score", score);
        item.addProperty("name", name);
        JsonArray results = new JsonArray();
        results.add(item);
        json.add("result", results);
        if (type == 5) {
            item.addProperty("year", "");
            json.addProperty("color_result", colour);
            JsonObject location = new JsonObject();
            location.addProperty("top", 0);
            location.addProperty("left", 0);
            location.addProperty("width", image.getWidth());
            location.addProperty("height", image.getHeight());
            json.add("location_result", location);
        } else if (type == 4) {
            json.addProperty("result_num", results.size());
        } else {
            JsonObject baike = new JsonObject();
            baike.addProperty("baike_url", "");
            baike.addProperty("image_url", url() + "api/v1/image/" + hash);
            baike.addProperty("description", "A " + size + " photo, mostly " + colour + " (" + score + ").");
            item.add("baike_info", baike);
        }
        return json;
    }

    /** The name of the colour class a pixel falls in, by its hue, saturation and brightness. */
    static String colourName(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
        if (hsb[2] < 0.2f) {
            return "black";
        }
        if (hsb[1] < 0.2f) {
            return hsb[2] > 0.8f ? "white" : "grey";
        }
        float hue = hsb[0] * 360;
        String[] names = {"red", "orange", "yellow", "green", "cyan", "blue", "purple", "red"};
        float[] upTo = {15, 45, 70, 165, 195, 255, 345, 360};
        int i = 0;
        while (hue >= upTo[i] && i < upTo.length - 1) {
            i++;
        }
        return names[i];
    }

    /** The number of separate skin-toned regions on a 32 x 32 grid of the photo (4-connected cells). */
    static int skinRegions(BufferedImage image) {
        int n = 32;
        boolean[][] skin = new boolean[n][n];
        for (int gy = 0; gy < n; gy++) {
            for (int gx = 0; gx < n; gx++) {
                int rgb = image.getRGB(gx * image.getWidth() / n, gy * image.getHeight() / n);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                skin[gy][gx] = r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15;
            }
        }
        int regions = 0;
        for (int gy = 0; gy < n; gy++) {
            for (int gx = 0; gx < n; gx++) {
                if (skin[gy][gx]) {
                    regions++;
                    List<int[]> open = new ArrayList<>(List.of(new int[]{gx, gy}));
                    skin[gy][gx] = false;
                    while (!open.isEmpty()) {
                        int[] cell = open.remove(open.size() - 1);
                        for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                            int x = cell[0] + d[0], y = cell[1] + d[1];
                            if (x >= 0 && y >= 0 && x < n && y < n && skin[y][x]) {
                                skin[y][x] = false;
                                open.add(new int[]{x, y});
                            }
                        }
                    }
                }
            }
        }
        return regions;
    }

    /** The multipart body's parts' contents, in order. */
    static List<byte[]> parts(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0 || !contentType.startsWith("multipart/form-data")) {
            throw new IllegalArgumentException("Expected multipart/form-data");
        }
        byte[] delimiter = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int content = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (content < 0 || next < 0) {
                break;
            }
            parts.add(java.util.Arrays.copyOfRange(body, content + headerEnd.length, next - 2));
            start = next;
        }
        if (parts.isEmpty()) {
            throw new IllegalArgumentException("No parts");
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String md5(String text) {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(byte[] data) {
        return hex("SHA-256", data);
    }

    private static String hex(String algorithm, byte[] data) {
        try {
            return String.format("%0" + (MessageDigest.getInstance(algorithm).getDigestLength() * 2) + "x",
                    new BigInteger(1, MessageDigest.getInstance(algorithm).digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's ResponseResult: the recognition as a JSON string ("" when nothing was found) and a message. */
    private static void answer(HttpExchange exchange, int status, String messageInfo, String result) throws IOException {
        JsonObject message = new JsonObject();
        message.addProperty("code", status);
        message.addProperty("messageInfo", messageInfo);
        message.addProperty("serverTime", Instant.now().toEpochMilli());
        JsonObject json = new JsonObject();
        json.addProperty("result", result);
        json.add("message", message);
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
