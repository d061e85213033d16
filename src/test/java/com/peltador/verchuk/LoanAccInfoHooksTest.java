/*
 * Runs six hooks of the EB.USER2.CUS.LOAN.ACC.INFO version together against a customer seeded with
 * accounts, exchange rates and arrangements. It then checks the single committed record and the
 * two inputs the hooks queue after it. Totals are in the local currency, USD, which HostTest seeds
 * in the COMPANY table.
 */
package com.peltador.verchuk;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

class LoanAccInfoHooksTest extends HostTest {
    private final String version = hooks(ShCheckIdRtn2.class, ShSetMnemonicRtn.class, ShSetCreditCcyRtn.class,
            ShSetTotalAmtRtn.class, ShSentOnlineOFSRtn.class, ShSentOfflineOFSRtn.class);

    @BeforeEach
    void customerWithAccountsAndALoan() throws IOException {
        table("CUSTOMER", "{100100: {MNEMONIC: IVANOV}}");
        // Account 20001 belongs to another customer, so it must not appear. Account 10003 is the
        // account linked to the lending arrangement AA2, so it is expected under LOAN.ACCOUNT and
        // not under ACCOUNT.
        table("ACCOUNT", "{10001: {CUSTOMER: 100100, CURRENCY: USD, ONLINE.ACTUAL.BAL: '1500.00'},"
                + " 20001: {CUSTOMER: 100200, CURRENCY: USD, ONLINE.ACTUAL.BAL: '9'},"
                + " 10002: {CUSTOMER: 100100, CURRENCY: EUR, ONLINE.ACTUAL.BAL: '1000'},"
                + " 10003: {CUSTOMER: 100100, CURRENCY: USD, ONLINE.ACTUAL.BAL: '-5000'}}");
        // The only rate is EUR on market 1, with MID.REVAL.RATE 0.8.
        table("CURRENCY", "{EUR: {CURRENCY.MARKET: [{CURRENCY.MARKET: '1', MID.REVAL.RATE: '0.8'}]}}");
        table("AA.CUSTOMER.ARRANGEMENT", "{100100: {PRODUCT.LINE: [{PRODUCT.LINE: ACCOUNTS, ARRANGEMENT: [{ARRANGEMENT: AA1}]},"
                + " {PRODUCT.LINE: LENDING, ARRANGEMENT: [{ARRANGEMENT: AA2}]}]}}");
        table("AA.ARRANGEMENT", "{AA2: {LINKED.APPL: [{LINKED.APPL: ACCOUNT, LINKED.APPL.ID: '10003'}]}}");
    }

    @Test
    void versionFillsAccountsLoansAndLocalTotalsAndQueuesItsInputs() throws Exception {
        List<String> out = run(version, "EB.USER2.CUS.LOAN.ACC.INFO", "100100");
        // TOTAL.ACC.AMT is 1500 USD plus 1000 EUR divided by 0.8, that is 1500 + 1250 = 2750.
        // TOTAL.LOAN.AMT is the balance of loan account 10003, -5000.
        assertEquals(json("RECORD 100100 {'MNEMONIC':'IVANOV','LOAN.ACCOUNT':[{'LOAN.ACCOUNT':'10003','LOAN.CCY':'USD'}],"
                + "'ACCOUNT':[{'ACCOUNT':'10001','ACCOUNT.CCY':'USD'},{'ACCOUNT':'10002','ACCOUNT.CCY':'EUR'}],"
                + "'TOTAL.ACC.AMT':'2750','TOTAL.LOAN.AMT':'-5000'}"), out.getFirst());
        // Two inputs are queued: V2 with an empty source and V3 with BULK.OFS. Each id is 1
        // followed by five digits, and each is followed by an ADDED line with an empty record.
        assertLinesMatch(List.of("QUEUED EB.USER2.CUS.LOAN.ACC.INFO,V2 INPUT id=1\\d{5} authorisers=0 source=",
                "QUEUED EB.USER2.CUS.LOAN.ACC.INFO,V3 INPUT id=1\\d{5} authorisers=0 source=BULK.OFS",
                "ADDED {}", "ADDED {}"), out.subList(1, out.size()));
    }

    @Test
    void unknownCustomerIsRefused() throws Exception {
        // The trailing space is part of the expected message.
        assertEquals(List.of("ERROR CustomerRecord not found "), run(version, "EB.USER2.CUS.LOAN.ACC.INFO", "100999"));
    }
}
