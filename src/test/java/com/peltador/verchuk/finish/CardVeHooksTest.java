/*
 * Seeds five cards of customer 7 with different currencies, balances and statuses. Against them it
 * checks the status-setting hooks, the balance check on closing, and the transfer that moves a
 * closed card's money to an active card.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.HostTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CardVeHooksTest extends HostTest {
    @BeforeEach
    void cardsOfOneCustomer() throws IOException {
        // The USD cards are C1 (active, 25), C4 (active, 0) and C5 (closed, 30). The EUR cards are
        // C2 (locked, 10) and C3 (active, 40).
        table("EB.CARD.VE", "{C1: {CARD.NUMBER: '11', CUSTOMER: '7', CURRENCY: USD, BALANCE: '25', STATUS: ACTIVE},"
                + " C2: {CARD.NUMBER: '12', CUSTOMER: '7', CURRENCY: EUR, BALANCE: '10', STATUS: LOCK},"
                + " C3: {CARD.NUMBER: '13', CUSTOMER: '7', CURRENCY: EUR, BALANCE: '40', STATUS: ACTIVE},"
                + " C4: {CARD.NUMBER: '14', CUSTOMER: '7', CURRENCY: USD, BALANCE: '0', STATUS: ACTIVE},"
                + " C5: {CARD.NUMBER: '15', CUSTOMER: '7', CURRENCY: USD, BALANCE: '30', STATUS: CLOSED}}");
    }

    @Test
    void statusVersionsSetTheirStatus() throws Exception {
        assertPrinted(run(hooks(ShSetStatusLocked.class), "EB.CARD.VE", "C1"), "'STATUS':'LOCK'");
        assertPrinted(run(hooks(ShSetStatusActive.class), "EB.CARD.VE", "C2"), "'STATUS':'ACTIVE'");
        assertPrinted(run(hooks(ShSetStatusClosed.class), "EB.CARD.VE", "C3"), "'STATUS':'CLOSED'");
    }

    @Test
    void closingACardWithBalanceNeedsAnActiveCardInItsCurrency() throws Exception {
        String version = hooks(ShSetStatusClosed.class, ShCheckBalanceBeforeClose.class);
        // C1 holds 25 and C4 is another active USD card, so closing C1 only raises an override and
        // the output continues.
        assertEquals("OVERRIDE BALANCE: Card balance != 0", run(version, "EB.CARD.VE", "C1").getFirst());
        // C3 holds 40 and the other EUR card, C2, is locked, so closing C3 is refused with no
        // further output.
        assertEquals(List.of("ERROR Card balance must be 0. No active cards for transfer."), run(version, "EB.CARD.VE", "C3"));
    }

    @Test
    void requestFromClosedCardQueuesItsTransfer() throws Exception {
        List<String> out = run(hooks(ShReqFromClosedCard.class), "EB.CARD.VE", "C5");
        // The transfer is queued under the closed card's own id, C5, with no authorisers.
        assertPrinted(out, "QUEUED EB.CARD.TRANSACTION.USER2,CLOSED INPUT id=C5 authorisers=0");
        // The record added with the input is C5 with STATUS set back to ACTIVE, and all its other
        // fields are kept.
        assertPrinted(out, "ADDED {'CARD.NUMBER':'15','CUSTOMER':'7','CURRENCY':'USD','BALANCE':'30','STATUS':'ACTIVE'}");
    }

    @Test
    void transferFromClosedCardGoesToTheActiveCardInItsCurrency() throws Exception {
        // The amount is C5's whole balance of 30, and the target is card 11, which is active and
        // in USD; this is the only line printed.
        assertEquals(List.of(json("RECORD C5 {'FROM':'15','TO':'11','AMOUNT':'30','CURRENCY':'USD'}")),
                run(hooks(ShSetTransactClosedRec.class), "EB.CARD.TRANSACTION.USER2", "C5"));
    }
}
