package com.telvirex.jx.entity;

/**
 * 公告、促销列表请求与条目（会员号、密码、频道码、公告类型即 title、subtitle、url、imageUrl）
 */
public class BannerItem {
	private String imageUrl;
	private String subtitle;
	private String title;
	private String url;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setBulletinType(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getChannelCode() {
		return url;
	}

	public void setChannelCode(String url) {
		this.url = url;
	}

	public String getMemberId() {
		return title;
	}

	public void setMemberId(String title) {
		this.title = title;
	}

	public String getPassword() {
		return subtitle;
	}

	public void setPassword(String subtitle) {
		this.subtitle = subtitle;
	}
}
