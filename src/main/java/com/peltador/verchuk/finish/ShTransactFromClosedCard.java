/*
 * Carries out the transfer out of a closed card when its transfer record is updated. Like
 * ShSetTransactClosedRec, it loads the closed card by the record id and the target card through
 * getActiveCard, then refills From, To, Amount and Currency from them. It asks CardApiClient to
 * move the closed card's whole balance. It then queues a zero-authoriser INPUT on the
 * EB.CARD.VE,SETCLOSE version for the same id and adds the transfer record. Any exception is
 * rethrown as a T24CoreException with its message.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.CustomDA;
import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcardtransactionuser2.EbCardTransactionUser2Record;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;

import java.net.http.HttpResponse;
import java.util.List;

public class ShTransactFromClosedCard extends RecordLifecycle{
    public ShTransactFromClosedCard() {
    }


    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
        try {

            EbCardTransactionUser2Record transactRec = new EbCardTransactionUser2Record(currentRecord);
            TransactionData txn = new TransactionData();
            CustomDA da = new CustomDA(this);

            EbCardVeRecord closedCard = da.getCardRecord(currentRecordId);
            EbCardVeRecord targetCard = da.getActiveCard(da.getCardIdsByCus(closedCard.getCustomer().getValue(), currentRecordId),
                    closedCard.getCurrency().getValue());

            // These fields are set from the stored cards, replacing whatever the record held, so
            // the sent transfer and the saved record match.
            transactRec.setFrom(closedCard.getCardNumber());
            transactRec.setTo(targetCard.getCardNumber());
            transactRec.setAmount(closedCard.getBalance());
            transactRec.setCurrency(closedCard.getCurrency());

            HttpResponse<String> response = new CardApiClient()
                    .transferFunds(closedCard.getCardNumber().getValue(),
                            targetCard.getCardNumber().getValue(),
                            closedCard.getBalance().getValue());

            txn.setFunction("INPUT");
            txn.setNumberOfAuthoriser("0");
            txn.setTransactionId(currentRecordId);
            txn.setVersionId("EB.CARD.VE,SETCLOSE");

            transactionData.add(txn);

            currentRecords.add(transactRec.toStructure());

            // The status check runs after transactionData and currentRecords are filled; a non-200
            // response still ends in an exception.
            if (response.statusCode() != 200) {
                throw new T24CoreException("","Record can't de authorized");
            }


        }catch (Exception e){
            throw new T24CoreException("",e.getMessage());
        }

    }
}
