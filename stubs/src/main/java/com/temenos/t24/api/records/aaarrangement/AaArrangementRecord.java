// Stand-in for the host's API, which the host brings at run time: a lending arrangement (AA.ARRANGEMENT).
package com.temenos.t24.api.records.aaarrangement;

import com.temenos.api.TRecord;
import com.temenos.api.TStructure;

import java.util.List;

public class AaArrangementRecord extends TRecord {
    public AaArrangementRecord(TStructure structure) {
        super(structure);
    }

    public List<LinkedApplClass> getLinkedAppl() { return group("LINKED.APPL", LinkedApplClass::new); }
}
