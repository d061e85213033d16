// Stand-in for the host's API, which the host brings at run time: the context that a hook runs in.
package com.temenos.tafj.api.client.impl;

public class T24Context {
}
