// Stand-in for the host's API, which the host brings at run time: a row of a currency's CURRENCY.MARKET group.
package com.temenos.t24.api.records.currency;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

public class CurrencyMarketClass extends TRecord {
    public TField getMidRevalRate() { return field("MID.REVAL.RATE"); }
}
