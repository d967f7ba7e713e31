package com.telvirex.jx.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing this writes every PaymentRequest in items. totalCount is set apart from
 * items.size().
 */
public class ResponseDetail implements Serializable {

    private int totalCount;  // Response total count

    private ArrayList<PaymentRequest> items;


    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }


    public void setItems(ArrayList<PaymentRequest> items) {
				this.items = items;
		}

}
