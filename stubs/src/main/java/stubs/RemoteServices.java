// Stand-in for the remote services that the hooks call over HTTP, which cannot be had here: the
// card service (CardApiClient) and the public user list (ShEnquiryHook). It keeps its cards and
// transfers in memory, all in one currency (system property card.currency, default USD), and
// serves the users of stubs/users.json. Started as:
// java -cp 'target/classes:target/lib/*' stubs.RemoteServices [PORT]   (default 8080)
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteServices {
    private record Reply(int status, Object body) {
    }

    private final HttpServer server;
    private final Map<String, JsonObject> cards = new HashMap<>();
    private final List<JsonObject> transfers = new ArrayList<>();
    private final String currency = System.getProperty("card.currency", "USD");

    public RemoteServices(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        RemoteServices services = new RemoteServices(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Card service and user list on http://localhost:" + services.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The card as the service holds it, or null. */
    public synchronized JsonObject card(String number) {
        return cards.get(number);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        try {
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(), body);
        } catch (RuntimeException e) {
            reply = new Reply(400, Map.of("error", String.valueOf(e.getMessage())));
        }
        byte[] bytes = new Gson().toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status(), bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private synchronized Reply answer(String method, String path, String query, JsonObject body) throws IOException {
        if (method.equals("GET") && path.equals("/users")) return new Reply(200, JsonParser.parseString(Files.readString(Path.of("stubs", "users.json"))));
        if (method.equals("POST") && path.equals("/cards")) {
            String number = body.get("cardNumber").getAsString();
            if (cards.containsKey(number)) return new Reply(409, Map.of("error", "Card " + number + " is registered already"));
            cards.put(number, body);
            return new Reply(201, body);
        }
        if (method.equals("POST") && path.equals("/transfers")) return transfer(body);
        String[] parts = path.split("/");
        JsonObject card = parts.length == 4 && parts[1].equals("cards") ? cards.get(parts[2]) : null;
        if (card == null) return new Reply(404, Map.of("error", "No such card or resource: " + path));
        switch (method + " " + parts[3]) {
            case "GET balance":
                return new Reply(200, Map.of("balance", card.get("balance").getAsBigDecimal()));
            case "PUT status":
                card.add("status", body.get("status"));
                return new Reply(200, card);
            case "GET transactions":
                int count = Integer.parseInt(query.replaceFirst("^count=", ""));
                List<JsonObject> own = transfers.stream().filter(transfer -> transfer.get("from").getAsString().equals(parts[2]) || transfer.get("to").getAsString().equals(parts[2])).toList();
                return new Reply(200, own.subList(Math.max(0, own.size() - count), own.size()));
            default:
                return new Reply(404, Map.of("error", "No such resource: " + method + " " + path));
        }
    }

    private Reply transfer(JsonObject body) {
        JsonObject from = cards.get(body.get("from").getAsString());
        JsonObject to = cards.get(body.get("to").getAsString());
        if (from == null || to == null) return new Reply(404, Map.of("error", "Unknown card"));
        BigDecimal amount = body.get("amount").getAsBigDecimal();
        BigDecimal balance = from.get("balance").getAsBigDecimal();
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) return new Reply(400, Map.of("error", "Invalid amount"));
        from.addProperty("balance", balance.subtract(amount));
        to.addProperty("balance", to.get("balance").getAsBigDecimal().add(amount));
        JsonObject transfer = body.deepCopy();
        transfer.addProperty("currency", currency);
        transfer.addProperty("date", LocalDateTime.now().toString());
        transfers.add(transfer);
        return new Reply(200, transfer);
    }
}
