/*
 * Refreshes a card's balance on update. The card number goes to CardApiClient.getCardBalance, and
 * a 200 response body is parsed into a BalanceResponse. Its balance is written into the record's
 * balance field, and the record is added to currentRecords. Any other status or exception becomes
 * a T24CoreException with the caught message.
 */
package com.peltador.verchuk.finish;

import com.google.gson.Gson;
import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.net.http.HttpResponse;
import java.util.List;

public class ShUpdateCardBalance extends RecordLifecycle{

    public ShUpdateCardBalance() {
    }

    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
        try {
            EbCardVeRecord cardRec = new EbCardVeRecord(currentRecord);

            Gson gson = new Gson();
            HttpResponse<String> response = new CardApiClient().getCardBalance(cardRec.getCardNumber().getValue());
            // The status is checked before parsing, so a non-200 body is never read.
            if (response.statusCode() != 200) {
                throw new T24CoreException("","Record can't de authorized");
            }
            BalanceResponse balanceResponse = gson.fromJson(response.body(), BalanceResponse.class);
            // String.valueOf keeps the BigDecimal's scale, so a fetched 12.50 is stored as 12.50,
            // not 12.5.
            cardRec.setBalance(String.valueOf(balanceResponse.getBalance()));
            currentRecords.add(cardRec.toStructure());

        }catch (Exception e){
            throw new T24CoreException("",e.getMessage());
        }

    }
}
