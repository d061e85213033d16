// Stand-in for the host's API, which the host brings at run time: what the host tells a hook of the running transaction, service or enquiry.
package com.temenos.t24.api.complex.eb.templatehook;

public class TransactionContext {
}
