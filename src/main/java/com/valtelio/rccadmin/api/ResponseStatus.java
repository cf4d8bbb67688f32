/*
 * Reads the int status of a parsed JSON reply without throwing when the field is absent.
 */
package com.valtelio.rccadmin.api;

import org.json.JSONObject;

/** 响应状态. */
public class ResponseStatus {

    /**
     * The reply's status; 1 means success, a missing status reads as 0.
     */
    public static int getStatus(JSONObject response) {
        return response.optInt("status");
    }
}
