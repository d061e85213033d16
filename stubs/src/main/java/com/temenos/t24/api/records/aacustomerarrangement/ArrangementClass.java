// Stand-in for the host's API, which the host brings at run time: a row of a product line's ARRANGEMENT group.
package com.temenos.t24.api.records.aacustomerarrangement;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

public class ArrangementClass extends TRecord {
    public TField getArrangement() { return field("ARRANGEMENT"); }
}
