/*
 * Flags an error on the card number unless it consists only of ASCII letters and digits.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.api.TValidationResponse;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcarduser2.EbCardUser2Record;

public class shCardNumValidateRtn extends RecordLifecycle {
    @Override
    public TValidationResponse validateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbCardUser2Record rec = new EbCardUser2Record(currentRecord);
        String cardNumber=rec.getCardNumber().getValue();
        // matches tests the whole string, and + needs at least one character, so an empty number,
        // or one with spaces or dashes such as 1234 5678, fails.
        if (!cardNumber.matches("^[a-zA-Z0-9]+$")) {
            rec.getCardNumber().setError("Short Name must be digit or letter");
        }

        return rec.getValidationResponse();
    }
}
