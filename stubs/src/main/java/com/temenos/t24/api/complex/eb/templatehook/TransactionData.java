// Stand-in for the host's API, which the host brings at run time: a transaction that a record hook queues for the host to run after it.
package com.temenos.t24.api.complex.eb.templatehook;

public class TransactionData extends com.temenos.t24.api.complex.eb.servicehook.TransactionData {
}
