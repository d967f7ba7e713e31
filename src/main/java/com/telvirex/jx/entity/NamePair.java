package com.telvirex.jx.entity;

/**
 * Read-only name and code pair, with no setters or constructor arguments.
 */
public class NamePair {
    private String name;
    private String code;

    public String getName() {  return this.name;  }
    public  String getCode() {  return this.code;  }
}
