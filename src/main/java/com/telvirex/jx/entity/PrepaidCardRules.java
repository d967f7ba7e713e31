package com.telvirex.jx.entity;

/**
 * 储值卡规则
 */
public class PrepaidCardRules {
	private String content;
	private String ruleId;
	private String title;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
