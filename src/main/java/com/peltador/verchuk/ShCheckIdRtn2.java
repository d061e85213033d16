/*
 * Accepts a record id only when a CUSTOMER record with that id exists, returning it unchanged;
 * otherwise the T24CoreException from getCus propagates out of checkId.
 */
package com.peltador.verchuk;

import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;

public class ShCheckIdRtn2  extends RecordLifecycle {
    public String checkId(String currentRecordId, TransactionContext transactionContext) {
        CustomDA da = new CustomDA(this);
        // throws if no customer exists with this id
        da.getCus(currentRecordId);

        return currentRecordId;
    }
}
