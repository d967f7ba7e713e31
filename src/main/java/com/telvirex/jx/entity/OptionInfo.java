package com.telvirex.jx.entity;

/**
 * Label, value and hint strings; hint may be null when an option has none.
 */
public class OptionInfo {

    private String label;
    private String value;
    private String hint;
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

}
