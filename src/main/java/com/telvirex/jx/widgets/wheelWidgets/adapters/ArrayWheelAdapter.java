package com.telvirex.jx.widgets.wheelWidgets.adapters;

import android.content.Context;

/**
 * 以数组为数据的滚轮适配器。
 */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItemText(int index) {
		return String.valueOf(items[index]);
	}
}
