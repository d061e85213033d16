/*
 * Defaults the status of a card record to exactly the string LOCK by wrapping the incoming
 * structure, setting its status and writing the result back into currentRecord with set for the
 * caller.
 */
package com.peltador.verchuk.finish;

import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

public class ShSetStatusLocked extends RecordLifecycle {

    public ShSetStatusLocked() {
    }

    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {

        EbCardVeRecord cardRec = new EbCardVeRecord(currentRecord);

        cardRec.setStatus("LOCK");
        currentRecord.set(cardRec.toStructure());
    }


}
