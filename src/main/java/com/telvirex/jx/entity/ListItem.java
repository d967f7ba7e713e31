package com.telvirex.jx.entity;

/**
 * One row of an ItemList: title, value and remark text.
 */
public class ListItem {

    private String title;
    
    private String value;
    
    private String remark;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    
}
