/*
 * Records the result of one payment: the order and user it belongs to, the order and payment
 * kinds, and the trade number, status, buyer, amount and creation time returned by the payment
 * service. Timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 支付明细表（支付宝支付返回信息）.
 * @Product: CARSHARING_SERVER
 */
public class RtPaymentDetailEntity extends BaseEntity {
	private static final long serialVersionUID = -1290553117614382236L;

	private BigInteger id; //自增主键
	/**
	 * The order is referenced by number only, not as an entity object.
	 */
	private BigInteger orderId; //商户订单号
	private BigInteger userId;
	/**
	 * orderType and paymentType are free strings; no enum in this class limits their values.
	 */
	private String orderType;
	private String paymentType;
	private String tradeNo; //支付宝交易号
	/**
	 * The status is a string, so it is compared as "1" or "2", not as an int.
	 */
	private String tradeStatus; //交易状态 1:成功 2:不成功
	private String buyerId;
	/**
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 differ under equals; compareTo treats
	 * them as equal.
	 */
	private BigDecimal tradeTotalFee; //交易金额
	private Date tradeCtime; //交易创建时间

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public BigInteger getOrderId() {
		return orderId;
	}

	public void setOrderId(BigInteger orderId) {
		this.orderId = orderId;
	}

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public String getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(String buyerId) {
		this.buyerId = buyerId;
	}

	public BigDecimal getTradeTotalFee() {
		return tradeTotalFee;
	}

	public void setTradeTotalFee(BigDecimal tradeTotalFee) {
		this.tradeTotalFee = tradeTotalFee;
	}

	public Date getTradeCtime() {
		return tradeCtime;
	}

	public void setTradeCtime(Date tradeCtime) {
		this.tradeCtime = tradeCtime;
	}
}
