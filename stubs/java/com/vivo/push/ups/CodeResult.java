// Stand-in for Vivo push's CodeResult: a result code (0 = success).
package com.vivo.push.ups;

public class CodeResult {

    private final int returnCode;

    CodeResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
