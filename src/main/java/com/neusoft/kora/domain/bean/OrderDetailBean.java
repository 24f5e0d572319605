/*
 * Holds the detail of one rental order so it can be passed between layers. It covers the start and
 * end shops, the rental duration, the order id and status, the cost and actual payment, the
 * vehicle picture and model, the billing times and fees, and a result parameter. Every value is
 * kept as a String, including money, prices and times. Nothing is parsed, checked or derived here,
 * so the format and units of each field are set entirely by the code that fills the bean. Each
 * getter returns exactly what the last setter stored, null included.
 */
package com.neusoft.kora.domain.bean;

 /**
  * Has no constructor, so all fields start as null until set, and a caller reading an unset field
  * gets null rather than an empty string.
  */
 public class OrderDetailBean{
	 private String rentalStartBrunch;//起租店号
	 private String rentalStartBrunchName;//起租店名
	 private String rentalEndBrunch;//关车店号
	 private String rentalEndBrunchName;//关车店名
	 private String duration;//租车时长
	 private String orderId;//订单号
	 private String orderStatus;//订单状态
	 /**
	  * Cost and payment are strings, so comparing or summing them needs parsing by the caller;
	  * this class never checks that they hold numbers.
	  */
	 private String rentalCost;//租车费用 
	 private String actualPayment;//实付现金
	 private String pictureUrl;//车辆图片url
	 private String pricePerMinute;//每分钟单价
	 /**
	  * The three time fields are free text, so their order (booking before billing start before
	  * billing end) is not enforced here.
	  */
	 private String bookTime;//预定时间
	 private String billingStartTime;//计费开始时间
	 private String billingEndTime;//计费截止时间
	 /**
	  * This fee and the added fee are stored as given, with no link to pricePerMinute; any
	  * consistency between the three is up to whoever sets them.
	  */
	 private String firstUnitFee;//首计费单元
	 private String addFee;//每增加一单元加收
	 private String vehicleModel;//车辆型号
	 private String vno;
	 private String result;//返回结果参数
	 
	 
	 
	/**
	 * Every accessor pair below is a plain field read or overwrite, with no copying, trimming or
	 * validation.
	 */
	public String getRentalStartBrunch() {
		return rentalStartBrunch;
	}
	public void setRentalStartBrunch(String rentalStartBrunch) {
		this.rentalStartBrunch = rentalStartBrunch;
	}
	public String getRentalStartBrunchName() {
		return rentalStartBrunchName;
	}
	public void setRentalStartBrunchName(String rentalStartBrunchName) {
		this.rentalStartBrunchName = rentalStartBrunchName;
	}
	public String getRentalEndBrunch() {
		return rentalEndBrunch;
	}
	public void setRentalEndBrunch(String rentalEndBrunch) {
		this.rentalEndBrunch = rentalEndBrunch;
	}
	public String getRentalEndBrunchName() {
		return rentalEndBrunchName;
	}
	public void setRentalEndBrunchName(String rentalEndBrunchName) {
		this.rentalEndBrunchName = rentalEndBrunchName;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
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
	public String getPictureUrl() {
		return pictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public String getPricePerMinute() {
		return pricePerMinute;
	}
	public void setPricePerMinute(String pricePerMinute) {
		this.pricePerMinute = pricePerMinute;
	}
	public String getBookTime() {
		return bookTime;
	}
	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}
	public String getBillingStartTime() {
		return billingStartTime;
	}
	public void setBillingStartTime(String billingStartTime) {
		this.billingStartTime = billingStartTime;
	}
	public String getBillingEndTime() {
		return billingEndTime;
	}
	public void setBillingEndTime(String billingEndTime) {
		this.billingEndTime = billingEndTime;
	}
	public String getFirstUnitFee() {
		return firstUnitFee;
	}
	public void setFirstUnitFee(String firstUnitFee) {
		this.firstUnitFee = firstUnitFee;
	}
	public String getAddFee() {
		return addFee;
	}
	public void setAddFee(String addFee) {
		this.addFee = addFee;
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
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	 
	
}
