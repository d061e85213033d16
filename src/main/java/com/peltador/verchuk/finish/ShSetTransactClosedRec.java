/*
 * Defaults a transfer record that moves a closed card's money to another card of the same
 * customer. The record's own id is read as a card record id to load the closed card. The target is
 * the card getActiveCard returns for that customer's card ids and the closed card's currency.
 * From, To, Amount and Currency are then filled from the two cards and written back.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.CustomDA;
import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardtransactionuser2.EbCardTransactionUser2Record;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

public class ShSetTransactClosedRec extends RecordLifecycle{
    public ShSetTransactClosedRec() {
    }

    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbCardTransactionUser2Record transactRec = new EbCardTransactionUser2Record(currentRecord);
        CustomDA da = new CustomDA(this);

        EbCardVeRecord closedCard = da.getCardRecord(currentRecordId);
        EbCardVeRecord targetCard = da.getActiveCard(da.getCardIdsByCus(closedCard.getCustomer().getValue(), currentRecordId),
                closedCard.getCurrency().getValue());

        transactRec.setFrom(closedCard.getCardNumber());
        transactRec.setTo(targetCard.getCardNumber());
        // Amount is the closed card's whole balance, so the full balance is what the transfer
        // names.
        transactRec.setAmount(closedCard.getBalance());
        transactRec.setCurrency(closedCard.getCurrency());

        currentRecord.set(transactRec.toStructure());

    }
}
