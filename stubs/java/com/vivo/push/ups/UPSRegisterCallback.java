// Stand-in for Vivo push's UPSRegisterCallback: the result of registering, with the token.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
