/*
 * Raises an override, not an error, on the currency field when the card currency differs from the
 * session's local currency.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.api.TValidationResponse;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.system.Session;
import com.temenos.t24.api.tables.ebcarduser2.EbCardUser2Record;

public class shCheckCcyRtn extends RecordLifecycle {
    @Override
    public TValidationResponse validateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbCardUser2Record rec = new EbCardUser2Record(currentRecord);
        String ccy =  rec.getCurrency().getValue();
        Session session = new Session(this);
        String lccy = session.getLocalCurrency();

        // The comparison is exact and case-sensitive, and the override text names the card
        // currency rather than the local one.
        if (!ccy.equals(lccy)){
            rec.getCurrency().setOverride(String.format("Currency can’t be %s", ccy));
        }
        return rec.getValidationResponse();
    }
}
