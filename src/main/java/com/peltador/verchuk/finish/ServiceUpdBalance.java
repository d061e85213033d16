/*
 * Keeps stored card balances in line with balances fetched over HTTP. getIds supplies the ids from
 * CustomDA.getActiveCardIds, and postUpdateRequest handles one id at a time. For each id it loads
 * the card record, asks CardApiClient for the balance of its card number and parses the body into
 * a BalanceResponse with Gson. It queues an update transaction only when the two balances differ.
 * Calls share no state, since each builds its own CustomDA, client and Gson.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.CustomDA;
import com.google.gson.Gson;
import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.servicehook.ServiceData;
import com.temenos.t24.api.complex.eb.servicehook.TransactionData;
import com.temenos.t24.api.hook.system.ServiceLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.math.BigDecimal;
import java.net.http.HttpResponse;
import java.util.List;

public class ServiceUpdBalance extends ServiceLifecycle{

    public ServiceUpdBalance() {
    }

    public List<String> getIds(ServiceData serviceData, List<String> controlList) {

        return new CustomDA(this).getActiveCardIds();
    }


    public void postUpdateRequest(String id, ServiceData serviceData, String controlItem,
                                  List<TransactionData> transactionData, List<  TStructure  > records)  {

        try {

            CustomDA da = new CustomDA(this);
            EbCardVeRecord cardRec = da.getCardRecord(id);
            Gson gson = new Gson();
            HttpResponse<String> response = new CardApiClient().getCardBalance(cardRec.getCardNumber().getValue());
            BalanceResponse balanceResponse = gson.fromJson(response.body(), BalanceResponse.class);

            // compareTo ignores scale, so a stored 100.0 and a fetched 100.00 count as equal and
            // queue nothing.
            if (new BigDecimal(cardRec.getBalance().getValue()).compareTo(balanceResponse.getBalance()) !=0 ){


            TransactionData sTxnData = new TransactionData();
                sTxnData.setVersionId("EB.CARD.VE,UPDATE.BALANCE");
                sTxnData.setFunction("INPUT");
                sTxnData.setNumberOfAuthoriser("0");
                sTxnData.setTransactionId(id);
                sTxnData.setSourceId("BULK.OFS");

                transactionData.add(sTxnData);

            }

        }catch (Exception e){}
    }
}
