// Stand-in for the host's API, which the host brings at run time: an account (ACCOUNT).
package com.temenos.t24.api.records.account;

import com.temenos.api.TField;
import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

public class AccountRecord extends TRecord {
    public AccountRecord(TStructure structure) {
        super(structure);
    }

    public TField getOnlineActualBal() { return field("ONLINE.ACTUAL.BAL"); }

    public TField getCurrency() { return field("CURRENCY"); }
}
