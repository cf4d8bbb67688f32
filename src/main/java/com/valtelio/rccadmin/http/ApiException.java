/*
 * Signals a failed request with a message and, when the server sent one, its own error text.
 */
package com.valtelio.rccadmin.http;

/**
 * A failed request. code is -1 (network), -2 (reply not parsed), -3 (other error) or the server's
 * status; errMsg is the server's own message, null when there is none.
 */
public class ApiException extends Exception {
    private String errMsg;

    public ApiException(String msg, int code) {
        // Leaves errMsg null, so getErrMsg returns null for failures without server text.
        this(msg, code, null);
    }

    public ApiException(String msg, int code, String errMsg) {
        super(msg);
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
