/*
 * Bundles a list of IntegratorFreeInfo and a list of IntegratorInfo into one Parcelable;
 * setFreeList and setIntegratorList write the same fields as setFreeInfos and setIntegrators.
 */
package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class IntegratorTotalInfo implements Parcelable {
	
	private ArrayList<IntegratorFreeInfo> freeInfos;
	private ArrayList<IntegratorInfo> integrators;
	public IntegratorTotalInfo() {
	}
	public void setFreeInfos(ArrayList<IntegratorFreeInfo> freeInfos) {
		this.freeInfos = freeInfos;
	}
	public void setIntegrators(ArrayList<IntegratorInfo> integrators) {
		this.integrators = integrators;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * freeInfos must be read before integrators because writeToParcel writes them in that order;
	 * each list is read with its element type's CREATOR into a new ArrayList, and a list that was
	 * null when written comes back empty.
	 */
	private IntegratorTotalInfo(Parcel in){
		freeInfos = new ArrayList<IntegratorFreeInfo>();
		in.readTypedList(freeInfos, IntegratorFreeInfo.CREATOR);
		integrators = new ArrayList<IntegratorInfo>();
		in.readTypedList(integrators, IntegratorInfo.CREATOR);
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(freeInfos);
        dest.writeTypedList(integrators);
	}
	
	 public static final Parcelable.Creator<IntegratorTotalInfo> CREATOR=new Creator<IntegratorTotalInfo>(){

		@Override
		public IntegratorTotalInfo createFromParcel(Parcel source) {
			return new IntegratorTotalInfo(source);
		}

		@Override
		public IntegratorTotalInfo[] newArray(int size) {
			return new IntegratorTotalInfo[size];
		}
		
	};

	public void setFreeList(ArrayList<IntegratorFreeInfo> freeInfos) {
		this.freeInfos = freeInfos;
	}

	public void setIntegratorList(ArrayList<IntegratorInfo> integrators) {
		this.integrators = integrators;
	}

}
