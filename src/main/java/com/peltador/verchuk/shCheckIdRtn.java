/*
 * Accepts only eight-character record ids that start with 22222; any other id throws
 * T24CoreException with the id in the message.
 */
package com.peltador.verchuk;

import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;

public class shCheckIdRtn extends RecordLifecycle {
    @Override
    public String checkId(String currentRecordId, TransactionContext transactionContext) {
        String errMessage = String.format("Invalid Record ID: %s", currentRecordId);

        // Length is checked first so substring(0, 5) cannot go out of range; 22222123 passes,
        // 2222212 fails here and 12222123 fails the prefix test.
        if (currentRecordId.length() != 8) {
            throw new T24CoreException("", errMessage);
        }

        if (!currentRecordId.substring(0 ,5).equals("22222")){
            throw new T24CoreException("", errMessage);
        }

        return currentRecordId;
    }
}
