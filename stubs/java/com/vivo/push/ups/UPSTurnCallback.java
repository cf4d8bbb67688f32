// Stand-in for Vivo push's UPSTurnCallback: the result of turning push on.
package com.vivo.push.ups;

public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
