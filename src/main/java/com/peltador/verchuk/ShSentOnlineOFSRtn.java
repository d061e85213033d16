/*
 * During updateRecord, queues one extra input of an empty EB.USER2.CUS.LOAN.ACC.INFO record
 * through version V2 with no authorisers. The transaction entry and its record are appended to
 * transactionData and currentRecords in the same call, so each list gains exactly one entry.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.EbUser2CusLoanAccInfoRecord;

import java.util.List;

public class ShSentOnlineOFSRtn extends RecordLifecycle {
    @Override
    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
        EbUser2CusLoanAccInfoRecord loanAccInfoRec = new EbUser2CusLoanAccInfoRecord(this);

        // Uses the templatehook TransactionData type that updateRecord takes, not the servicehook
        // one used by ShSentOfflineOFSRtn, and sets no source id.
        TransactionData txn = new TransactionData();
        txn.setFunction("INPUT");
        txn.setNumberOfAuthoriser("0");
        // The id comes from GeneratorCusID, drawn again while it names an existing record.
        txn.setTransactionId(new CustomDA(this).getNewRecordId("EB.USER2.CUS.LOAN.ACC.INFO"));
        txn.setVersionId("EB.USER2.CUS.LOAN.ACC.INFO,V2");
        transactionData.add(txn);

        currentRecords.add(loanAccInfoRec.toStructure());
    }
}
