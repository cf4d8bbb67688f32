/*
 * Holds one row of the OBD screen as three strings; value and range are kept as text, so nothing
 * here compares a value with its range.
 */
package com.valtelio.rccadmin.bean;

/**
 * One row of the OBD screen: name, value and normal range.
 */
public class ObdData {

    private String name;
    private String value;
    private String range;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
