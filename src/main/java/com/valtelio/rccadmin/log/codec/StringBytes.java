/*
 * Holds two shared constant arrays and turns a string into bytes, handling null input, empty input
 * and charset names that cannot be used before it encodes anything.
 */
package com.valtelio.rccadmin.log.codec;

/** 字符串相关工具类. */
public class StringBytes
{
    /**
     * One shared array for the four characters of the word null; every caller sees the same
     * instance, so its contents must not be changed.
     */
    public static final char[] NULL_CHARS = "null".toCharArray();
    
    /**
     * A shared zero-length array, so callers need not allocate a new empty array each time.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    
    /**
     * Null input gives null, and empty input gives an empty array whatever the charset.
     */
    public static final byte[] getBytes(String str, String charsetName)
    {
        byte[] bytes = null;
        if (str == null)
        {
            return null;
        }
        
        int len = str.length();
        // Returns before any charset lookup, so an empty string never depends on the charset name.
        if (len == 0)
        {
            return new byte[0];
        }
        if (charsetName == null)
        {
            bytes = str.getBytes();
        }
        else
        {
            try
            {
                // An unknown charset name falls back to the platform default charset, the same as
                // a null name.
                bytes = str.getBytes(charsetName);
            }
            catch (Exception e)
            {
                bytes = str.getBytes();
            }
        }
        return bytes;
    }
}
