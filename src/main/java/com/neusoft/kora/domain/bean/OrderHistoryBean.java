package com.neusoft.kora.domain.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 履歴リストのBean
 *
 */
public class OrderHistoryBean {
	// order id
	private String orderId;
	// order BookTime
	private Timestamp bookTime;
	//order Status
	private Integer orderStatus;
	//車両モデル
	private String vehicleModel;
	//vno
	private String vno;
	//画像url
	private String url;
	//車両単価課金
	private Integer unitBilling;
	//実際の支払い
	private BigDecimal rentalCost;

	/**
	 * getOrderId
	 * @return orderId
	 */
    public String getOrderId() {
        // Returned as a String, while OrdersEntity keeps orderId as a BigInteger, so moving an id
        // between the two needs a conversion.
        return orderId;
    }

    /**
     * setOrderId
     * @param orderId
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
	 * getOrderStatus
	 * @return orderStatus
	 */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * setOrderStatus
     * @param orderStatus
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
	 * getBookTime
	 * @return bookTime
	 */
    public Timestamp getBookTime() {
        // The stored Timestamp is handed out without copying, so a caller that changes it also
        // changes this bean.
        return bookTime;
    }

    /**
     * setBookTime
     * @param bookTime
     */
    public void setBookTime(Timestamp bookTime) {
        this.bookTime = bookTime;
    }

    /**
	 * getVehicleModel
	 * @return vehicleModel
	 */
    public String getVehicleModel() {
        return vehicleModel;
    }

    /**
     * setVehicleModel
     * @param vehicleModel
     */
    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
	 * getVno
	 * @return vno
	 */
    public String getVno() {
        return vno;
    }

    /**
     * setVno
     * @param vno
     */
    public void setVno(String vno) {
        this.vno = vno;
    }

    /**
	 * getUrl
	 * @return url
	 */
    public String getUrl() {
        return url;
    }

    /**
     * setUrl
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * getUnitBilling
     * @return unitBilling
     */
    public Integer getUnitBilling() {
        // May be null when never set. Unboxing it straight into an int throws
        // NullPointerException, unlike VehicleEntity, where unitBilling is a primitive int.
        return unitBilling;
    }

    /**
     * setUnitBilling
     * @param unitBilling
     */
    public void setUnitBilling(Integer unitBilling) {
        this.unitBilling = unitBilling;
    }
    /**
     *
     * getRentalCost
     * @return rentalCost
     */
    public BigDecimal getRentalCost() {
        return rentalCost;
    }

    /**
     * setRentalCost
     * @param rentalCost
     */
    public void setRentalCost(BigDecimal rentalCost) {
        this.rentalCost = rentalCost;
    }
}
