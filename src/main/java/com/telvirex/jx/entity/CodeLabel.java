package com.telvirex.jx.entity;

/**
 * Read-only code and label pair, with no setters or constructor arguments.
 */
public class CodeLabel {
    private String code;
    private String label;

    public String getCode() {  return this.code;  }

    public String getLabel() {  return this.label;  }
}
