/*
 * Validates and sends a transfer between two cards named by card number in a transaction record.
 * Both numbers are turned into card record ids and loaded, and the currencies must match. The
 * amount must fit the source balance, and only then is CardApiClient asked to move the amount. The
 * record joins currentRecords only after a 200 response. Every failure, including parse errors,
 * reaches the caller as a T24CoreException carrying the caught message.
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

import java.math.BigDecimal;
import java.net.http.HttpResponse;
import java.util.List;

public class ShTransactionFromTo extends RecordLifecycle{
    public ShTransactionFromTo() {
    }

    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {

        try {

            EbCardTransactionUser2Record transactRec = new EbCardTransactionUser2Record(currentRecord);
            CustomDA da = new CustomDA(this);

            EbCardVeRecord initialCard = da.getCardRecord(da.getCardRecIdByNumber(transactRec.getFrom().getValue()));
            EbCardVeRecord targetCard = da.getCardRecord(da.getCardRecIdByNumber(transactRec.getTo().getValue()));

            // Both values are parsed before any check, so a non-numeric balance or amount fails
            // here and is rethrown by the catch.
            BigDecimal initialBalance = new BigDecimal(initialCard.getBalance().getValue());
            BigDecimal trAmount = new BigDecimal(transactRec.getAmount().getValue());

            // Currency is checked before amount, so a mismatch is reported even when the amount is
            // also invalid. The comparison is exact, so usd and USD differ.
            if (!initialCard.getCurrency().getValue().equals(targetCard.getCurrency().getValue())){
                throw new T24CoreException("","Currency of initial card doesn't match with target card");
            }

            // Rejects a zero balance, a zero or negative amount, or an amount above the balance; with
            // balance 100, amount 100 passes and 100.01 fails.
            if (initialBalance.signum() == 0 || trAmount.compareTo(initialBalance) > 0 || trAmount.signum() <= 0){
                throw new T24CoreException("","Invalid amount");
            }


            // The raw field strings are sent, not the parsed BigDecimal values.
            HttpResponse<String> response = new CardApiClient()
                    .transferFunds(transactRec.getFrom().getValue(),
                            transactRec.getTo().getValue(),
                            transactRec.getAmount().getValue());

            if (response.statusCode() != 200) {
                throw new T24CoreException("","Record can't de authorized");
            }

            currentRecords.add(transactRec.toStructure());

        }catch (Exception e){
            throw new T24CoreException("",e.getMessage());
        }

    }
}
