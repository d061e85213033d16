/*
 * Builds enquiry rows from a JSON user list fetched over HTTP from the URL in system property
 * users.url, or from a fixed default. Gson parses the body into MyCustomer objects, which are
 * filtered by the first filter criterion's numeric value and operand. Each kept user becomes one
 * row of fields joined by tildes. Any exception along the way, including a failed request, bad
 * JSON or an empty criteria list, makes the result a single entry holding the exception message.
 */
package com.peltador.verchuk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.temenos.t24.api.complex.eb.enquiryhook.EnquiryContext;
import com.temenos.t24.api.complex.eb.enquiryhook.FilterCriteria;
import com.temenos.t24.api.hook.system.Enquiry;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class ShEnquiryHook extends Enquiry {
    public List<String> setIds(List<FilterCriteria> filterCriteria, EnquiryContext enquiryContext) {
        try {
            Gson gson = new Gson();
            HttpClient client = HttpClient.newHttpClient();
            HttpRequest request = HttpRequest.newBuilder()
                    .uri(URI.create(System.getProperty("users.url", "https://jsonplaceholder.typicode.com/users")))
                    .GET()
                    .build();
            HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
            Type userListType = new TypeToken<List<MyCustomer>>() {}.getType();
            List<MyCustomer> users = gson.fromJson(response.body(), userListType);

            FilterCriteria cusIdOp = filterCriteria.getFirst();

            return users.stream()
                    .filter(user -> {
                        // Parsed again for every user; a non-numeric value throws
                        // NumberFormatException, which the outer catch turns into the one-entry
                        // message list.
                        long targetValue = Integer.parseInt(cusIdOp.getValue());
                        // Operand 1 keeps equal ids, 3 smaller ones, 4 larger ones and 5 different
                        // ones; any other operand keeps every user, so with value 5 and operand 3
                        // only ids below 5 pass.
                        switch (cusIdOp.getOperand()) {
                            case "1":
                                return user.getId() == targetValue;
                            case "3":
                                return user.getId() < targetValue;
                            case "4":
                                return user.getId() > targetValue;
                            case "5":
                                return user.getId() != targetValue;
                            default:
                                return true;
                        }
                    })
                    .map(user -> String.join("~",
                            String.valueOf(user.getId()),
                            user.getName(),
                            user.getUsername(),
                            user.getEmail(),
                            user.getAddress().getStreet(),
                            user.getPhone(),
                            user.getWebsite()))
                    .collect(Collectors.toList());
        } catch (Exception e) {
            return Collections.singletonList(e.getMessage());
        }
    }
}
