/*
 * Defaults the mnemonic of the current record from the CUSTOMER record whose id equals the current
 * record id; when no such customer exists, getCus throws T24CoreException and nothing is written
 * back.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.EbUser2CusLoanAccInfoRecord;

public class ShSetMnemonicRtn extends RecordLifecycle {
    @Override
    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbUser2CusLoanAccInfoRecord loanAccInfoRec= new EbUser2CusLoanAccInfoRecord(currentRecord);
        CustomDA da = new CustomDA(this);
        loanAccInfoRec.setMnemonic(da.getCus(currentRecordId).getMnemonic());
        currentRecord.set(loanAccInfoRec.toStructure());
    }
}
