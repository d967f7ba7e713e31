package com.telvirex.jx.entity;

import java.util.List;

/**
 * Province name together with its list of cities.
 */
public class ProvinceModel {

	/**
	 * 省的名称
	 */
	private String name;
	/**
	 * 省下面的城市列表
	 */
	private List<CityModel> cityList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCityList(List<CityModel> cityList) {
		this.cityList = cityList;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}

	/**
	 * cityList prints through each CityModel's own toString, and prints as "null" when unset.
	 */
	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
	}
}
