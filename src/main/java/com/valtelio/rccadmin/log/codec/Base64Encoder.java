/*
 * Wraps the Android Base64 codec in one static helper that turns a byte array into a single line
 * of text.
 */
package com.valtelio.rccadmin.log.codec;

import android.util.Base64;

/** Base64 编码. */
public class Base64Encoder {

    /**
     * Standard Base64 with padding and no line breaks.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
