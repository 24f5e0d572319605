package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;

/**
 * 注文情報Entity
 *
 */
public class OrdersEntity extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	// オーダーId
	private BigInteger orderId;

	// 車両Id
	private String vehicleId;

	// ユーザーId
	private String userId;

	// オーダー Status
	private Integer orderStatus;

	// 予約時刻
	private Timestamp bookTime;

	// 開始 billing time
	private Timestamp billingStartTime;

	// 終了 billing time
	private Timestamp billingEndTime;

	// レンタル店舗Id
	private BigInteger rentalStartBrunch;

	// レンタル店舗 to
	private BigInteger rentalEndBrunch;

	// レンタル費用
	private BigDecimal rentalCost;

	// 初期金額
	private BigDecimal firstUnitBilling;

	// 追加課金
	private BigDecimal addUnitBilling;

	// 実際の支払い
	private BigDecimal actualPayment;

	/**
	 * orderIdを取得します。
	 *
	 * @return orderId
	 */
	public BigInteger getOrderId() {
		// A BigInteger here, while OrderHistoryBean carries the same id as a String.
		return orderId;
	}

	/**
	 * orderIdを設定します。
	 *
	 * @param orderId
	 *            orderId
	 */
	public void setOrderId(BigInteger orderId) {
		this.orderId = orderId;
	}

	/**
	 * vehicleIdを取得します。
	 *
	 * @return vehicleId
	 */
	public String getVehicleId() {
		// A String here, while VehicleEntity and VehiclePositionStatusEntity hold vehicleId as a
		// BigInteger, so callers convert between the two.
		return vehicleId;
	}

	/**
	 * vehicleIdを設定します。
	 *
	 * @param vehicleId
	 *            vehicleId
	 */
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * userIdを取得します。
	 *
	 * @return userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * userIdを設定します。
	 *
	 * @param userId
	 *            userId
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * orderStatusを取得します。
	 *
	 * @return orderStatus
	 */
	public Integer getOrderStatus() {
		return orderStatus;
	}

	/**
	 * orderStatusを設定します。
	 *
	 * @param orderStatus
	 *            orderStatus
	 */
	public void setOrderStatus(Integer orderStatus) {
		// An Integer, so an unset status stays null. No range check is done, and any value is
		// stored as given.
		this.orderStatus = orderStatus;
	}

	/**
	 * bookTimeを取得します。
	 *
	 * @return bookTime
	 */
	public Timestamp getBookTime() {
		return bookTime;
	}

	/**
	 * bookTimeを設定します。
	 *
	 * @param bookTime
	 *            bookTime
	 */
	public void setBookTime(Timestamp bookTime) {
		this.bookTime = bookTime;
	}

	/**
	 * billingStartTimeを取得します。
	 *
	 * @return billingStartTime
	 */
	public Timestamp getBillingStartTime() {
		return billingStartTime;
	}

	/**
	 * billingStartTimeを設定します。
	 *
	 * @param billingStartTime
	 *            billingStartTime
	 */
	public void setBillingStartTime(Timestamp billingStartTime) {
		// Nothing ties billingStartTime to billingEndTime. Either may be null, and the end may
		// come before the start.
		this.billingStartTime = billingStartTime;
	}

	/**
	 * billingEndTimeを取得します。
	 *
	 * @return billingEndTime
	 */
	public Timestamp getBillingEndTime() {
		return billingEndTime;
	}

	/**
	 * billingEndTimeを設定します。
	 *
	 * @param billingEndTime
	 *            billingEndTime
	 */
	public void setBillingEndTime(Timestamp billingEndTime) {
		this.billingEndTime = billingEndTime;
	}

	/**
	 * rentalStartBrunchを取得します。
	 *
	 * @return rentalStartBrunch
	 */
	public BigInteger getRentalStartBrunch() {
		// The same BigInteger type as RentalShopEntity.rentalShopId, so a shop id can be set here
		// without conversion.
		return rentalStartBrunch;
	}

	/**
	 * rentalStartBrunchを設定します。
	 *
	 * @param rentalStartBrunch
	 *            rentalStartBrunch
	 */
	public void setRentalStartBrunch(BigInteger rentalStartBrunch) {
		this.rentalStartBrunch = rentalStartBrunch;
	}

	/**
	 * rentalEndBrunchを取得します。
	 *
	 * @return rentalEndBrunch
	 */
	public BigInteger getRentalEndBrunch() {
		return rentalEndBrunch;
	}

	/**
	 * rentalEndBrunchを設定します。
	 *
	 * @param rentalEndBrunch
	 *            rentalEndBrunch
	 */
	public void setRentalEndBrunch(BigInteger rentalEndBrunch) {
		this.rentalEndBrunch = rentalEndBrunch;
	}

	/**
	 * rentalCostを取得します。
	 *
	 * @return rentalCost
	 */
	public BigDecimal getRentalCost() {
		return rentalCost;
	}

	/**
	 * rentalCostを設定します。
	 *
	 * @param rentalCost
	 *            rentalCost
	 */
	public void setRentalCost(BigDecimal rentalCost) {
		this.rentalCost = rentalCost;
	}

	/**
	 * firstUnitBillingを取得します。
	 *
	 * @return firstUnitBilling
	 */
	public BigDecimal getFirstUnitBilling() {
		// A BigDecimal, while VehicleEntity.unitBilling is an int and OrderHistoryBean.unitBilling
		// an Integer. Copying between them needs a conversion, and a null Integer cannot be
		// unboxed.
		return firstUnitBilling;
	}

	/**
	 * firstUnitBillingを設定します。
	 *
	 * @param firstUnitBilling
	 *            firstUnitBilling
	 */
	public void setFirstUnitBilling(BigDecimal firstUnitBilling) {
		this.firstUnitBilling = firstUnitBilling;
	}

	/**
	 * addUnitBillingを取得します。
	 *
	 * @return addUnitBilling
	 */
	public BigDecimal getAddUnitBilling() {
		return addUnitBilling;
	}

	/**
	 * addUnitBillingを設定します。
	 *
	 * @param addUnitBilling
	 *            addUnitBilling
	 */
	public void setAddUnitBilling(BigDecimal addUnitBilling) {
		this.addUnitBilling = addUnitBilling;
	}

	/**
	 * actualPaymentを取得します。
	 *
	 * @return actualPayment
	 */
	public BigDecimal getActualPayment() {
		return actualPayment;
	}

	/**
	 * actualPaymentを設定します。
	 *
	 * @param actualPayment
	 *            actualPayment
	 */
	public void setActualPayment(BigDecimal actualPayment) {
		this.actualPayment = actualPayment;
	}

	/**
	 * ToString
	 */
	@Override
	public String toString() {
		// Lists only the fields declared in this class and leaves out the inherited ctime, utime
		// and delFlag, unlike the other entities. Unset fields print as "null". Amounts use
		// BigDecimal.toString, which can switch to exponent notation.
		return new StringBuilder("OrdersEntity [").append("orderId=")
				.append(orderId).append(", ").append("vehicleId=")
				.append(vehicleId).append(", ").append("userId=")
				.append(userId).append(", ").append("orderStatus=")
				.append(orderStatus).append(", ").append("bookTime=")
				.append(bookTime).append(", ").append("billingStartTime=")
				.append(billingStartTime).append(", ").append("billingEndTime=")
				.append(billingEndTime).append(", ")
				.append("rentalStartBrunch=").append(rentalStartBrunch)
				.append(", ").append("rentalEndBrunch=")
				.append(rentalEndBrunch).append(", ").append("rentalCost=")
				.append(rentalCost).append(", ").append("firstUnitBilling=")
				.append(firstUnitBilling).append(", ")
				.append("addUnitBilling=").append(addUnitBilling).append(", ")
				.append("actualPayment=").append(actualPayment).append("]")
				.toString();
	}
}
