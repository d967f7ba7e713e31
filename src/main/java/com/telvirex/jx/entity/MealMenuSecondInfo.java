/*
 * Describes a second-level menu entry with six strings and a list of MealMenuThirdInfo children,
 * and moves the whole tree as one Parcelable.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MealMenuSecondInfo implements Parcelable{
	
	private String menuCode;
	private String menuName;
	private String menuPrice;
	private String menuType;
	private String menuId;
	private String menuImage;
	/**
	 * Holds the list passed to setThirdMenus by reference; it may be null until set, but is never
	 * null after the Parcel constructor.
	 */
	private ArrayList<MealMenuThirdInfo> thirdMenus;
	public MealMenuSecondInfo() {
	}
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}
	public void setThirdMenus(ArrayList<MealMenuThirdInfo> thirdMenus) {
		this.thirdMenus = thirdMenus;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}
	public void setMenuPrice(String menuPrice) {
		this.menuPrice = menuPrice;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Reads the six strings in write order and then the child list; each child is rebuilt by
	 * MealMenuThirdInfo.CREATOR, so that class's own read and write order must match too. menuId
	 * and menuImage sit fifth and sixth, after menuType, although their setters are declared below
	 * this constructor.
	 */
	private MealMenuSecondInfo(Parcel in){
		menuCode = in.readString();
		menuName = in.readString();
	    menuPrice = in.readString();
	    menuType = in.readString();
	    menuId = in.readString();
	    menuImage = in.readString();
	    thirdMenus = new ArrayList<MealMenuThirdInfo>();
	    in.readTypedList(thirdMenus,MealMenuThirdInfo.CREATOR);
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
		// The child list is written last, so any new field must be read after readTypedList in the
		// constructor as well.
		dest.writeTypedList(thirdMenus);
	}
	
	 public static final Parcelable.Creator<MealMenuSecondInfo> CREATOR=new Creator<MealMenuSecondInfo>(){

		 @Override
		 public MealMenuSecondInfo createFromParcel(Parcel source) {
			 return new MealMenuSecondInfo(source);
		}

		@Override
		public MealMenuSecondInfo[] newArray(int size) {
			return new MealMenuSecondInfo[size];
		}
		 
	 };
	 

}
