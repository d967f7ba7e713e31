package com.telvirex.jx.entity;

import java.io.Serializable;

/**
 * 附件：名称、代码、标题、大小与内容
 */
public class AttachmentFile implements Serializable {
	private static final long serialVersionUID = 1L;
	private int size;
	private String code;
	private byte[] data;
	private String name;
	private String title;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
