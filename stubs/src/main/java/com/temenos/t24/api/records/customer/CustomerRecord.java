// Stand-in for the host's API, which the host brings at run time: a customer (CUSTOMER).
package com.temenos.t24.api.records.customer;

import com.temenos.api.TField;
import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

import java.util.List;

public class CustomerRecord extends TRecord {
    public CustomerRecord(TStructure structure) {
        super(structure);
    }

    public TField getMnemonic() { return field("MNEMONIC"); }

    public List<TField> getShortName() { return values("SHORT.NAME"); }
}
