package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 一级菜单
 */
public class MealMenuOneInfo {
	private String menuCode;
	private String menuName;
	private String menuPrice;
	private String menuType;
	private ArrayList<MealMenuSecondInfo> secondMenus;

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuPrice() {
		return menuPrice;
	}

	public void setMenuPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public void setSecondMenus(ArrayList<MealMenuSecondInfo> secondMenus) {
		this.secondMenus = secondMenus;
	}
}
