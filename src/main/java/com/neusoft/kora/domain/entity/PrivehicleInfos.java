/*
 * Links an in-vehicle device id to the owning user's login name (a phone number). The id is a
 * BigInteger, and timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 私家车信息表.
 * @Product: CARSHARING_SERVER
 */
public class PrivehicleInfos extends BaseEntity {
	private static final long serialVersionUID = -4103396687253309152L;

	private BigInteger id;
	private String evdevId; //车载设备ID
	/**
	 * The owner is referenced by user name, not by the numeric userId of RtUserEntity.
	 */
	private String user; //车主用户名（手机号）

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public String getEvdevId() {
		return evdevId;
	}

	public void setEvdevId(String evdevId) {
		this.evdevId = evdevId;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
