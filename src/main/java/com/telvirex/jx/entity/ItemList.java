package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * Total count plus one list of items. totalCount is set apart from items.size().
 */
public class ItemList {

    private int totalCount;

    private ArrayList<ListItem> items;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setItems(ArrayList<ListItem> items) {
        this.items = items;
    }

}
