package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 城市天气请求（#25）：若干城市与排序
 */
public class StringListHolder {
	private String text;
	private ArrayList<String> items;
	private int sortOrder;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setItems(ArrayList<String> items) {
		this.items = items;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/** 把各项以逗号连成一串，作为请求的第一个字段 */
	public String joinItems() {
		StringBuilder sb = new StringBuilder();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				if (i > 0) {
					sb.append(",");
				}
				sb.append(items.get(i));
			}
		}
		return sb.toString();
	}
}
