// Stand-in for the host's API, which the host brings at run time: a customer's arrangements by product line (AA.CUSTOMER.ARRANGEMENT).
package com.temenos.t24.api.records.aacustomerarrangement;

import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

import java.util.List;

public class AaCustomerArrangementRecord extends TRecord {
    public AaCustomerArrangementRecord(TStructure structure) {
        super(structure);
    }

    public List<ProductLineClass> getProductLine() { return group("PRODUCT.LINE", ProductLineClass::new); }
}
