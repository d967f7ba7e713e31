package com.telvirex.jx.entity;

/**
 * 选择项实体.
 */
public class OptionItem {

	/**
	 * 编码.
	 */
	private String code;

	/**
	 * 显示.
	 */
	private String label;

	/**
	 * 值.
	 */
	private String value;

	/**
	 * Gets the code.
	 * 
	 * @return the code
	 */
	public String getCode() {
		// Fields start null and are returned exactly as set. Nothing is trimmed or defaulted.
		return code;
	}

	/**
	 * Sets the code.
	 * 
	 * @param code
	 *            the new code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Gets the label.
	 * 
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label.
	 * 
	 * @param label
	 *            the new label
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Gets the value.
	 * 
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 *            the new value
	 */
	public void setValue(String value) {
		// code, label and value are independent; setting one never changes the others.
		this.value = value;
	}

	public void setName(String label) {
		this.label = label;
	}
}
