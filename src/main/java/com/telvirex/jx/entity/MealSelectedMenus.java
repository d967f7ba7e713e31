/*
 * Records a chosen menu item as a Parcelable; it writes six strings and keeps count and
 * description in memory only, so a copy rebuilt from a Parcel has both null.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MealSelectedMenus implements Parcelable{
	
	private String menuCode;
	private String menuName;
	private String menuPrice;
	private String menuType;
	private String menuId;
	private String menuImage;
	/**
	 * count is kept as a String, so no numeric range or zero check happens here.
	 */
	private String count;
	private String description;

	public MealSelectedMenus() {
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads the six strings in writeToParcel's order, from menuCode through menuImage; count and
	 * description are left at their default.
	 */
	private MealSelectedMenus(Parcel in){
		menuCode = in.readString();
		menuName = in.readString();
	    menuPrice = in.readString();
	    menuType = in.readString();
	    menuId = in.readString();
	    menuImage = in.readString();
	}
	public void setMenuPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public void setMenuImage(String menuImage) {
		this.menuImage = menuImage;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(menuCode);
		dest.writeString(menuName);
		dest.writeString(menuPrice);
		dest.writeString(menuType);
		dest.writeString(menuId);
		dest.writeString(menuImage);
	}
	
	 public static final Parcelable.Creator<MealSelectedMenus> CREATOR=new Creator<MealSelectedMenus>(){

		 @Override
		 public MealSelectedMenus createFromParcel(Parcel source) {
			 return new MealSelectedMenus(source);
		}

		@Override
		public MealSelectedMenus[] newArray(int size) {
			return new MealSelectedMenus[size];
		}
		 
	 };

	/**
	 * Writes menuType, the same field as setMenuType; setPrice likewise writes menuPrice, so
	 * whichever of a pair runs last wins.
	 */
	public void setMealType(String menuType) {
		this.menuType = menuType;
	}

	public void setPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	 

}
