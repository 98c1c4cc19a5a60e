// Stand-in for the app's own server (its REST API: remote config, the first-launch check, guest accounts and
// balances, red packets, withdrawals, check-in, the raffle, the new-user cash programme, quiz questions and event
// upload). It listens on the loopback address only; the tests and the start harness start it and point the app at it
// with the system property walk.backend.url. Every answer is computed from the state it keeps (Accounts) and the
// request. The paths and parameter names are the project's own (com.ixvomex.same.walk.ApiService), as the app's code
// hides its real ones.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** The quiz questions: a JSON array of {question, rightAnswer, wrongAnswer}. */
    public static final String QUESTIONS_FILE = "stubs/backend/questions.json";

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    public final Accounts accounts;

    private BackendServer(HttpServer server, Accounts accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    /**
     * Starts a server on the loopback address (port 0: any free port). The system properties walk.backend.exceed,
     * walk.backend.area (0 or 1) and walk.backend.configId set its first-launch flags and its config id.
     */
    public static BackendServer start(int port) throws IOException {
        JsonArray questions;
        try (Reader reader = Files.newBufferedReader(Paths.get(QUESTIONS_FILE), StandardCharsets.UTF_8)) {
            questions = JsonParser.parseReader(reader).getAsJsonArray();
        }
        Accounts accounts = new Accounts(questions);
        accounts.setExceed(Integer.getInteger("walk.backend.exceed", 0), Integer.getInteger("walk.backend.area", 0));
        accounts.setConfigId(System.getProperty("walk.backend.configId", "1"), "");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, accounts);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    /** The base URL the app should use, for walk.backend.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(body));
        }
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        JsonElement data;
        try {
            data = route(route, params, body, exchange.getRequestHeaders().getFirst("X-Upload-Token"));
        } catch (Accounts.Refused refused) {
            send(exchange, 200, envelope(refused.code, refused.getMessage(), null));
            return;
        } catch (RuntimeException bad) {
            send(exchange, 200, envelope(400, "Bad request: " + bad.getMessage(), null));
            return;
        }
        if (data == null) {
            send(exchange, 404, envelope(404, "No such endpoint: " + route, null));
        } else if (route.equals("GET /api/config")) {
            JsonObject answer = new JsonObject();
            answer.add("response", envelope(200, "ok", null));
            answer.add("config", data);
            send(exchange, 200, answer);
        } else {
            send(exchange, 200, envelope(200, "ok", data));
        }
    }

    private JsonElement route(String route, Map<String, String> p, String body, String token) {
        String device = p.get("deviceId");
        switch (route) {
            case "GET /api/config": return accounts.config();
            case "GET /api/user/exceed": return accounts.exceed(device);
            case "GET /api/user/info": return accounts.userInfo(device);
            case "POST /api/reward/grant": return accounts.grant(device);
            case "GET /api/questions": return accounts.questions(num(p, "page"), num(p, "size"));
            case "GET /api/withdraw/history": return accounts.withdrawals(device);
            case "POST /api/withdraw": return accounts.withdraw(device, num(p, "amount"));
            case "GET /api/checkin": return accounts.checkInInfo(device);
            case "POST /api/checkin": return accounts.checkIn(device);
            case "POST /api/raffle/draw": return accounts.draw(device);
            case "POST /api/raffle/claim": return accounts.claimPrize(device);
            case "GET /api/cash": return accounts.cashPlan(device);
            case "POST /api/cash/sync":
                int days = p.containsKey("days") ? num(p, "days") : 0;
                return accounts.openCashPlan(device, days > 0 ? days : Accounts.CASH_DAYS);
            case "POST /api/cash/progress": return accounts.advanceCashGroup(device, num(p, "day"));
            case "POST /api/cash/task":
                return accounts.setCashTask(device, num(p, "day"), num(p, "index"), num(p, "status"));
            case "POST /api/cash/add": return accounts.addCash(device, num(p, "amount"));
            case "POST /api/events": return accounts.storeEvents(token, JsonParser.parseString(body).getAsJsonArray());
            default: return null;
        }
    }

    private static int num(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return Integer.parseInt(value);
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("messageInfo", message);
        json.addProperty("serverTime", Instant.now().toEpochMilli());
        if (data != null) {
            json.add("data", data);
        }
        return json;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, JsonElement json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
