/*
 * Returns an account's online actual balance, converted when the given account currency differs
 * from the target. The conversion divides by the mid revaluation rate of the account currency's
 * first market entry, to 34 digits under DECIMAL128.
 */
package com.peltador.verchuk;

import com.temenos.t24.api.hook.system.RecordLifecycle;
import com.temenos.t24.api.records.account.AccountRecord;
import com.temenos.t24.api.records.currency.CurrencyRecord;

import java.math.BigDecimal;
import java.math.MathContext;

public class calculatorAccAmnt {
    private final CustomDA da;

    public calculatorAccAmnt(RecordLifecycle lifecycle) {
        this.da = new CustomDA(lifecycle);
    }

    public BigDecimal calculateBalance(String accountId, String accountCurrency, String targetCurrency) {
        AccountRecord accRec =  da.getAcc(accountId);
        BigDecimal accBal = new BigDecimal(accRec.getOnlineActualBal().getValue());
        // Uses the currency passed in, not the one on the account record; for a balance of 100 and
        // a rate of 0.5 the result is 200.
        if (!accountCurrency.equals(targetCurrency)) {
            CurrencyRecord cur = da.getCcy(accountCurrency);
            BigDecimal midRevalRate = new BigDecimal(cur.getCurrencyMarket().get(0).getMidRevalRate().getValue());
            accBal = accBal.divide(midRevalRate, MathContext.DECIMAL128);
        }
        return accBal;
    }
}
