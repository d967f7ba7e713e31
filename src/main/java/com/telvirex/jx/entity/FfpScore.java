package com.telvirex.jx.entity;

/**
 * 常旅客积分
 */
public class FfpScore {
	private String category;
	private String date;
	private String points;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
