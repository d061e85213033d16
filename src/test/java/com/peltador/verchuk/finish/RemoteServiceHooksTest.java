/*
 * Starts the stub services on a free port and points the card client and the user list at them
 * through system properties. It then seeds customer 7's cards and registers C1, C4 and C5 with
 * ShRegCard. Each test checks both the printed lines and the card state the stub holds. C3 is left
 * unregistered on purpose, so later calls on card 13 meet a card the service does not know.
 */
package com.peltador.verchuk.finish;

import com.peltador.verchuk.HostTest;
import com.peltador.verchuk.ShEnquiryHook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.RemoteServices;

import java.io.IOException;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RemoteServiceHooksTest extends HostTest {
    private RemoteServices services;

    @BeforeEach
    void startServicesAndRegisterCards() throws Exception {
        // Port 0 lets the stub choose a free port, which port() then reports. The properties are
        // set before any hook runs, because CardApiClient reads its URL only when it is
        // constructed.
        services = new RemoteServices(0);
        System.setProperty("card.api.url", "http://localhost:" + services.port());
        System.setProperty("users.url", "http://localhost:" + services.port() + "/users");
        table("CUSTOMER", "{'7': {SHORT.NAME: ['Olena Koval']}}");
        table("EB.CARD.VE", "{C1: {CARD.NUMBER: '11', CUSTOMER: '7', CURRENCY: USD, BALANCE: '25', STATUS: ACTIVE},"
                + " C3: {CARD.NUMBER: '13', CUSTOMER: '7', CURRENCY: EUR, BALANCE: '40', STATUS: ACTIVE},"
                + " C4: {CARD.NUMBER: '14', CUSTOMER: '7', CURRENCY: USD, BALANCE: '0', STATUS: ACTIVE},"
                + " C5: {CARD.NUMBER: '15', CUSTOMER: '7', CURRENCY: USD, BALANCE: '30', STATUS: CLOSED}}");
        for (String id : List.of("C1", "C4", "C5")) assertPrinted(run(hooks(ShRegCard.class), "EB.CARD.VE", id), "ADDED");
    }

    @AfterEach
    void stopServices() {
        // Stopping the stub after each test means every test gets a fresh service with no cards
        // left from earlier tests.
        services.stop();
    }

    private String balance(String cardNumber) {
        // Reads the stub's stored JSON for the card directly, without going through any hook.
        return services.card(cardNumber).get("balance").getAsString();
    }

    private List<String> transfer(String from, String to, String amount) throws ReflectiveOperationException {
        return run(hooks(ShTransactionFromTo.class), "EB.CARD.TRANSACTION.USER2", "T1", "FROM=" + from, "TO=" + to, "AMOUNT=" + amount);
    }

    private static List<String> userIds(String operand, String value) throws ReflectiveOperationException {
        // Keeps only the first "~"-separated column of each row, the user id.
        return run(hooks(ShEnquiryHook.class), "ID", operand, value).stream().map(row -> row.split("~")[0]).toList();
    }

    @Test
    void registerCardRefusesANumberAlreadyRegistered() throws Exception {
        assertEquals("Olena Koval", services.card("11").get("holderName").getAsString());
        // Card number 11 is already on the service, so registering C1 a second time is refused.
        assertEquals(List.of("ERROR Record can't de authorized"), run(hooks(ShRegCard.class), "EB.CARD.VE", "C1"));
    }

    @Test
    void statusChangeReachesTheServiceUnlessTheCardIsClosed() throws Exception {
        assertPrinted(run(hooks(ShSetStatusLocked.class, ShUpdateStatus.class), "EB.CARD.VE", "C1"), "ADDED");
        assertEquals("LOCK", services.card("11").get("status").getAsString());
        // C5 is CLOSED, so it is refused before the service is called.
        assertEquals(List.of("ERROR Card status is already closed."), run(hooks(ShUpdateStatus.class), "EB.CARD.VE", "C5"));
    }

    @Test
    void transferMovesTheAmountAndRefusesBeforeAnyCall() throws Exception {
        assertPrinted(transfer("11", "14", "10"), "ADDED {'FROM':'11','TO':'14','AMOUNT':'10'}");
        // Card 11 goes from 25 to 15, and card 14 from 0 to 10.
        assertEquals(List.of("15", "10"), List.of(balance("11"), balance("14")));
        // Card 13 is in EUR and card 11 in USD, so the transfer is refused on the mismatch.
        assertEquals(List.of("ERROR Currency of initial card doesn't match with target card"), transfer("11", "13", "5"));
        // 26 exceeds the balance of card 11, and -5 below is negative; both give the same message.
        assertEquals(List.of("ERROR Invalid amount"), transfer("11", "14", "26"));
        assertEquals(List.of("ERROR Invalid amount"), transfer("11", "14", "-5"));
        // The balance is still 15, which shows the three refused transfers never reached the
        // service.
        assertEquals("15", balance("11"));
    }

    @Test
    void closedCardMovesItsWholeBalanceAndQueuesItsClose() throws Exception {
        List<String> out = run(hooks(ShTransactFromClosedCard.class), "EB.CARD.TRANSACTION.USER2", "C5");
        assertPrinted(out, "QUEUED EB.CARD.VE,SETCLOSE INPUT id=C5 authorisers=0");
        assertPrinted(out, "ADDED {'FROM':'15','TO':'11','AMOUNT':'30','CURRENCY':'USD'}");
        // Worked values: C5's 30 moves to card 11, so 25 + 30 = 55 there and 0 on card 15.
        assertEquals(List.of("0", "55"), List.of(balance("15"), balance("11")));
    }

    @Test
    void balanceUpdatesFollowTheService() throws Exception {
        transfer("11", "14", "10");
        // After one transfer, only C1 and C4 are queued for UPDATE.BALANCE, each with source
        // BULK.OFS; C5, registered but untouched, is not queued.
        assertEquals(List.of("QUEUED EB.CARD.VE,UPDATE.BALANCE INPUT id=C1 authorisers=0 source=BULK.OFS",
                "QUEUED EB.CARD.VE,UPDATE.BALANCE INPUT id=C4 authorisers=0 source=BULK.OFS"), run(hooks(ServiceUpdBalance.class)));
        // The stored balance of 25 is replaced by the service's 15.
        assertPrinted(run(hooks(ShUpdateCardBalance.class), "EB.CARD.VE", "C1"), "ADDED {'CARD.NUMBER':'11','CUSTOMER':'7','CURRENCY':'USD','BALANCE':'15'");
        // C3 was never registered, so its balance update is refused.
        assertEquals(List.of("ERROR Record can't de authorized"), run(hooks(ShUpdateCardBalance.class), "EB.CARD.VE", "C3"));
        services.stop();
        // With the service stopped, the call fails; only the leading word ERROR is checked, not
        // the message text.
        assertEquals("ERROR", run(hooks(ShUpdateCardBalance.class), "EB.CARD.VE", "C1").getFirst().split(" ")[0]);
    }

    @Test
    void transactionsEnquiryListsTheLastTransfersOfACard() throws Exception {
        transfer("11", "14", "10");
        transfer("11", "14", "5");
        String enquiry = hooks(ShEnqGetTransacts.class);
        // Rows read index~from~to~amount~currency, with the index counted from 0. COUNT 1 on card
        // 11 gives only the later transfer of 5.
        assertEquals(List.of("0~11~14~5~USD"), run(enquiry, "CARD.NUMBER", "EQ", "11", "COUNT", "EQ", "1"));
        // Card 14 matches as the target of both transfers, listed with 10 before 5.
        assertEquals(List.of("0~11~14~10~USD", "1~11~14~5~USD"), run(enquiry, "CARD.NUMBER", "EQ", "14", "COUNT", "EQ", "5"));
        // COUNT 0 gives an empty list, unlike the unknown card 99, which prints "Records not
        // found".
        assertEquals(List.of(), run(enquiry, "CARD.NUMBER", "EQ", "11", "COUNT", "EQ", "0"));
        assertEquals(List.of("Records not found"), run(enquiry, "CARD.NUMBER", "EQ", "99", "COUNT", "EQ", "5"));
    }

    @Test
    void usersEnquiryFiltersOnTheId() throws Exception {
        String enquiry = hooks(ShEnquiryHook.class);
        // Operand 1 with value 2 gives only user 2, as one row of id, name, username, email,
        // street, phone and website.
        assertEquals(List.of("2~Taras Melnyk~tmelnyk~taras@example.com~Franka 3~+380 44 222 3344~melnyk.example"), run(enquiry, "ID", "1", "2"));
        // The expected ids give operand 3 as "below" (3 gives 1 and 2), operand 4 as "above" (3
        // gives 4) and operand 5 as "not equal" (2 gives 1, 3 and 4).
        assertEquals(List.of("1", "2"), userIds("3", "3"));
        assertEquals(List.of("4"), userIds("4", "3"));
        assertEquals(List.of("1", "3", "4"), userIds("5", "2"));
        // A non-numeric value prints the NumberFormatException message as the only row.
        assertEquals(List.of("For input string: \"x\""), run(enquiry, "ID", "1", "x"));
    }
}
