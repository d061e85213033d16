/*
 * Wraps T24 DataAccess reads so each getter returns a typed record or throws T24CoreException, and
 * selects card ids from EB.CARD.VE by customer, status or card number. Every getter builds its
 * record from da.getRecord and turns any failure into a not-found error, so callers never receive
 * a null record. getNewRecordId relies on the opposite: a failed read marks an id as free.
 * getActiveCard loads each id through getCardRecord and keeps the first usable card in the wanted
 * currency.
 */
package com.peltador.verchuk;

import com.temenos.api.exceptions.T24CoreException;
import com.temenos.t24.api.records.aaarrangement.AaArrangementRecord;
import com.temenos.t24.api.records.aacustomerarrangement.AaCustomerArrangementRecord;
import com.temenos.t24.api.records.account.AccountRecord;
import com.temenos.t24.api.records.currency.CurrencyRecord;
import com.temenos.t24.api.records.customer.CustomerRecord;
import com.temenos.t24.api.system.DataAccess;
import com.temenos.t24.api.tables.ebcardve.EbCardVeRecord;
import com.temenos.tafj.api.client.impl.T24Context;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class CustomDA {
    /**
     * Built once per instance from the caller's context; every read and select in this class goes
     * through it.
     */
    private final DataAccess da;

    public CustomDA(T24Context context) {
        this.da = new DataAccess(context);
    }

    public AaArrangementRecord getArng(String arngId) {
        try {
            return new AaArrangementRecord(da.getRecord("AA.ARRANGEMENT", arngId));
        } catch (Exception e) {
            // As in the other getters, any exception from the read or from the record constructor
            // is replaced by this message, so the original cause is not kept.
            throw new T24CoreException("", "AaArrangementRecord not found ");
        }
    }

    public AccountRecord getAcc(String accId) {
        try {
            return new AccountRecord(da.getRecord("ACCOUNT", accId));
        } catch (Exception e) {
            throw new T24CoreException("", "AccountRecord not found ");
        }
    }

    public AaCustomerArrangementRecord getCusArng(String cusArngId) {
        try {
            return new AaCustomerArrangementRecord(da.getRecord("AA.CUSTOMER.ARRANGEMENT", cusArngId));
        } catch (Exception e) {
            throw new T24CoreException("", "AaCustomerArrangementRecord not found ");
        }
    }

    public CustomerRecord getCus(String cusId) {
        try {
            return new CustomerRecord(da.getRecord("CUSTOMER", cusId));
        } catch (Exception e) {
            throw new T24CoreException("", "CustomerRecord not found ");
        }
    }

    public CurrencyRecord getCcy(String ccyId) {
        try {
            return new CurrencyRecord(da.getRecord("CURRENCY", ccyId));
        } catch (Exception e) {
            throw new T24CoreException("", "CurrencyRecord not found ");
        }
    }

    /** Draws GeneratorCusID codes until one names no record of the table. */
    public String getNewRecordId(String table) {
        // Any exception from getRecord counts as absence, and each round builds a new
        // GeneratorCusID, so returned ids are six characters starting with 1.
        while (true) {
            String id = new GeneratorCusID().generateCode();
            try {
                da.getRecord(table, id);
            } catch (Exception e) {
                return id;
            }
        }
    }

    public List<String> getCardIdsByCus(String cusId, String closedCardId){
        List<String> recIds = da.selectRecords("BNK", "EB.CARD.VE", "", String.format("CUSTOMER EQ %s", cusId));
        // Removes only the first occurrence of closedCardId; when it is not in the list, the
        // selection comes back unchanged.
        recIds.remove(closedCardId);
        return recIds;
    }

    public List<String> getActiveCardIds(){
        return da.selectRecords("BNK", "EB.CARD.VE", "", "STATUS NE 'CLOSED'");
    }

    public String getCardRecIdByNumber(String cardNumber){
        List<String> recIds = da.selectRecords("BNK", "EB.CARD.VE", "", String.format("CARD.NUMBER EQ '%s'", cardNumber));
        // With no matching card, getFirst throws NoSuchElementException; with several matches,
        // only the first selected id is returned.
        return recIds.getFirst();
    }
    public EbCardVeRecord getCardRecord(String cardId) {
        try {
            return new EbCardVeRecord(da.getRecord("EB.CARD.VE", cardId));
        } catch (Exception e) {
            throw new T24CoreException("", "CardRecord not found ");
        }
    }

    public EbCardVeRecord getActiveCard(List<String> cardIds, String ccy){
        Optional<EbCardVeRecord> activeCard = cardIds.stream()
                .map(cardId -> getCardRecord(cardId))
                .filter(Objects::nonNull)
                .filter(card ->
                {
                    // A card qualifies unless its status is LOCK or CLOSED, and its currency must
                    // equal ccy exactly; the first qualifying card in cardIds order wins.
                    String status = card.getStatus().getValue();
                    return ((!Objects.equals("LOCK", status)) && (!Objects.equals("CLOSED", status)) && card.getCurrency().getValue().equals(ccy));
                })
                .findFirst();
        if(activeCard.isPresent()) {
            return activeCard.get();
        }else {
            // Reached when cardIds is empty or no card passes the filter; a missing card record
            // throws earlier, from getCardRecord.
            throw new T24CoreException("", "Card balance must be 0. No active cards for transfer.");
        }
    }
}
