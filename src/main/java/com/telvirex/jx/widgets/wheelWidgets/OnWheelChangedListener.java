package com.telvirex.jx.widgets.wheelWidgets;

/**
 * 滚轮当前项变化的监听器。
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
