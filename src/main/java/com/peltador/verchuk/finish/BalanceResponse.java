package com.peltador.verchuk.finish;

import java.math.BigDecimal;

/**
 * The card service's answer to a balance request: {"balance": 120.50}.
 */
public class BalanceResponse {
    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }
}
