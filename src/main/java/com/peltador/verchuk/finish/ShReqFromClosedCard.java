/*
 * On update, sets the card record's status to ACTIVE, queues a zero-authoriser INPUT transaction
 * through the EB.CARD.TRANSACTION.USER2,CLOSED version and adds the changed record to
 * currentRecords. Any exception is rethrown as a T24CoreException carrying its message.
 */
package com.peltador.verchuk.finish;

import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.util.List;

public class ShReqFromClosedCard extends RecordLifecycle{
    public ShReqFromClosedCard() {
    }


    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
        try {
            EbCardVeRecord cardRec = new EbCardVeRecord(currentRecord);
            cardRec.setStatus("ACTIVE");

                TransactionData txn = new TransactionData();

                txn.setFunction("INPUT");
                txn.setNumberOfAuthoriser("0");
                // The transaction gets the card's own id; ShSetTransactClosedRec and
                // ShTransactFromClosedCard read that id back as a card record id to find the
                // closed card.
                txn.setTransactionId(currentRecordId);
                txn.setVersionId("EB.CARD.TRANSACTION.USER2,CLOSED");

                transactionData.add(txn);



            currentRecords.add(cardRec.toStructure());


        }catch (Exception e){
            throw new T24CoreException("",e.getMessage());
        }
    }



}
