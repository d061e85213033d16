// Stand-in for the host's API, which the host brings at run time: a row of the LOAN.ACCOUNT group.
package com.temenos.t24.api.tables.ebuser2cusloanaccinfo;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

public class LoanAccountClass extends TRecord {
    public TField getLoanAccount() { return field("LOAN.ACCOUNT"); }

    public void setLoanAccount(TField value) { set("LOAN.ACCOUNT", value.getValue()); }

    public TField getLoanCcy() { return field("LOAN.CCY"); }

    public void setLoanCcy(TField value) { set("LOAN.CCY", value.getValue()); }
}
