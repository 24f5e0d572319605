/*
 * Holds one message addressed to a user: the recipient id, a title and the content. Timestamps and
 * the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 消息表.
 * @Product: CARSHARING_SERVER
 */
public class RtMessageEntity extends BaseEntity {
	private static final long serialVersionUID = -5327915609841375630L;

	private BigInteger id;
	/**
	 * The recipient id is a String, while RtUserEntity.userId is a BigInteger, so comparing the
	 * two needs a conversion.
	 */
	private String uid; //接收用户ID
	private String title; //标题
	private String content; //内容

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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
