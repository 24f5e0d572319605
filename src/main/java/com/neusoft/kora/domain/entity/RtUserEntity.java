/*
 * Holds a user account: login details, profile, identity document images, audit state, balance and
 * deposit, deposit refund state and a count of cancelled bookings. The status fields hold integer
 * codes from the nested enums and from RtRefundEntity.Refund. consumeSum is not stored and is
 * filled by callers. toString prints only a subset of the fields.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 用户信息表.
 * @Product: CARSHARING_SERVER
 */
public class RtUserEntity extends BaseEntity {
	private static final long serialVersionUID = -3410871637930214672L;

	private BigInteger userId;
	private String userName; //用户名（手机号）
	/**
	 * The password is kept exactly as given; this class does no hashing.
	 */
	private String password;
	private String nickName;
	/**
	 * Primitive, so an unset gender reads as 0.
	 */
	private int gender;
	private String birthday;
	private String mail;
	private String headPortraitUrl; //头像
	private String idCardNumber; //身份证号
	private String idCardUrl; //身份证照片
	private String drivingLicenseUrl; //驾驶证照片
	/**
	 * Holds AuditState codes, 0 or 1. There is no enum overload of the setter, so callers pass
	 * getCode().
	 */
	private Integer auditFlag; //审核认证标志 AuditState
	/**
	 * Balance and deposit are BigDecimal, kept exact to their decimal places.
	 */
	private BigDecimal accountBalance; //帐户余额
	private BigDecimal deposit; //押金
	/**
	 * Shares its numbering with RtRefundEntity.Refund; see DepositRefundState below.
	 */
	private Integer refundStatus; //押金退款状态
	private int cancelCount; //取消预约次数
	/**
	 * A String, not a number, so it is not used in arithmetic without parsing.
	 */
	private String consumeSum; //消费总额（不存库）

	public BigInteger getUserId() {
		return userId;
	}

	public void setUserId(BigInteger userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getHeadPortraitUrl() {
		return headPortraitUrl;
	}

	public void setHeadPortraitUrl(String headPortraitUrl) {
		this.headPortraitUrl = headPortraitUrl;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public void setIdCardNumber(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}

	public String getIdCardUrl() {
		return idCardUrl;
	}

	public void setIdCardUrl(String idCardUrl) {
		this.idCardUrl = idCardUrl;
	}

	public String getDrivingLicenseUrl() {
		return drivingLicenseUrl;
	}

	public void setDrivingLicenseUrl(String drivingLicenseUrl) {
		this.drivingLicenseUrl = drivingLicenseUrl;
	}

	public Integer getAuditFlag() {
		return auditFlag;
	}

	public void setAuditFlag(Integer auditFlag) {
		this.auditFlag = auditFlag;
	}

	public BigDecimal getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(BigDecimal accountBalance) {
		this.accountBalance = accountBalance;
	}

	public BigDecimal getDeposit() {
		return deposit;
	}

	public void setDeposit(BigDecimal deposit) {
		this.deposit = deposit;
	}

	public Integer getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(Integer refundStatus) {
		this.refundStatus = refundStatus;
	}

	public void setRefundStatus(RtRefundEntity.Refund refund) {
		// Stores the Refund enum's int code, for example 1 for AUDITING. A null argument throws
		// NullPointerException.
		this.refundStatus = refund.getCode();
	}

	public int getCancelCount() {
		return cancelCount;
	}

	public void setCancelCount(int cancelCount) {
		this.cancelCount = cancelCount;
	}

	/** 取消预约次数加一 */
	public void cancelCountAdd() {
		// Changes only this object; the new count is kept only if the entity is saved afterwards.
		this.cancelCount++;
	}

	public String getConsumeSum() {
		return consumeSum;
	}

	public void setConsumeSum(String consumeSum) {
		this.consumeSum = consumeSum;
	}

	@Override
	public String toString() {
		// Leaves out the password, id card number, image URLs, mail, birthday and consumeSum, and
		// prints only the fields listed here.
		return "RtUserEntity{" +
				"userId=" + userId +
				", userName='" + userName + '\'' +
				", nickName='" + nickName + '\'' +
				", auditFlag=" + auditFlag +
				", accountBalance=" + accountBalance +
				", deposit=" + deposit +
				", refundStatus=" + refundStatus +
				", cancelCount=" + cancelCount +
				'}';
	}

	/**
	 * 审核认证状态
	 */
	public enum AuditState {
		/** 未提交 */
		Not_submitted(0),
		/** 等待认证 */
		Waiting_for_auth(1);

		private final int code;

		AuditState(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}

	/**
	 * 押金退款状态. refundStatus also takes RtRefundEntity.Refund codes, so the two share one
	 * numbering: REFUND_ING is the user's state while the refund is AUDITING.
	 */
	public enum DepositRefundState {
		/** 退款中 */
		REFUND_ING(RtRefundEntity.Refund.AUDITING.getCode());

		private final int code;

		DepositRefundState(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}
	}
}
