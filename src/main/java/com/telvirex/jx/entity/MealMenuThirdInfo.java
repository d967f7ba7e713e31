/*
 * Leaf menu entry of six strings, parceled in a fixed order; MealMenuSecondInfo carries a list of
 * these.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MealMenuThirdInfo implements Parcelable{
	
	/**
	 * Only menuCode, menuName and menuPrice have getters; menuType, menuId and menuImage can be
	 * set and are parceled but not read out here.
	 */
	private String menuCode;
	private String menuName;
	private String menuPrice;
	private String menuType;
	private String menuId;
	private String menuImage;
	public MealMenuThirdInfo() {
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
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	
	public String getMenuPrice() {
		return menuPrice;
	}
	public void setMenuPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads menuCode, menuName, menuPrice, menuType, menuId and menuImage in the order
	 * writeToParcel writes them; a string written as null reads back as null.
	 */
	private MealMenuThirdInfo(Parcel in){
		menuCode = in.readString();
		menuName = in.readString();
	    menuPrice = in.readString();
	    menuType = in.readString();
	    menuId = in.readString();
	    menuImage = in.readString();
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
	
	 /**
	  * MealMenuSecondInfo passes this CREATOR to readTypedList, so each list element is built
	  * through createFromParcel.
	  */
	 public static final Parcelable.Creator<MealMenuThirdInfo> CREATOR=new Creator<MealMenuThirdInfo>(){

		 @Override
		 public MealMenuThirdInfo createFromParcel(Parcel source) {
			 return new MealMenuThirdInfo(source);
		}

		@Override
		public MealMenuThirdInfo[] newArray(int size) {
			return new MealMenuThirdInfo[size];
		}
		 
	 };

	public String getMenuCode() {
		return menuCode;
	}
	 

}
