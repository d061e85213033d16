// Stand-in for the host's API, which the host brings at run time: a transaction that a hook queues for the host to run after it.
package com.temenos.t24.api.complex.eb.servicehook;

public class TransactionData {
    private String versionId = "";
    private String function = "";
    private String transactionId = "";
    private String numberOfAuthoriser = "";
    private String sourceId = "";

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setNumberOfAuthoriser(String numberOfAuthoriser) {
        this.numberOfAuthoriser = numberOfAuthoriser;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return versionId + " " + function + " id=" + transactionId + " authorisers=" + numberOfAuthoriser + " source=" + sourceId;
    }
}
