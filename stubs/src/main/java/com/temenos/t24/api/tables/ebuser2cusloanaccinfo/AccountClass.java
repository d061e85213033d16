// Stand-in for the host's API, which the host brings at run time: a row of the ACCOUNT group.
package com.temenos.t24.api.tables.ebuser2cusloanaccinfo;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

public class AccountClass extends TRecord {
    public TField getAccount() { return field("ACCOUNT"); }

    public void setAccount(String value) { set("ACCOUNT", value); }

    public TField getAccountCcy() { return field("ACCOUNT.CCY"); }

    public void setAccountCcy(String value) { set("ACCOUNT.CCY", value); }
}
