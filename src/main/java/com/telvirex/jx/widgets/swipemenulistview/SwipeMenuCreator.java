package com.telvirex.jx.widgets.swipemenulistview;

/**
 * 为列表的每一行创建滑出菜单的菜单项。
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
