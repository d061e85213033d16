/*
 * Registers a card with CardApiClient when the card record is updated, sending its card number,
 * the first short name of its customer and its balance. A 201 response adds the record to
 * currentRecords. Any other status, and any exception on the way, ends in a T24CoreException with
 * the same message, so the caller sees one error for all failures.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.CustomDA;
import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.net.http.HttpResponse;
import java.util.List;

public class ShRegCard extends RecordLifecycle{

    public ShRegCard() {
    }

    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
        try {

            EbCardVeRecord cardRec = new EbCardVeRecord(currentRecord);
            CustomDA da = new CustomDA(this);

          HttpResponse<String> response = new CardApiClient()
                  .registerCard(cardRec.getCardNumber().getValue(),
                  da.getCus(cardRec.getCustomer().getValue()).getShortName().getFirst().getValue(),
                  cardRec.getBalance().getValue());

            // Only 201 is accepted, so a 200 response takes the exception path.
            if (response.statusCode() == 201) {

                currentRecords.add(cardRec.toStructure());
            } else {
                throw new T24CoreException("","Record can't de authorized");
                }



        }catch (Exception e){
            throw new T24CoreException("","Record can't de authorized");
        }
    }
}
