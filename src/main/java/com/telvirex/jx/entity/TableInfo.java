package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * 表单（同步数据中的表与其字段）
 */
public class TableInfo {
	private ArrayList<FieldInfo> fields;
	private String name;
	private String remark;

	public ArrayList<FieldInfo> getFields() {
		return fields;
	}

	public void setFields(ArrayList<FieldInfo> fields) {
		this.fields = fields;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTableName() {
		return name;
	}

	public void setTableName(String name) {
		this.name = name;
	}

	public void setFieldList(ArrayList<FieldInfo> fields) {
		this.fields = fields;
	}
}
