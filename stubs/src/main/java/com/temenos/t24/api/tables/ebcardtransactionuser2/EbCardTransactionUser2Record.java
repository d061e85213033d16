// Stand-in for the host's API, which the host brings at run time: a transfer of the project's EB.CARD.TRANSACTION.USER2 table.
package com.temenos.t24.api.tables.ebcardtransactionuser2;

import com.temenos.api.TField;
import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

public class EbCardTransactionUser2Record extends TRecord {
    public EbCardTransactionUser2Record(TStructure structure) {
        super(structure);
    }

    public TField getFrom() { return field("FROM"); }

    public void setFrom(TField value) { set("FROM", value.getValue()); }

    public TField getTo() { return field("TO"); }

    public void setTo(TField value) { set("TO", value.getValue()); }

    public TField getAmount() { return field("AMOUNT"); }

    public void setAmount(TField value) { set("AMOUNT", value.getValue()); }

    public void setCurrency(TField value) { set("CURRENCY", value.getValue()); }
}
