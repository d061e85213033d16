package com.peltador.verchuk.finish;

import java.math.BigDecimal;
import java.time.LocalDateTime;

/**
 * One transfer of a card as the card service lists it.
 */
public class TransactionResponse {
    private String from;
    private String to;
    private BigDecimal amount;
    private String currency;
    private LocalDateTime date;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
