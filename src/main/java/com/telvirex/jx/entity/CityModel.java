package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 城市：名称与所辖区县
 */
public class CityModel {
	private ArrayList<DistrictModel> districtList;
	private String name;

	public ArrayList<DistrictModel> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(ArrayList<DistrictModel> districtList) {
		this.districtList = districtList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
