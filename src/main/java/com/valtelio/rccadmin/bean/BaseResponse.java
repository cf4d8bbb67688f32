/*
 * Status and message shared by every reply type; each reply type extends it with its own payload
 * field.
 */
package com.valtelio.rccadmin.bean;

/**
 * status 1 means success; msg is the server's text.
 */
public class BaseResponse {

    /**
     * Stays 0 when never set, which is not the success value.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
