/*
 * Holds one rental order: booking and billing times, start and end shops, vehicle, billing
 * template and its detail rows, mileage, coupon and money amounts. The no-argument constructor
 * fills orderId from a date-based id, while the two-argument constructor leaves orderId null and
 * sets only the user and status. The status is an Integer code from the nested RentalOrderStatus
 * enum, whose codes are powers of two, so the static helpers can add codes into masks for
 * unfinished and finished orders. The price setters truncate to two decimals, and getActualPayment
 * treats an unset payment as zero.
 */
package com.neusoft.kora.domain.entity;

import com.neusoft.kora.utils.UUIDGenerator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * 订单信息.
 * @Product: CARSHARING_SERVER
 */
public class RtOrderEntity extends BaseEntity {
	private static final long serialVersionUID = 5179871341098194889L;

	private BigInteger orderId;
	private RtUserEntity rtUserEntity;
	/**
	 * Boxed RentalOrderStatus code. The comparisons below unbox it, so they throw
	 * NullPointerException while it is still null.
	 */
	private Integer orderStatus;
	private Date bookTime;
	private Date billingStartTime;
	private Date billingEndTime;
	private RtRentalShopEntity startRtRentalShopEntity;
	private RtRentalShopEntity endRtRentalShopEntity;
	private BigDecimal originalAmount;
	private BigDecimal couponAmount;
	private BigDecimal rentalCost;
	private BigDecimal firstUnitBilling;
	private BigDecimal addUnitBilling;
	private BigDecimal actualPayment; //实际支付
	private String terminateDesc;
	private String source;
	private RtVehicleEntity rtVehicleEntity;
	private RtBillingTemplateEntity rtBillingTemplateEntity; //计费模板
	private List<RtBillingTemplateDetailEntity> rtBillingTemplateDetailEntityList; //计费模板详情
	private BigDecimal startMileage; //开始行驶里程
	private BigDecimal endMileage; //结束行驶里程
	private BigDecimal mileageUnitBilling;
	private BigDecimal mileageAddBilling;
	private BigDecimal mileageCost; //行驶里程费用
	private Date payTime; //支付时间
    private String couponCode;
    private String couponId;

	public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public BigDecimal getStartMileage() {
		return startMileage;
	}

	public void setStartMileage(BigDecimal startMileage) {
		this.startMileage = startMileage;
	}

	/**
	 * Parses the text into startMileage, the same field the BigDecimal setter above writes;
	 * non-numeric text throws NumberFormatException.
	 */
	public void setStartmileage(String startMileage) {
		this.startMileage = new BigDecimal(startMileage);
	}

	public BigDecimal getEndMileage() {
		return endMileage;
	}

	public void setEndMileage(BigDecimal endMileage) {
		this.endMileage = endMileage;
	}

	public void setEndMileage(String endMileage) {
		this.endMileage = new BigDecimal(endMileage);
	}

	public BigDecimal getMileageUnitBilling() {
		return mileageUnitBilling;
	}

	public void setMileageUnitBilling(BigDecimal mileageUnitBilling) {
		this.mileageUnitBilling = mileageUnitBilling;
	}

	public BigDecimal getMileageAddBilling() {
		return mileageAddBilling;
	}

	public void setMileageAddBilling(BigDecimal mileageAddBilling) {
		this.mileageAddBilling = mileageAddBilling;
	}

	public BigDecimal getMileageCost() {
		return mileageCost;
	}

	public void setMileageCost(BigDecimal mileageCost) {
		this.mileageCost = mileageCost;
	}

	/**
	 * Builds the id by turning the generator's result for the current time into text and parsing
	 * it as a BigInteger. That text must be all decimal digits, or construction throws
	 * NumberFormatException.
	 */
	public RtOrderEntity() {
		setOrderId(new BigInteger(UUIDGenerator.getDateUUID(new Date())
				.toString())); // 生成订单ID
	}

	/**
	 * Calls super() rather than this(), so no id is generated here; orderId stays null until a
	 * setOrderId overload is called.
	 */
	public RtOrderEntity(RtUserEntity rtUserEntity, Integer orderStatus) {
		super();
		this.rtUserEntity = rtUserEntity;
		this.orderStatus = orderStatus;
	}

	public String getTerminateDesc() {
		return terminateDesc;
	}

	public void setTerminateDesc(String terminateDesc) {
		this.terminateDesc = terminateDesc;
	}

	public RtBillingTemplateEntity getRtBillingTemplateEntity() {
		return rtBillingTemplateEntity;
	}

	public void setRtBillingTemplateEntity(RtBillingTemplateEntity rtBillingTemplateEntity) {
		this.rtBillingTemplateEntity = rtBillingTemplateEntity;
	}

	public List<RtBillingTemplateDetailEntity> getRtBillingTemplateDetailEntityList() {
		return rtBillingTemplateDetailEntityList;
	}

	public void setRtBillingTemplateDetailEntityList(
			List<RtBillingTemplateDetailEntity> rtBillingTemplateDetailEntityList) {
		this.rtBillingTemplateDetailEntityList = rtBillingTemplateDetailEntityList;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public BigInteger getOrderId() {
		return orderId;
	}

	public void setOrderId(BigInteger orderId) {
		this.orderId = orderId;
	}

	/**
	 * Derives the id the same way as the no-argument constructor, but from the given date instead
	 * of the current time.
	 */
	public void setOrderId(Date date) {
		this.orderId = new BigInteger(UUIDGenerator.getDateUUID(date)
				.toString());
	}

	public RtUserEntity getRtUserEntity() {
		return rtUserEntity;
	}

	public void setRtUserEntity(RtUserEntity rtUserEntity) {
		this.rtUserEntity = rtUserEntity;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * Stores only the numeric code, e.g. STAYPAR becomes 4; a null argument throws
	 * NullPointerException.
	 */
	public void setOrderStatus(RentalOrderStatus orderStatus) {
		this.orderStatus = orderStatus.getCode();
	}

	public Date getBookTime() {
		return bookTime;
	}

	public void setBookTime(Date bookTime) {
		this.bookTime = bookTime;
	}

	public Date getBillingStartTime() {
		return billingStartTime;
	}

	public void setBillingStartTime(Date billingStartTime) {
		this.billingStartTime = billingStartTime;
	}

	public Date getBillingEndTime() {
		return billingEndTime;
	}

	public void setBillingEndTime(Date billingEndTime) {
		this.billingEndTime = billingEndTime;
	}

	public RtRentalShopEntity getStartRtRentalShopEntity() {
		return startRtRentalShopEntity;
	}

	public void setStartRtRentalShopEntity(
			RtRentalShopEntity startRtRentalShopEntity) {
		this.startRtRentalShopEntity = startRtRentalShopEntity;
	}

	public RtRentalShopEntity getEndRtRentalShopEntity() {
		return endRtRentalShopEntity;
	}

	public void setEndRtRentalShopEntity(RtRentalShopEntity endRtRentalShopEntity) {
		this.endRtRentalShopEntity = endRtRentalShopEntity;
	}

	/**
	 * @return the originalAmount
	 */
	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	/**
	 * @param originalAmount
	 *            the originalAmount to set
	 */
	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	/**
	 * @return the rentalCost
	 */
	public BigDecimal getRentalCost() {
		return rentalCost;
	}

	/**
	 * @param rentalCost
	 *            the rentalCost to set
	 */
	public void setRentalCost(BigDecimal rentalCost) {
		// Truncates toward zero at two decimals, e.g. 12.349 becomes 12.34 and -0.019 becomes
		// -0.01; a null argument throws NullPointerException.
		this.rentalCost = rentalCost.setScale(2, BigDecimal.ROUND_DOWN);
	}

	/**
	 * @return the firstUnitBilling
	 */
	public BigDecimal getFirstUnitBilling() {
		return firstUnitBilling;
	}

	/**
	 * @param firstUnitBilling
	 *            the firstUnitBilling to set
	 */
	public void setFirstUnitBilling(BigDecimal firstUnitBilling) {
		// Uses the same two-decimal truncation as setRentalCost, e.g. 3.999 becomes 3.99.
		this.firstUnitBilling = firstUnitBilling.setScale(2, BigDecimal.ROUND_DOWN);
	}

	/**
	 * @return the addUnitBilling
	 */
	public BigDecimal getAddUnitBilling() {
		return addUnitBilling;
	}

	/**
	 * @param addUnitBilling
	 *            the addUnitBilling to set
	 */
	public void setAddUnitBilling(BigDecimal addUnitBilling) {
		this.addUnitBilling = addUnitBilling.setScale(2,BigDecimal.ROUND_DOWN);
	}

	public BigDecimal getActualPayment() {
		// Returns BigDecimal.ZERO when no payment is set, so callers can add or compare without a
		// null check; the field itself stays null.
		return actualPayment == null?BigDecimal.ZERO:actualPayment;
	}

	public void setActualPayment(BigDecimal actualPayment) {
		// Truncates to two decimals like the other price setters. Because of that call, a null
		// argument throws rather than clearing the field, and the getter's zero fallback covers
		// only a field that was never set.
		this.actualPayment = actualPayment.setScale(2,BigDecimal.ROUND_DOWN);
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public RtVehicleEntity getRtVehicleEntity() {
		return rtVehicleEntity;
	}

	public void setRtVehicleEntity(RtVehicleEntity rtVehicleEntity) {
		this.rtVehicleEntity = rtVehicleEntity;
	}

	/**
	 * 判断当前订单状态是否可以发送指令.
	 *
	 * @Return : boolean true 可以发送指令 false 不能发送指令
	 */
	public boolean checkOrderStatusCanBeSendCommand() {

		// Returns true only for BOOKED (1), Waiting_To_Return (2) and STAYPAR (4). COMPLETED,
		// CANCEL, TIMEOUT and STOP return false, and a null status throws on unboxing.
		if (orderStatus == RentalOrderStatus.BOOKED.getCode()
				|| orderStatus == RentalOrderStatus.Waiting_To_Return.getCode()
				|| orderStatus == RentalOrderStatus.STAYPAR.getCode()) {
			return true;
		}
		return false;
	}

	/**
	 * Get sERIALVERSIONUID.
	 *
	 * @Return : long
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static int getUncompleteOrderStatus() {
		// Adds 1 + 2 + 4 + 64 = 71. The codes are distinct powers of two, so 71 is their bitwise
		// OR, and a status is in this group exactly when status & 71 is non-zero. STOP counts as
		// unfinished here even though checkOrderStatusCanBeSendCommand rejects it.
		int booked = RentalOrderStatus.BOOKED.getCode();
		int waitForReturn = RentalOrderStatus.Waiting_To_Return.getCode();
		int stayPar = RentalOrderStatus.STAYPAR.getCode();
		int stop = RentalOrderStatus.STOP.getCode();
				return booked + waitForReturn + stayPar + stop;
	}

	//获得完成订单的状态
	public static int getCompleteOrderStatus() {
		// Adds 8 + 16 + 32 = 56, which shares no bit with 71, so each of the seven codes falls in
		// exactly one group.
		int complete = RentalOrderStatus.COMPLETED.getCode();
		int cancel = RentalOrderStatus.CANCEL.getCode();
		int timeout = RentalOrderStatus.TIMEOUT.getCode();
		return complete + cancel + timeout;
	}

	/*获得计费订单的状态*/
	public boolean isBooked() {
		// The Integer-to-int comparison unboxes orderStatus; each is* method below tests its own
		// constant the same way.
		return this.orderStatus == RentalOrderStatus.BOOKED.getCode();
	}

	public boolean isWaitingToReturn() {
		return this.orderStatus == RentalOrderStatus.Waiting_To_Return.getCode();
	}

	public boolean isStaypar() {
		return this.orderStatus == RentalOrderStatus.STAYPAR.getCode();
	}

	public boolean isCompleted() {
		return this.orderStatus == RentalOrderStatus.COMPLETED.getCode();
	}

	public boolean isStop() {
		return this.orderStatus == RentalOrderStatus.STOP.getCode();
	}

	public static enum RentalOrderStatus{
		/**
		 * Codes are single bits, but they do not line up with ChargeOrderStatus: 8 means COMPLETED
		 * here and TO_BE_PAID in the charge order enum.
		 */
		BOOKED(1,"预约"), Waiting_To_Return(2,"待还车"), STAYPAR(4,"待支付"), COMPLETED(8,"已完成"),
		CANCEL(16,"取消"), TIMEOUT(32,"超时"), STOP(64,"终止计费");

		private final int code;
		private final String name;

		RentalOrderStatus(int code, String name) {
			this.code = code;
			this.name = name;
		}

		public int getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	public static enum MyOrderStatus{
		/**
		 * Codes 0 and 1 form a yes/no flag, not bit masks like RentalOrderStatus.
		 */
		NO_UNCOMPLETED_ORDER(0,"无未完成订单"), UNCOMPLETED_ORDER(1,"有未完成订单");

		private final int code;
		private final String name;

		MyOrderStatus(int code, String name) {
			this.code = code;
			this.name = name;
		}

		public int getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Plain ints that tell rental orders (1) from charge orders (2), separate from either status
	 * enum.
	 */
	public static final int ORDER_RENTAL_TYPE = 1; //计费订单
	public static final int ORDER_CHARGE_TYPE = 2; //充电订单
}
