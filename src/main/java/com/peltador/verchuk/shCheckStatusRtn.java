/*
 * Keeps a card's lock history and close date in step with its status when the record is defaulted.
 * Once the live record has a close date, any change is refused with T24CoreException. Otherwise,
 * LOCK appends a lock entry, ACTIVE stamps the unlock date on the open entry and CLOSED sets the
 * close date. Each stamp is the system date written as eight digits: year, month, day.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.tables.ebcarduser2.EbCardUser2Record;
import com.temenos.t24.api.tables.ebcarduser2.LockDateClass;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class shCheckStatusRtn extends RecordLifecycle {
    @Override
    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbCardUser2Record rec = new EbCardUser2Record(currentRecord);
        EbCardUser2Record preRec = new EbCardUser2Record(liveRecord);
        String status = rec.getStatus().getValue();
        List<LockDateClass> lockDates = rec.getLockDate();
        // Taken from the JVM system clock.
        LocalDate today = LocalDate.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        String dateString = today.format(formatter);

        // The close date is read from the live record, so the change that first sets CLOSED is
        // still accepted; only changes after it are refused.
        if (preRec.getCloseDate().getValue().isEmpty()) {
            // A lock period opens only when there is none or the last one has an unlock date, and
            // ACTIVE closes only an open one, so a repeated LOCK or ACTIVE changes nothing.
            if (status.equals("LOCK") && (lockDates.isEmpty() || !lockDates.get(lockDates.size() - 1).getUnlockDate().getValue().isEmpty())){
                LockDateClass lockDateEl = new LockDateClass();
                lockDateEl.setLockDate(dateString);
                rec.addLockDate(lockDateEl);
                currentRecord.set(rec.toStructure());
            } else if (status.equals("ACTIVE") && lockDates.size() != 0 && lockDates.get(lockDates.size() - 1).getUnlockDate().getValue().isEmpty()) {
                // Edits the last entry and writes it back at the same index, so earlier lock
                // periods stay untouched.
                LockDateClass lockDateEl = lockDates.get(lockDates.size() - 1);
                lockDateEl.setUnlockDate(dateString);
                rec.setLockDate(lockDateEl, lockDates.size() - 1);
                currentRecord.set(rec.toStructure());
            } else if (status.equals("CLOSED")){
                rec.setCloseDate(dateString);
                currentRecord.set(rec.toStructure());
            }
        }else {
            throw new T24CoreException("", "Record status is closed. The record is not available for modification.");
        }
    }
}
