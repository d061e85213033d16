// Stand-in for the host's API, which the host brings at run time: a customer's accounts and loans, the project's EB.USER2.CUS.LOAN.ACC.INFO table.
package com.temenos.t24.api.tables.ebuser2cusloanaccinfo;

import com.temenos.api.TField;
import com.temenos.api.TRecord;
import com.temenos.api.TStructure;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.List;

public class EbUser2CusLoanAccInfoRecord extends TRecord {
    public EbUser2CusLoanAccInfoRecord(TStructure structure) {
        super(structure);
    }

    public EbUser2CusLoanAccInfoRecord(T24Context context) { }

    public void setMnemonic(TField value) { set("MNEMONIC", value.getValue()); }

    public List<AccountClass> getAccount() { return group("ACCOUNT", AccountClass::new); }

    public void addAccount(AccountClass row) { add("ACCOUNT", row); }

    public List<LoanAccountClass> getLoanAccount() { return group("LOAN.ACCOUNT", LoanAccountClass::new); }

    public void addLoanAccount(LoanAccountClass row) { add("LOAN.ACCOUNT", row); }

    public void setTotalAccAmt(String value) { set("TOTAL.ACC.AMT", value); }

    public void setTotalLoanAmt(String value) { set("TOTAL.LOAN.AMT", value); }
}
