package com.telvirex.jx.entity;

import java.util.ArrayList;

/**
 * TableInfo
 */
public class TableInfo {
	private ArrayList<FieldInfo> fields;
	private String name;
	private ArrayList<FieldInfo> fieldList;
	private String tableName;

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

	public ArrayList<FieldInfo> getFieldList() {
		return fieldList;
	}

	public void setFieldList(ArrayList<FieldInfo> fieldList) {
		this.fieldList = fieldList;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
