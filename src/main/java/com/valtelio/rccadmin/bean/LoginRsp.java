/*
 * Reply of Api.login and Api.updatePassword; it adds a token String to the shared status and
 * message.
 */
package com.valtelio.rccadmin.bean;

/**
 * The token sent with every later request.
 */
public class LoginRsp extends BaseResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
