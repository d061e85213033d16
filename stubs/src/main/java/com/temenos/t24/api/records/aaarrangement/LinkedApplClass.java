// Stand-in for the host's API, which the host brings at run time: a row of an arrangement's LINKED.APPL group.
package com.temenos.t24.api.records.aaarrangement;

import com.temenos.api.TField;
import com.temenos.api.TRecord;

public class LinkedApplClass extends TRecord {
    public TField getLinkedApplId() { return field("LINKED.APPL.ID"); }
}
