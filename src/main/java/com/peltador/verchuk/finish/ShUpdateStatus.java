/*
 * Pushes a card's new status to CardApiClient on update, unless the stored live record is already
 * CLOSED, in which case the update is rejected. A 200 response adds the record to currentRecords.
 * Any other status or exception becomes a T24CoreException carrying the caught message.
 */
package com.peltador.verchuk.finish;

import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.net.http.HttpResponse;
import java.util.List;

public class ShUpdateStatus extends RecordLifecycle{
    public ShUpdateStatus() {

    }
    private static final String STATUS_CLOSED = "CLOSED";
    private static final String ERROR_MESSAGE = "Card status is already closed.";

    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
        try {
            EbCardVeRecord cardRec = new EbCardVeRecord(currentRecord);
            // The check reads the live record's status, not the incoming one. A card can be
            // changed to CLOSED once, but once it is stored as CLOSED any later update is refused.
            EbCardVeRecord liveCardRec = new EbCardVeRecord(liveRecord);

            String liveStatus = liveCardRec.getStatus().getValue();

            // Exact match only; a live status of closed in lower case is not blocked.
            if (liveStatus.equals(STATUS_CLOSED)) {

                throw new T24CoreException("",ERROR_MESSAGE);
            }

            HttpResponse<String> response = new CardApiClient().updateCardStatus(cardRec.getCardNumber().getValue(),cardRec.getStatus().getValue());

            if (response.statusCode() != 200) {
                throw new T24CoreException("","Record can't de authorized");
            }

            currentRecords.add(cardRec.toStructure());


        }
        catch (Exception e){
            throw new T24CoreException("",e.getMessage());
        }
    }
}
