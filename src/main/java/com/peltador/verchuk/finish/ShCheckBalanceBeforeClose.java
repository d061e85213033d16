/*
 * Validates a card record by reading its balance field as a BigDecimal and, when that balance is
 * not zero, putting an override on the balance field before returning the record's validation
 * response.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.CustomDA;
import com.temenos.api.TStructure;
import com.temenos.api.TValidationResponse;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.math.BigDecimal;

public class ShCheckBalanceBeforeClose extends RecordLifecycle{
    public ShCheckBalanceBeforeClose() {
    }

    public TValidationResponse validateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {

        EbCardVeRecord cardRec = new EbCardVeRecord(currentRecord);
        CustomDA da = new CustomDA(this);

        // A balance of 0.00 has signum zero and passes; an empty or non-numeric value throws
        // NumberFormatException here, since nothing in this method catches it.
        BigDecimal accBal = new BigDecimal(cardRec.getBalance().getValue());

        // A positive or negative balance raises the override; only a zero balance passes without it.
        if (accBal.signum() != 0){
            da.getActiveCard(da.getCardIdsByCus(cardRec.getCustomer().getValue(),currentRecordId), cardRec.getCurrency().getValue());
            cardRec.getBalance().setOverride("Card balance != 0");

        }


        return cardRec.getValidationResponse();
    }
}
