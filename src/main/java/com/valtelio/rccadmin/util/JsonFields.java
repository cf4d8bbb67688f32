/*
 * Reads a boolean field from a JSON object, throwing JSONException when the field is missing or
 * cannot be read as a boolean.
 */
package com.valtelio.rccadmin.util;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON 字段读取. */
public class JsonFields {

    public static boolean getBoolean(JSONObject json, String key) throws JSONException {
        return json.getBoolean(key);
    }
}
