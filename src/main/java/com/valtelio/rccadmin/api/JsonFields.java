/*
 * Reads one field of a parsed JSON reply as text without throwing when the key is missing.
 */
package com.valtelio.rccadmin.api;

import org.json.JSONObject;

/** JSON 字段读取. */
public class JsonFields {

    /**
     * The value as text, numbers and booleans included; "" when the key is missing.
     */
    public static String getString(JSONObject json, String key) {
        return json.optString(key);
    }
}
