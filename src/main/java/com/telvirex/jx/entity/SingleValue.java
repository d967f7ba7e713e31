package com.telvirex.jx.entity;

/**
 * Wrapper for one string value, null until setValue is called.
 */
public class SingleValue {
    private String value;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
