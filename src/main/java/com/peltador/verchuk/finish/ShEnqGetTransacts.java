/*
 * Produces enquiry rows of card transactions fetched over HTTP. The first two filter values go to
 * CardApiClient.getCardTransactions, and the JSON body is read as a list of TransactionResponse.
 * Each element becomes one string of fields joined by a tilde. A second filter value of "0" yields
 * no rows without any request, and any exception yields the single row "Records not found".
 */
package com.peltador.verchuk.finish;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.temenos.t24.api.complex.eb.enquiryhook.EnquiryContext;
import com.temenos.t24.api.complex.eb.enquiryhook.FilterCriteria;
import com.temenos.t24.api.hook.system.Enquiry;

import java.net.http.HttpResponse;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class ShEnqGetTransacts extends Enquiry{

    public ShEnqGetTransacts() {
    }

    public List<String> setIds(List<FilterCriteria> filterCriteria, EnquiryContext enquiryContext)  {
        try {


            // Needs at least two filter criteria; with fewer, get(1) throws and the catch returns
            // the not-found row.
            if ("0".equals(filterCriteria.get(1).getValue())){
                return new ArrayList<String>();
            }


            HttpResponse<String> response = new CardApiClient()
                    .getCardTransactions(filterCriteria.getFirst().getValue(),
                    filterCriteria.get(1).getValue());

            // The adapter is registered so the body's LocalDateTime fields can be read.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                    .create();


            List<TransactionResponse> transacts = gson
                    .fromJson(response.body(),
                            new TypeToken<List<TransactionResponse>>(){}.getType());

            // Each row is index~from~to~amount~currency; a null amount or currency is written as
            // the text null.
            return transacts.stream()
                    .map(transact ->  String.join("~",
                            String.valueOf(transacts.indexOf(transact)),
                            transact.getFrom(),
                            transact.getTo(),
                            String.valueOf(transact.getAmount()),
                            String.valueOf(transact.getCurrency())))
                    .collect(Collectors.toList());
        }

        catch (Exception e){
            return Collections.singletonList("Records not found");
        }
    }
}
