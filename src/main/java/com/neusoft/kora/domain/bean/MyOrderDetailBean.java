/*
 * Holds the details of one order: order and vehicle identity and status, start and end rental
 * shops with coordinates, timing, cost and payment amounts, a coupon id, the tariff parameters and
 * a JSON billing object. Every value except billingInfo is a String, so numbers, times and
 * coordinates arrive already formatted and must be parsed by readers. It has no logic: all members
 * are plain accessors, and every field starts null.
 */
package com.neusoft.kora.domain.bean;

import net.sf.json.JSONObject;

public class MyOrderDetailBean {
	private String orderType;
	private String result;
	private String billingStartTime;
	private String endRentalShopId;
	private String endRentalShopName;
	/**
	 * Coordinates are stored as text with no range or format check; each shop has separate
	 * longitude and latitude fields.
	 */
	private String endRentalShopLon;
	/**
	 * The end-shop latitude is named endRentalShopIdLat, and its accessors follow that name, so
	 * property-based JSON output uses the key endRentalShopIdLat.
	 */
	private String endRentalShopIdLat;
	/**
	 * The rental cost, actual payment and additional fee are independent strings, and nothing here
	 * keeps them consistent with each other.
	 */
	private String rentalCost;
	private String actualPayment;
	private String addFee;
	private String duration;
	private String billingEndTime;
	private String startRentalShopId;
	private String startRentalShopName;
	/**
	 * The start-shop coordinates mirror the end-shop pair, with the latitude named
	 * startRentalShopLat.
	 */
	private String startRentalShopLon;
	private String startRentalShopLat;
	private String orderId;
	private String vehicleId;
	private String vin;
	private String orderStatus;
	private String padlockStatus;
	/**
	 * The per-minute and per-mileage prices sit beside the tariff fields below; this class does
	 * not derive either one from the other.
	 */
	private String pricePerMinute;
	private String pricePerMileage;
	private String vehicleMileage;
	private String power;
	private String bookTime;
	private String firstUnitFee;
	private String pictureUrl;
	private String vehicleModel;
	private String vno;
	private String mileage;
	private String mileageCost;
	private String firstUnitTime;
	private String couponId;
	//  起步计费时间 (分钟)
	private String initTime;
	//  起步计费价格
	private String initTimeMoney;
	//  加时计费时间 (分钟)
	private String addTime;
	//  加时计费价格
	private String addTimeMoney;
	//  起步计费里程 (公里)
	private String initMileage;
	//  起步计费价格
	private String initMileageMoney;
	//  加时计费里程 (公里)
	private String addMileage;
	//  加时计费价格
	private String addMileageMoney;
	//  计费类型
	private String billingType;
	/**
	 * The tariff fields above share their names with BillingInfo's fields, so values can be copied
	 * across one to one. billingInfo itself is a json-lib JSONObject whose keys this class does
	 * not fix.
	 */
	private JSONObject billingInfo;
	/**
	 * This flag is held as a string, and no set of allowed values is defined here.
	 */
	private String returnFlag;

	public String getReturnFlag() {
		return returnFlag;
	}

	public void setReturnFlag(String returnFlag) {
		this.returnFlag = returnFlag;
	}

	/**
	 * Returns the stored JSONObject itself; since JSONObject is mutable, edits made by the caller
	 * change this bean's content.
	 */
	public JSONObject getBillingInfo() {
		return billingInfo;
	}

	public void setBillingInfo(JSONObject billingInfo) {
		this.billingInfo = billingInfo;
	}

	public String getPricePerMileage() {
		return pricePerMileage;
	}

	/**
	 * Setters check neither format nor range, so null, an empty string or non-numeric text is
	 * stored and later returned unchanged.
	 */
	public void setPricePerMileage(String pricePerMileage) {
		this.pricePerMileage = pricePerMileage;
	}

	public String getInitTime() {
		return initTime;
	}

	public void setInitTime(String initTime) {
		this.initTime = initTime;
	}

	public String getInitTimeMoney() {
		return initTimeMoney;
	}

	public void setInitTimeMoney(String initTimeMoney) {
		this.initTimeMoney = initTimeMoney;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getAddTimeMoney() {
		return addTimeMoney;
	}

	public void setAddTimeMoney(String addTimeMoney) {
		this.addTimeMoney = addTimeMoney;
	}

	public String getInitMileage() {
		return initMileage;
	}

	public void setInitMileage(String initMileage) {
		this.initMileage = initMileage;
	}

	public String getInitMileageMoney() {
		return initMileageMoney;
	}

	public void setInitMileageMoney(String initMileageMoney) {
		this.initMileageMoney = initMileageMoney;
	}

	public String getAddMileage() {
		return addMileage;
	}

	public void setAddMileage(String addMileage) {
		this.addMileage = addMileage;
	}

	public String getAddMileageMoney() {
		return addMileageMoney;
	}

	public void setAddMileageMoney(String addMileageMoney) {
		this.addMileageMoney = addMileageMoney;
	}

	public String getBillingType() {
		return billingType;
	}

	public void setBillingType(String billingType) {
		this.billingType = billingType;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getMileage() {
		return mileage;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	/**
	 * mileage and mileageCost are stored independently; mileageCost is not computed here from
	 * mileage and a price.
	 */
	public String getMileageCost() {
		return mileageCost;
	}

	public void setMileageCost(String mileageCost) {
		this.mileageCost = mileageCost;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getBillingStartTime() {
		return billingStartTime;
	}

	public void setBillingStartTime(String billingStartTime) {
		this.billingStartTime = billingStartTime;
	}

	public String getEndRentalShopId() {
		return endRentalShopId;
	}

	public void setEndRentalShopId(String endRentalShopId) {
		this.endRentalShopId = endRentalShopId;
	}

	public String getEndRentalShopName() {
		return endRentalShopName;
	}

	public void setEndRentalShopName(String endRentalShopName) {
		this.endRentalShopName = endRentalShopName;
	}

	public String getEndRentalShopLon() {
		return endRentalShopLon;
	}

	public void setEndRentalShopLon(String endRentalShopLon) {
		this.endRentalShopLon = endRentalShopLon;
	}

	public String getEndRentalShopIdLat() {
		return endRentalShopIdLat;
	}

	public void setEndRentalShopIdLat(String endRentalShopIdLat) {
		this.endRentalShopIdLat = endRentalShopIdLat;
	}

	public String getRentalCost() {
		return rentalCost;
	}

	public void setRentalCost(String rentalCost) {
		this.rentalCost = rentalCost;
	}

	public String getActualPayment() {
		return actualPayment;
	}

	public void setActualPayment(String actualPayment) {
		this.actualPayment = actualPayment;
	}

	public String getAddFee() {
		return addFee;
	}

	public void setAddFee(String addFee) {
		this.addFee = addFee;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getBillingEndTime() {
		return billingEndTime;
	}

	public void setBillingEndTime(String billingEndTime) {
		this.billingEndTime = billingEndTime;
	}

	public String getStartRentalShopId() {
		return startRentalShopId;
	}

	public void setStartRentalShopId(String startRentalShopId) {
		this.startRentalShopId = startRentalShopId;
	}

	public String getStartRentalShopName() {
		return startRentalShopName;
	}

	public void setStartRentalShopName(String startRentalShopName) {
		this.startRentalShopName = startRentalShopName;
	}

	public String getStartRentalShopLon() {
		return startRentalShopLon;
	}

	public void setStartRentalShopLon(String startRentalShopLon) {
		this.startRentalShopLon = startRentalShopLon;
	}

	public String getStartRentalShopLat() {
		return startRentalShopLat;
	}

	public void setStartRentalShopLat(String startRentalShopLat) {
		this.startRentalShopLat = startRentalShopLat;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * The order and padlock statuses are free-form strings, and this class defines no allowed
	 * values for either.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPadlockStatus() {
		return padlockStatus;
	}

	public void setPadlockStatus(String padlockStatus) {
		this.padlockStatus = padlockStatus;
	}

	public String getPricePerMinute() {
		return pricePerMinute;
	}

	public void setPricePerMinute(String pricePerMinute) {
		this.pricePerMinute = pricePerMinute;
	}

	public String getVehicleMileage() {
		return vehicleMileage;
	}

	public void setVehicleMileage(String vehicleMileage) {
		this.vehicleMileage = vehicleMileage;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getBookTime() {
		return bookTime;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public String getFirstUnitFee() {
		return firstUnitFee;
	}

	/**
	 * firstUnitFee is a separate field from initTimeMoney, and each is set on its own.
	 */
	public void setFirstUnitFee(String firstUnitFee) {
		this.firstUnitFee = firstUnitFee;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getVehicleModel() {
		return vehicleModel;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public String getVno() {
		return vno;
	}

	public void setVno(String vno) {
		this.vno = vno;
	}

	/**
	 * firstUnitTime is separate from initTime in the tariff block, and nothing here keeps the two
	 * equal.
	 */
	public String getFirstUnitTime() {
		return firstUnitTime;
	}

	public void setFirstUnitTime(String firstUnitTime) {
		this.firstUnitTime = firstUnitTime;
	}
}
