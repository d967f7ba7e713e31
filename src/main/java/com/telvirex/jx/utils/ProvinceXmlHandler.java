package com.telvirex.jx.utils;

import com.telvirex.jx.entity.CityModel;
import com.telvirex.jx.entity.DistrictModel;
import com.telvirex.jx.entity.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析省市区 XML：province、city、district 元素逐级嵌套，各带 name 属性，district 另带 zipcode。
 */
public class ProvinceXmlHandler extends DefaultHandler {

	private final List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
	private ArrayList<CityModel> cityList;
	private ArrayList<DistrictModel> districtList;

	public List<ProvinceModel> getDataList() {
		return provinceList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("province")) {
			ProvinceModel province = new ProvinceModel();
			province.setName(attributes.getValue("name"));
			cityList = new ArrayList<CityModel>();
			province.setCityList(cityList);
			provinceList.add(province);
		} else if (qName.equals("city")) {
			CityModel city = new CityModel();
			city.setName(attributes.getValue("name"));
			districtList = new ArrayList<DistrictModel>();
			city.setDistrictList(districtList);
			cityList.add(city);
		} else if (qName.equals("district")) {
			DistrictModel district = new DistrictModel();
			district.setName(attributes.getValue("name"));
			district.setZipcode(attributes.getValue("zipcode"));
			districtList.add(district);
		}
	}
}
