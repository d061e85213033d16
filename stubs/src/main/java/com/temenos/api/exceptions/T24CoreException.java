// Stand-in for the host's API, which the host brings at run time: the error that stops an input, with its message.
package com.temenos.api.exceptions;

public class T24CoreException extends RuntimeException {
    public T24CoreException(String code, String message) {
        super(message);
    }
}
