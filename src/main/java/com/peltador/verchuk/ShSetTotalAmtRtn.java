/*
 * Totals the balances of the record's loan accounts and plain accounts in the local currency and
 * stores both sums as text. Each entry's id and stored currency go to
 * calculatorAccAmnt.calculateBalance, which reads the live ACCOUNT balance and converts it when
 * the currency differs. Every entry must therefore already carry a currency, as ShSetCreditCcyRtn
 * writes them. An empty list sums to zero.
 */
package com.peltador.verchuk;

import com.temenos.api.TStructure;
import com.temenos.t24.api.complex.eb.templatehook.TransactionContext;
import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.system.Session;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.AccountClass;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.EbUser2CusLoanAccInfoRecord;
import com.temenos.t24.api.tables.ebuser2cusloanaccinfo.LoanAccountClass;

import java.math.BigDecimal;
import java.util.List;

public class ShSetTotalAmtRtn extends RecordLifecycle {
    @Override
    public void defaultFieldValues(String application, String currentRecordId, TStructure currentRecord, TStructure unauthorisedRecord, TStructure liveRecord, TransactionContext transactionContext) {
        EbUser2CusLoanAccInfoRecord loanAccInfoRec= new EbUser2CusLoanAccInfoRecord(currentRecord);

        Session session = new Session(this);
        String lccy = session.getLocalCurrency();
        List<LoanAccountClass> loanAccList = loanAccInfoRec.getLoanAccount();
        List<AccountClass> accList = loanAccInfoRec.getAccount();

        // One calculator, and so one CustomDA, serves both sums.
        calculatorAccAmnt calculator = new calculatorAccAmnt(this);

        BigDecimal totalLoanAccBal = loanAccList.stream()
                .map(loanAcc -> calculator.calculateBalance(
                        loanAcc.getLoanAccount().getValue(),
                        loanAcc.getLoanCcy().getValue(),
                        lccy))
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        BigDecimal totalAccBal = accList.stream()
                .map(acc-> calculator.calculateBalance(
                        acc.getAccount().getValue(),
                        acc.getAccountCcy().getValue(),
                        lccy))
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        // stripTrailingZeros followed by toPlainString gives 1500 for 1500.00 and 0 for an empty
        // list, never exponent notation.
        loanAccInfoRec.setTotalAccAmt(totalAccBal.stripTrailingZeros().toPlainString());
        loanAccInfoRec.setTotalLoanAmt(totalLoanAccBal.stripTrailingZeros().toPlainString());

        currentRecord.set(loanAccInfoRec.toStructure());
    }
}
