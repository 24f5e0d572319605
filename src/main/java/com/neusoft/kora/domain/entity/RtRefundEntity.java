/*
 * Records one deposit refund request: the applicant's user name, its status code, the amount, the
 * batch number, and the application and refund dates. The status is stored as an Integer with the
 * codes of the nested Refund enum. RtUserEntity writes the same codes into its refundStatus field.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 退款申请表.
 * @Product: CARSHARING_SERVER
 */
public class RtRefundEntity extends BaseEntity {
	private static final long serialVersionUID = -6170238764122946083L;

	private BigInteger id;
	private String userName; //用户名（手机号）
	/**
	 * Holds Refund codes 0 to 2. The field is null until set.
	 */
	private Integer refundStatus; //退款状态 Refund
	/**
	 * The amount is kept as a BigDecimal, exact to its decimal places.
	 */
	private BigDecimal deposit; //退款金额（押金）
	private String batchNo; //退款批次号
	private Date applyDate; //申请时间
	private Date refundDate; //退款时间

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(Integer refundStatus) {
		this.refundStatus = refundStatus;
	}

	public void setRefundStatus(Refund refund) {
		// Stores the enum's int code, for example 2 for REFUND_SUCCESS. A null argument throws
		// NullPointerException.
		this.refundStatus = refund.getCode();
	}

	public BigDecimal getDeposit() {
		return deposit;
	}

	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	/**
	 * 退款状态 (also written into the user's refundStatus)
	 */
	public enum Refund {
		/** 无退款请求 */
		WITHOUT_REQ(0),
		/** 审核中 */
		AUDITING(1),
		/** 退款成功 */
		REFUND_SUCCESS(2);

		private final int code;

		Refund(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}
}
