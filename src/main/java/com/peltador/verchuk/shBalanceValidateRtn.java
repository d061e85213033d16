/*
 * Rejects a negative balance on DEBIT and VIRTUAL cards by flagging an error on the balance field;
 * other card types may go below zero.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.api.TValidationResponse;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcarduser2.EbCardUser2Record;

public class shBalanceValidateRtn extends RecordLifecycle {
    @Override
    public TValidationResponse validateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbCardUser2Record rec = new EbCardUser2Record(currentRecord);
        String cardType = rec.getCardType().getValue();
        String balance = rec.getBalance().getValue();

        // The sign is read from the text, so any value starting with a minus, even -0, is flagged.
        if ((cardType.equals("DEBIT") ||  cardType.equals("VIRTUAL")) && balance.startsWith("-")) {
            rec.getBalance().setError("Balance should be positive");
        }

        return rec.getValidationResponse();
    }
}
