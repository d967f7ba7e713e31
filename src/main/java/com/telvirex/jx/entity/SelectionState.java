package com.telvirex.jx.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Grouped, selected and available string lists. Setters store the given references, not copies.
 */
public class SelectionState {
    /**
     * Integer keys map to string lists. The field is null until setGroupedItems runs.
     */
    private Map<Integer, ArrayList<String>> groupedItems;
    private ArrayList<String> selectedItems;
    private ArrayList<String> availableItems;


    public Map<Integer, ArrayList<String>> getGroupedItems() {
        return this.groupedItems;
    }

    public void setSelectedItems(ArrayList<String> list) {
        this.selectedItems = list;
    }


    public void setGroupedItems(Map<Integer, ArrayList<String>> groupedItems) {
        this.groupedItems = groupedItems;
    }

    public ArrayList<String> getSelectedItems() {
        return this.selectedItems;
    }

    public void setAvailableItems(ArrayList<String> list) {
        this.availableItems = list;
    }

    public ArrayList<String> getAvailableItems() {
        return this.availableItems;
    }

    public Map<Integer, ArrayList<String>> getSeatMap() {
        return groupedItems;
    }

    public ArrayList<String> getColumns() {
        return availableItems;
    }

    public ArrayList<String> getRowNames() {
        return selectedItems;
    }
}
