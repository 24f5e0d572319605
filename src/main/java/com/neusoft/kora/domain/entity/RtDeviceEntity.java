/*
 * Describes one device of a user: the owning user, the client id used for push messages, and the
 * device number and type. Timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 司机设备信息表.
 * @Product: CARSHARING_SERVER
 */
public class RtDeviceEntity extends BaseEntity {
	private static final long serialVersionUID = 7360941255028417731L;

	private BigInteger id;
	/**
	 * The owner is held as a whole RtUserEntity rather than as an id.
	 */
	private RtUserEntity rtUserEntity;
	private String cid; //推送clientId
	private String deviceNo; //设备号
	/**
	 * A free string; this class defines no set of allowed device types.
	 */
	private String deviceType; //设备类型

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public RtUserEntity getRtUserEntity() {
		return rtUserEntity;
	}

	public void setRtUserEntity(RtUserEntity rtUserEntity) {
		this.rtUserEntity = rtUserEntity;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
}
