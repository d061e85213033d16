// Stand-in for the host's API, which the host brings at run time: a currency (CURRENCY).
package com.temenos.t24.api.records.currency;

import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

import java.util.List;

public class CurrencyRecord extends TRecord {
    public CurrencyRecord(TStructure structure) {
        super(structure);
    }

    public List<CurrencyMarketClass> getCurrencyMarket() { return group("CURRENCY.MARKET", CurrencyMarketClass::new); }
}
