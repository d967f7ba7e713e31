package com.telvirex.jx.entity;

/**
 * 表单字段（同步数据中的表单定义）
 */
public class FieldInfo {
	private String name;
	private String label;
	private String length;
	private String remark;
	private String required;
	private String tableName;
	private String type;
	private String value;
	private String tableRemark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setFieldName(String name) {
		this.name = name;
	}

	public void setFieldLabel(String label) {
		this.label = label;
	}

	public void setFieldType(String type) {
		this.type = type;
	}

	public void setDefaultValue(String value) {
		this.value = value;
	}

	public String getOptions() {
		return value;
	}

	// FileStore 缓存文件的读写方法（按列）
	public String getRequired() {
		return required;
	}

	public void setTableRemark(String tableRemark) {
		this.tableRemark = tableRemark;
	}
}
