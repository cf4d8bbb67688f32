/*
 * Pairs a key type with its display label for one user-search condition; both are set in the
 * constructor and may be replaced through the setters.
 */
package com.valtelio.rccadmin.bean;

/**
 * One user search condition: keyName is sent as the key type, keyValue is the label shown.
 */
public class SearchCondition {
    private String keyName;
    private String keyValue;

    /**
     * Neither argument is checked, so null passes through.
     */
    public SearchCondition(String keyName, String keyValue) {
        this.keyName = keyName;
        this.keyValue = keyValue;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
