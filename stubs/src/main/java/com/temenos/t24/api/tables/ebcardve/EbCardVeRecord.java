// Stand-in for the host's API, which the host brings at run time: a card of the project's EB.CARD.VE table.
package com.temenos.t24.api.tables.ebcardve;

import com.temenos.api.TField;
import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

public class EbCardVeRecord extends TRecord {
    public EbCardVeRecord(TStructure structure) {
        super(structure);
    }

    public TField getCardNumber() { return field("CARD.NUMBER"); }

    public TField getCustomer() { return field("CUSTOMER"); }

    public TField getCurrency() { return field("CURRENCY"); }

    public TField getBalance() { return field("BALANCE"); }

    public void setBalance(String value) { set("BALANCE", value); }

    public TField getStatus() { return field("STATUS"); }

    public void setStatus(String value) { set("STATUS", value); }
}
