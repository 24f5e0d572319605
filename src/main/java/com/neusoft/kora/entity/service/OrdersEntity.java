package com.neusoft.kora.entity.service;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;

/**
 * order table
 * @package com.neusoft.kora.entity.service
 */
public class OrdersEntity {

    /** order id */
    private BigInteger orderId;

    /** vehicle id */
    private String vehicleId;

    /** user id */
    private String userId;

    /** order status */
    private Integer orderStatus;

    /** order time */
    private Timestamp bookTime;

    /** billing start time */
    private Timestamp billingStartTime;

    /** billing end time */
    private Timestamp billingEndTime;

    /** rentalStartBrunch */
    private BigInteger rentalStartBrunch;

    /** rentalEndBrunch */
    private BigInteger rentalEndBrunch;

    /** create time */
    private Timestamp ctime;

    /** update time */
    private Timestamp utime;

    /** delete flag */
    private Integer delFlag;

    /** rental cost */
    private BigDecimal rentalCost;

    /**
     * Gets the value of order_id
     * @return order_id order_id
     */
    public BigInteger getOrderId() {
        // Null until set; compare ids with equals, since == on BigInteger compares references.
        return orderId;
    }
    /**
     * Sets the value of order id
     * @param orderId order_id
     */
    public void setOrderId(BigInteger orderId) {
        // Nothing here checks or assigns the id, so null is accepted and kept.
        this.orderId = orderId;
    }
    /**
     * Gets the value of vehicle id
     * @return vehicle_id vehicle_id
     */
    public String getVehicleId() {
        return vehicleId;
    }
    /**
     * Sets the value of vehicle id
     * @param vehicleId vehicle_id
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
    /**
     * Gets the value of user id
     * @return user_id user_id
     */
    public String getUserId() {
        return userId;
    }
    /**
     * Sets the value of user id
     * @param userId user_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     * Gets the value of order status
     * @return order_status order_status
     */
    public Integer getOrderStatus() {
        // Boxed, so null when unset; unboxing into an int then throws NullPointerException.
        return orderStatus;
    }
    /**
     * Sets the value of order status
     * @param orderStatus order_status
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
    /**
     * Gets the value of book time
     * @return book_time book_time
     */
    public Timestamp getBookTime() {
        // The stored Timestamp instance itself is returned, so changing it with setTime changes
        // this order too.
        return bookTime;
    }
    /**
     * Sets the value of book time
     * @param bookTime book_time
     */
    public void setBookTime(Timestamp bookTime) {
        // Keeps the caller's instance rather than a copy; later edits to it show up here.
        this.bookTime = bookTime;
    }
    /**
     * Gets the value of billing start time
     * @return billing_start_time billing_start_time
     */
    public Timestamp getBillingStartTime() {
        // Returned without a copy, like bookTime; altering it in place alters this entity.
        return billingStartTime;
    }
    /**
     * Sets the value of billing start time
     * @param billingStartTime billing_start_time
     */
    public void setBillingStartTime(Timestamp billingStartTime) {
        this.billingStartTime = billingStartTime;
    }
    /**
     * Gets the value of billing end time
     * @return billing_end_time billing_end_time
     */
    public Timestamp getBillingEndTime() {
        return billingEndTime;
    }
    /**
     * Sets the value of billing end time
     * @param billingEndTime billing_end_time
     */
    public void setBillingEndTime(Timestamp billingEndTime) {
        this.billingEndTime = billingEndTime;
    }
    /**
     * Gets the value of rental start brunch
     * @return rental_start_brunch rental_start_brunch
     */
    public BigInteger getRentalStartBrunch() {
        return rentalStartBrunch;
    }
    /**
     * Sets the value of rental start brunch
     * @param rentalStartBrunch rental_start_brunch
     */
    public void setRentalStartBrunch(BigInteger rentalStartBrunch) {
        this.rentalStartBrunch = rentalStartBrunch;
    }
    /**
     * Gets the value of rental end brunch
     * @return rental_end_brunch rental_end_brunch
     */
    public BigInteger getRentalEndBrunch() {
        return rentalEndBrunch;
    }
    /**
     * Sets the value of rental end brunch
     * @param rentalEndBrunch rental_end_brunch
     */
    public void setRentalEndBrunch(BigInteger rentalEndBrunch) {
        this.rentalEndBrunch = rentalEndBrunch;
    }
    /**
     * Gets the value of ctime
     * @return ctime ctime
     */
    public Timestamp getCtime() {
        return ctime;
    }
    /**
     * Sets the value of ctime
     * @param ctime ctime
     */
    public void setCtime(Timestamp ctime) {
        this.ctime = ctime;
    }
    /**
     * Gets the value of utime
     * @return utime utime
     */
    public Timestamp getUtime() {
        return utime;
    }
    /**
     * Sets the value of utime
     * @param utime utime
     */
    public void setUtime(Timestamp utime) {
        this.utime = utime;
    }
    /**
     * Gets the value of del flag
     * @return del_flag del_flag
     */
    public Integer getDelFlag() {
        // Boxed like orderStatus: null when unset, and unboxing it then throws.
        return delFlag;
    }
    /**
     * Sets the value of del flag
     * @param delFlag del_flag
     */
    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }
    /**
     * Gets the value of rental cost
     * @return rental_cost rental_cost
     */
    public BigDecimal getRentalCost() {
        // Compare costs with compareTo: equals also checks scale, so 5.0 and 5.00 are not equal.
        return rentalCost;
    }
    /**
     * Sets the value of rental cost
     * @param rentalCost rental_cost
     */
    public void setRentalCost(BigDecimal rentalCost) {
        // Stored exactly as given, with no rounding or scale applied.
        this.rentalCost = rentalCost;
    }

    @Override
    public String toString() {
        // Lists every field; unset ones print as "null", timestamps print in Timestamp's
        // yyyy-mm-dd hh:mm:ss.f form, and rentalCost can print in exponent form such as 1E+3.
        return "OrdersEntity [orderId=" + orderId + ", vehicleId=" + vehicleId + ", userId=" + userId + ", orderStatus="
                + orderStatus + ", bookTime=" + bookTime + ", billingStartTime=" + billingStartTime
                + ", billingEndTime=" + billingEndTime + ", rentalStartBrunch=" + rentalStartBrunch
                + ", rentalEndBrunch=" + rentalEndBrunch + ", ctime=" + ctime + ", utime=" + utime + ", delFlag="
                + delFlag + ", rentalCost=" + rentalCost + "]";
    }
}
