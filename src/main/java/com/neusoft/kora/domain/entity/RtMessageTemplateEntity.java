/*
 * Holds one message template: the template name and its text. The id is a BigInteger, and
 * timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 消息模板表.
 * @Product: CARSHARING_SERVER
 */
public class RtMessageTemplateEntity extends BaseEntity {
	private static final long serialVersionUID = -2705841919321486315L;

	private BigInteger id;
	private String title; //模板名（MsgConstant中的常量名）
	/**
	 * The body is stored exactly as given; this class does no placeholder substitution.
	 */
	private String content; //模板内容

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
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
