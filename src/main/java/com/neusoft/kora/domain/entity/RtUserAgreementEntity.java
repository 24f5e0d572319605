/*
 * Holds one version of the user registration agreement, with a flag marking the version in use.
 * Timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 用户注册协议表.
 * @Product: CARSHARING_SERVER
 */
public class RtUserAgreementEntity extends BaseEntity {
	private static final long serialVersionUID = 4417503296812031152L;

	private BigInteger id;
	private String content; //协议内容
	/**
	 * Integer, so an unset flag is null rather than 0; 1 marks the agreement in use.
	 */
	private Integer isuse; //是否使用中 1:使用中

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getIsuse() {
		return isuse;
	}

	public void setIsuse(Integer isuse) {
		this.isuse = isuse;
	}
}
