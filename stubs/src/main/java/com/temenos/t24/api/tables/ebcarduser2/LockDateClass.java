// Stand-in for the host's API, which the host brings at run time: a row of a card's LOCK.DATE group.
package com.temenos.t24.api.tables.ebcarduser2;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

public class LockDateClass extends TRecord {
    public void setLockDate(String value) { set("LOCK.DATE", value); }

    public TField getUnlockDate() { return field("UNLOCK.DATE"); }

    public void setUnlockDate(String value) { set("UNLOCK.DATE", value); }
}
