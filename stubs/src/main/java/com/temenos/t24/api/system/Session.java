// Stand-in for the host's API, which the host brings at run time: the session, whose company is BNK in the record store.
package com.temenos.t24.api.system;

import com.temenos.tafj.api.client.impl.T24Context;

public class Session {
    private final DataAccess da;

    public Session(T24Context context) {
        da = new DataAccess(context);
    }

    public String getLocalCurrency() {
        return da.getRecord("COMPANY", "BNK").json().get("LOCAL.CURRENCY").getAsString();
    }
}
