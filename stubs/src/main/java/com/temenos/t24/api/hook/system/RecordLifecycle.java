// Stand-in for the host's API, which the host brings at run time: the base of the hooks that the host calls while a record is input and committed.
package com.temenos.t24.api.hook.system;

import com.temenos.api.TStructure;
import com.temenos.api.TValidationResponse;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.complex.eb.templatehook.TransactionData;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.List;

public class RecordLifecycle extends T24Context {
    public String checkId(String currentRecordId, TransactionContext transactionContext) {
        return currentRecordId;
    }

    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
    }

    public TValidationResponse validateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        return new TValidationResponse();
    }

    public void updateRecord(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext, List<TransactionData> transactionData, List<TStructure> currentRecords) {
    }

    public void postUpdateRequest(String application, String currentRecordId, TStructure currentRecord, List<com.temenos.t24.api.complex.eb.servicehook.TransactionData> transactionData, List<TStructure> currentRecords, TransactionContext transactionContext) {
    }
}
