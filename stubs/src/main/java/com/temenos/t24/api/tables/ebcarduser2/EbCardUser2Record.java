// Stand-in for the host's API, which the host brings at run time: a card of the project's EB.CARD.USER2 table.
package com.temenos.t24.api.tables.ebcarduser2;

import com.temenos.api.TField;
import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

import java.util.List;

public class EbCardUser2Record extends TRecord {
    public EbCardUser2Record(TStructure structure) {
        super(structure);
    }

    public TField getCardNumber() { return field("CARD.NUMBER"); }

    public TField getCardType() { return field("CARD.TYPE"); }

    public TField getCurrency() { return field("CURRENCY"); }

    public TField getBalance() { return field("BALANCE"); }

    public TField getStatus() { return field("STATUS"); }

    public List<LockDateClass> getLockDate() { return group("LOCK.DATE", LockDateClass::new); }

    public void addLockDate(LockDateClass row) { add("LOCK.DATE", row); }

    public void setLockDate(LockDateClass row, int index) { set("LOCK.DATE", row, index); }

    public TField getCloseDate() { return field("CLOSE.DATE"); }

    public void setCloseDate(String value) { set("CLOSE.DATE", value); }
}
