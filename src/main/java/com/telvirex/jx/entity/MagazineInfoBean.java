package com.telvirex.jx.entity;

/**
 * 电子杂志
 */
public class MagazineInfoBean {
	private String coverUrl;
	private String downloadUrl;
	private String fileSize;
	private String issue;
	private String magazineId;
	private String publishDate;
	private String status;
	private String summary;
	private String title;
	private String updateTime;
	private String version;

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setIssue(String issue) {
		this.issue = issue;
	}

	public void setMagazineId(String magazineId) {
		this.magazineId = magazineId;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
