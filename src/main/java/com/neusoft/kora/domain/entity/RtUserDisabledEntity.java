/*
 * Records one user's disablement: the user reference, a reason text, when the block took effect
 * and when it is lifted. It has plain getters and setters only, and nothing here checks that the
 * reopen date falls after the disable date.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;
import java.util.Date;

/**
 * 用户禁用表. 
 * @Product: CARSHARING_SERVER
 */
public class RtUserDisabledEntity extends BaseEntity {
	private static final long serialVersionUID = 825563381428426749L;

	/**
	 * Numeric key held as a BigInteger; unlike the order entities, this class has no String
	 * overload to parse it.
	 */
	private BigInteger id;
	private RtUserEntity rtUserEntity;
	private String disabledReason; //禁用原因
	private Date disabledDate; //禁用时间
	private Date openDate; //解禁时间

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

	public String getDisabledReason() {
		return disabledReason;
	}

	public void setDisabledReason(String disabledReason) {
		this.disabledReason = disabledReason;
	}

	public Date getDisabledDate() {
		return disabledDate;
	}

	public void setDisabledDate(Date disabledDate) {
		this.disabledDate = disabledDate;
	}

	public Date getOpenDate() {
		return openDate;
	}

	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	/**
	 * Get sERIALVERSIONUID.
	 *
	 * @Return : long
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
