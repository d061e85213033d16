/*
 * Runs EB.CARD.USER2 hooks one at a time through run, passing the hook list, the application, a
 * record id and FIELD=VALUE inputs. Each test checks the printed lines: RECORD for a committed
 * record, ERROR for a refusal, OVERRIDE for a warning. The status test depends on the temporary
 * record store keeping what each run commits, because every run starts from the record the
 * previous run left.
 */
package com.peltador.verchuk;

import org.junit.jupiter.api.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CardUser2HooksTest extends HostTest {
    @Test
    void checkIdAcceptsEightCharactersStartingWith22222() throws Exception {
        // "22222001" has eight characters and starts with 22222, so it commits; "2222201" has only
        // seven, so the only output is the error line.
        assertPrinted(run(hooks(shCheckIdRtn.class), "EB.CARD.USER2", "22222001"), "RECORD 22222001 {}");
        assertEquals(List.of("ERROR Invalid Record ID: 2222201"), run(hooks(shCheckIdRtn.class), "EB.CARD.USER2", "2222201"));
    }

    @Test
    void negativeBalanceIsRefusedForDebitCardsOnly() throws Exception {
        String version = hooks(shBalanceValidateRtn.class);
        // On a DEBIT card a balance of -5 is refused, and the message is prefixed with the field
        // name BALANCE.
        assertEquals(List.of("ERROR BALANCE: Balance should be positive"), run(version, "EB.CARD.USER2", "22222001", "CARD.TYPE=DEBIT", "BALANCE=-5"));
        // The same -5 on a CREDIT card passes the check and the record commits.
        assertPrinted(run(version, "EB.CARD.USER2", "22222001", "CARD.TYPE=CREDIT", "BALANCE=-5"), "RECORD");
    }

    @Test
    void cardNumberMustBeLettersOrDigits() throws Exception {
        assertEquals(List.of("ERROR CARD.NUMBER: Short Name must be digit or letter"),
                run(hooks(shCardNumValidateRtn.class), "EB.CARD.USER2", "22222001", "CARD.NUMBER=5100-0001"));
    }

    @Test
    void foreignCurrencyRaisesAnOverrideAndTheInputGoesAhead() throws Exception {
        List<String> out = run(hooks(shCheckCcyRtn.class), "EB.CARD.USER2", "22222001", "CURRENCY=EUR");
        // The override is printed first, and the input still commits with the foreign currency
        // kept.
        assertEquals("OVERRIDE CURRENCY: Currency can’t be EUR", out.getFirst());
        assertPrinted(out, "RECORD 22222001 {'CURRENCY':'EUR'}");
    }

    @Test
    void statusOpensAndClosesLockPeriodsAndFreezesAClosedCard() throws Exception {
        String version = hooks(shCheckStatusRtn.class);
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // This first LOCK opens a lock period.
        run(version, "EB.CARD.USER2", "22222001", "STATUS=LOCK");
        // A second LOCK must not open another period, so the group still has a single row with
        // only LOCK.DATE set.
        assertPrinted(run(version, "EB.CARD.USER2", "22222001", "STATUS=LOCK"), "'LOCK.DATE':[{'LOCK.DATE':'" + today + "'}]");
        // ACTIVE closes the open period by adding today's UNLOCK.DATE to that same row.
        assertPrinted(run(version, "EB.CARD.USER2", "22222001", "STATUS=ACTIVE"), "[{'LOCK.DATE':'" + today + "','UNLOCK.DATE':'" + today + "'}]");
        assertPrinted(run(version, "EB.CARD.USER2", "22222001", "STATUS=CLOSED"), "'CLOSE.DATE':'" + today + "'");
        // Once the card is CLOSED, any further status input is refused outright.
        assertEquals(List.of("ERROR Record status is closed. The record is not available for modification."),
                run(version, "EB.CARD.USER2", "22222001", "STATUS=ACTIVE"));
        // Here the last lock period is already closed, so ACTIVE leaves the group unchanged and
        // adds no row.
        table("EB.CARD.USER2", "{22222002: {STATUS: ACTIVE, LOCK.DATE: [{LOCK.DATE: '20240101', UNLOCK.DATE: '20240102'}]}}");
        assertPrinted(run(version, "EB.CARD.USER2", "22222002", "STATUS=ACTIVE"), "[{'LOCK.DATE':'20240101','UNLOCK.DATE':'20240102'}]");
    }
}
