/*
 * Sends five kinds of request to the card service over HTTP. Each public method builds a path,
 * plus a map body for POST and PUT, and passes them to send. send serialises the map with Gson and
 * makes a blocking call on the client's single HttpClient. The response comes back unparsed and
 * its status code is not checked here, so callers decide what a non-2xx answer means.
 */
package com.peltador.verchuk.finish;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

/**
 * Client of the remote card service, whose base URL is the system property card.api.url. Bodies
 * are JSON; each call returns the service's response as it came.
 */
public class CardApiClient {
    /**
     * Read once, when the client is constructed, so setting card.api.url afterwards does not
     * affect an existing instance; the localhost default applies only when the property is unset.
     */
    private final String baseUrl = System.getProperty("card.api.url", "http://localhost:8080");
    private final HttpClient client = HttpClient.newHttpClient();

    public HttpResponse<String> registerCard(String cardNumber, String holderName, String balance) throws IOException, InterruptedException {
        // The balance string becomes a BigDecimal so the JSON carries a number; a non-numeric
        // string throws NumberFormatException, and Map.of throws on a null argument, both before
        // any request is made.
        return send("POST", "/cards", Map.of("cardNumber", cardNumber, "holderName", holderName, "balance", new BigDecimal(balance)));
    }

    public HttpResponse<String> getCardBalance(String cardNumber) throws IOException, InterruptedException {
        return send("GET", "/cards/" + cardNumber + "/balance", null);
    }

    public HttpResponse<String> updateCardStatus(String cardNumber, String status) throws IOException, InterruptedException {
        return send("PUT", "/cards/" + cardNumber + "/status", Map.of("status", status));
    }

    public HttpResponse<String> transferFunds(String from, String to, String amount) throws IOException, InterruptedException {
        // The amount is parsed the same way, so "10" is sent as the JSON number 10.
        return send("POST", "/transfers", Map.of("from", from, "to", to, "amount", new BigDecimal(amount)));
    }

    public HttpResponse<String> getCardTransactions(String cardNumber, String count) throws IOException, InterruptedException {
        return send("GET", "/cards/" + cardNumber + "/transactions?count=" + count, null);
    }

    private HttpResponse<String> send(String method, String path, Map<String, Object> body) throws IOException, InterruptedException {
        // The JSON content type is sent even on GET requests, which have no body; a null body
        // selects noBody rather than the string "null".
        HttpRequest request = HttpRequest.newBuilder(URI.create(baseUrl + path))
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(new Gson().toJson(body)))
                .build();
        // Blocks until the whole body has been read as a string; a refused connection surfaces as
        // an IOException, which callers must handle.
        return client.send(request, HttpResponse.BodyHandlers.ofString());
    }
}
