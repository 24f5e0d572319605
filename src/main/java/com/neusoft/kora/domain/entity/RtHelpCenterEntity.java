/*
 * Holds one help-center article: its category code, title and content text. The id is a
 * BigInteger, and timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 帮助中心表.
 * @Product: CARSHARING_SERVER
 */
public class RtHelpCenterEntity extends BaseEntity {
	private static final long serialVersionUID = 1873360251495706458L;

	private BigInteger id;
	/**
	 * Integer rather than int, so an unset category is null instead of 0.
	 */
	private Integer type; //帮助类型
	private String title; //标题
	private String content; //内容

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
