/*
 * Represents one recharge order: the user's name, the amount, its status, the time, refund details
 * and the payment trade number. The status is stored as a code string and the refund flag as an
 * Integer. Each field has an enum overload of its setter that converts through the nested enums.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 充值订单表.
 * @Product: CARSHARING_SERVER
 */
public class RtRechargeEntity extends BaseEntity {
	private static final long serialVersionUID = 2294316830466511837L;

	private BigInteger id; //自增主键
	private String userName; //用户名（手机号）
	private BigDecimal rechargeAmount; //充值金额
	/**
	 * Stored as text, for example "4" for RECHARGE_SUCCESS.
	 */
	private String rechargeStatus; //充值状态 RechargeStatus
	private Date rechargeTime; //充值时间
	/**
	 * Unlike rechargeStatus this is numeric, so the two fields need different comparisons.
	 */
	private Integer refundFlag; //退款标识 RefundFlag
	/**
	 * Both this class and RtRefundEntity carry a refund batch number as a String.
	 */
	private String batchNo; //退款批次号
	private String tradeNo; //支付宝交易号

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

	public BigDecimal getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(BigDecimal rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getRechargeStatus() {
		return rechargeStatus;
	}

	public void setRechargeStatus(String rechargeStatus) {
		this.rechargeStatus = rechargeStatus;
	}

	public void setRechargeStatus(RechargeStatus rechargeStatus) {
		// Passing null throws NullPointerException.
		this.rechargeStatus = rechargeStatus.getCodeStr();
	}

	public Date getRechargeTime() {
		return rechargeTime;
	}

	public void setRechargeTime(Date rechargeTime) {
		this.rechargeTime = rechargeTime;
	}

	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	public void setRefundFlag(RefundFlag refundFlag) {
		// Stores the int code, for example 1 for REFUNDED. A null argument throws
		// NullPointerException.
		this.refundFlag = refundFlag.getCode();
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	/**
	 * 充值状态. Each code is a distinct bit, so codes can be summed into one mask.
	 */
	public enum RechargeStatus {
		/** 未充值 */
		NO_RECHARG(1),
		/** 充值中 */
		RECHARGING(2),
		/** 充值成功 */
		RECHARGE_SUCCESS(4);

		private final int code;

		RechargeStatus(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		/**
		 * The string form is what setRechargeStatus(RechargeStatus) stores.
		 */
		public String getCodeStr() {
			return String.valueOf(code);
		}
	}

	/**
	 * 退款标识
	 */
	public enum RefundFlag {
		/** 未退款 */
		NO_REFUND(0),
		/** 已退款 */
		REFUNDED(1);

		private final int code;

		RefundFlag(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}
}
