// Stand-in for the host's API, which the host brings at run time: a row of the PRODUCT.LINE group, with its ARRANGEMENT rows.
package com.temenos.t24.api.records.aacustomerarrangement;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

import java.util.List;

public class ProductLineClass extends TRecord {
    public TField getProductLine() { return field("PRODUCT.LINE"); }

    public List<ArrangementClass> getArrangement() { return group("ARRANGEMENT", ArrangementClass::new); }
}
