/*
 * Holds one charging order as a plain bean: meter readings, order and charging times, money
 * amounts, vehicle type text, and links to the user, pile, rental shop and billing template. The
 * status is stored as an int code from the nested ChargeOrderStatus enum. The enum overload of
 * setOrderStatus stores that code, and each is* check compares against it. Status codes are
 * distinct powers of two, so the two static helpers can add codes into masks for the unfinished
 * and finished groups. Several numeric fields also have String setters that parse the text and
 * throw on text that is not a number.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 充电订单表 {@link com.neusoft.kora.domain.entity.RtOrderChargeEntity}
 * @FileName: com.neusoft.kora.domain.entity.RtOrderChargeEntity.java
 */
public class RtOrderChargeEntity extends BaseEntity {
    private static final long serialVersionUID = -2904034280628098482L;

    /**
     * Order key; the String overload of setId parses it as a base-10 integer.
     */
    private BigInteger id;
    /**
     * Holds a ChargeOrderStatus code. Left at the int default of 0 it matches no enum constant, so
     * every is* check below returns false on a fresh object.
     */
    private int orderStatus;
    private Date orderStime;
    private Date orderEtime;
    private Date chargingStime;
    private Date chargingEtime;
    private BigDecimal meterStart;
    private BigDecimal meterEnd;
    private BigDecimal totalPower;
    private BigDecimal rentalCost;
    private BigDecimal actualPayment;
    private BigDecimal electricCharge;
    private BigDecimal coverCharge;
    /*原始金额 originalAmount*/
    private BigDecimal originalAmount;
    /* 优惠券金额 couponAmount */
    private BigDecimal couponAmount;

    /**
     * Kept as free text; this class never converts it to or from OrderVehicleType.
     */
    private String vehicleType;

    /**
     * Related records are held as object references and are printed through their own toString in
     * toString below.
     */
    private RtUserEntity rtUserEntity;
    private ElePileEntity elePileEntity;
    private RtRentalShopEntity rtRentalShopEntity;
    private RtBillingTemplateEntity rtBillingTemplateEntity;

    public RtRentalShopEntity getRtRentalShopEntity() {
        return rtRentalShopEntity;
    }

    public RtUserEntity getRtUserEntity() {
        return rtUserEntity;
    }

    public void setRtUserEntity(RtUserEntity rtUserEntity) {
        this.rtUserEntity = rtUserEntity;
    }

    public void setRtRentalShopEntity(RtRentalShopEntity rtRentalShopEntity) {
        this.rtRentalShopEntity = rtRentalShopEntity;
    }

    public ElePileEntity getElePileEntity() {
        return elePileEntity;
    }

    public void setElePileEntity(ElePileEntity elePileEntity) {
        this.elePileEntity = elePileEntity;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    /**
     * Parses decimal text. Text with non-digit characters throws NumberFormatException, and null
     * throws NullPointerException.
     */
    public void setId(String id) {
        this.id = new BigInteger(id);
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Stores only the numeric code, e.g. CHARGING becomes 2; a null argument throws
     * NullPointerException on getCode.
     */
    public void setOrderStatus(ChargeOrderStatus orderStatus) {
        this.orderStatus = orderStatus.getCode();
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getOrderStime() {
        return orderStime;
    }

    public void setOrderStime(Date orderStime) {
        this.orderStime = orderStime;
    }

    public Date getOrderEtime() {
        return orderEtime;
    }

    public void setOrderEtime(Date orderEtime) {
        this.orderEtime = orderEtime;
    }

    public Date getChargingStime() {
        return chargingStime;
    }

    public void setChargingStime(Date chargingStime) {
        this.chargingStime = chargingStime;
    }

    /**
     * Takes epoch milliseconds and wraps them in a new Date, so 0 means the epoch start rather
     * than unset.
     */
    public void setChargingStime(long chargingStime) {
        this.chargingStime = new Date(chargingStime);
    }

    public Date getChargingEtime() {
        return chargingEtime;
    }

    public void setChargingEtime(Date chargingEtime) {
        this.chargingEtime = chargingEtime;
    }

    public void setChargingEtime(long chargingEtime) {
        this.chargingEtime = new Date(chargingEtime);
    }

    public BigDecimal getMeterStart() {
        return meterStart;
    }

    public void setMeterStart(BigDecimal meterStart) {
        this.meterStart = meterStart;
    }

    public BigDecimal getMeterEnd() {
        return meterEnd;
    }

    public void setMeterEnd(BigDecimal meterEnd) {
        this.meterEnd = meterEnd;
    }

    public BigDecimal getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(BigDecimal totalPower) {
        this.totalPower = totalPower;
    }

    /**
     * Parses with new BigDecimal and keeps the scale as written, e.g. "12.50" keeps two decimals;
     * non-numeric text throws NumberFormatException.
     */
    public void setTotalPower(String totalPower) {
        this.totalPower = new BigDecimal(totalPower);
    }

    public BigDecimal getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(String rentalCost) {
        this.rentalCost = new BigDecimal(rentalCost);
    }

    public void setRentalCost(BigDecimal rentalCost) {
        this.rentalCost = rentalCost;
    }
    /*实际支付*/
    public BigDecimal getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(BigDecimal actualPayment) {
        this.actualPayment = actualPayment;
    }

    public void setActualPayment(String actualPayment) {
        this.actualPayment = new BigDecimal(actualPayment);
    }

    public BigDecimal getElectricCharge() {
        return electricCharge;
    }

    public void setElectricCharge(BigDecimal electricCharge) {
        this.electricCharge = electricCharge;
    }

    public void setElectricCharge(String electricCharge) {
        this.electricCharge = new BigDecimal(electricCharge);
    }

    public BigDecimal getCoverCharge() {
        return coverCharge;
    }

    public void setCoverCharge(BigDecimal coverCharge) {
        this.coverCharge = coverCharge;
    }

    public void setCoverCharge(String coverCharge) {
        this.coverCharge = new BigDecimal(coverCharge);
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public RtBillingTemplateEntity getRtBillingTemplateEntity() {
        return rtBillingTemplateEntity;
    }

    public void setRtBillingTemplateEntity(RtBillingTemplateEntity rtBillingTemplateEntity) {
        this.rtBillingTemplateEntity = rtBillingTemplateEntity;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    /**
     * originalAmount and couponAmount have only String setters, so a caller holding a BigDecimal
     * must pass its text form; parsing follows the same rules as the other String setters.
     */
    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = new BigDecimal(originalAmount);
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = new BigDecimal(couponAmount);
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * TODO 改进：应该返回一个状态对象，状态对象返回一些固定信息
     * 判断订单的状态
     */
    /*得到订单的状态*/
    public boolean isWaitingForCharge() {
        // Compares the stored code to WAIT_FOR_CHARGE's code 1; each is* method below does the
        // same with its own constant.
        return this.orderStatus == ChargeOrderStatus.WAIT_FOR_CHARGE.getCode();
    }

    public boolean isCharging() {
        return this.orderStatus == ChargeOrderStatus.CHARGING.getCode();
    }

    public boolean isStopCharge() {
        return this.orderStatus == ChargeOrderStatus.STOP_CHARGE.getCode();
    }
    /*等待支付*/
    public boolean isTobePaid() {
        return this.orderStatus == ChargeOrderStatus.TO_BE_PAID.getCode();
    }

    public boolean isCompleted() {
        return this.orderStatus == ChargeOrderStatus.COMPLETED.getCode();
    }

    public boolean isCancel() {
        return this.orderStatus == ChargeOrderStatus.CANCEL.getCode();
    }

    public boolean isTimeout() {
        return this.orderStatus == ChargeOrderStatus.TIMEOUT.getCode();
    }
    /*获得未完成订单的状态*/
    public static int getUncompleteOrderStatus() {
        // Adds 1 + 2 + 4 + 8 = 15. Each code is a different power of two, so the sum equals their
        // bitwise OR, and a status is one of these four exactly when status & 15 is non-zero.
        int waitCharge = ChargeOrderStatus.WAIT_FOR_CHARGE.getCode();
        int charge = ChargeOrderStatus.CHARGING.getCode();
        int stop = ChargeOrderStatus.STOP_CHARGE.getCode();
        int toBePaid = ChargeOrderStatus.TO_BE_PAID.getCode();
        return waitCharge + charge + stop + toBePaid;
    }
    /*获得已完成订单的状态*/
    public static int getCompleteOrderStatus() {
        // Adds 16 + 32 + 64 = 112. That mask shares no bit with the unfinished mask 15, so each of
        // the seven codes falls in exactly one of the two groups.
        int complete = ChargeOrderStatus.COMPLETED.getCode();
        int cancel = ChargeOrderStatus.CANCEL.getCode();
        int timeout = ChargeOrderStatus.TIMEOUT.getCode();
        return complete + cancel + timeout;
    }

    /**
     * 充电订单状态
     */
    public enum ChargeOrderStatus {
        /**
         * Codes double at each step, so each is a single bit. A new constant whose code overlaps
         * an existing bit would break the mask sums above.
         */
        WAIT_FOR_CHARGE("等待充电",1), CHARGING("充电中",2),
        STOP_CHARGE("停止充电",4), TO_BE_PAID("待支付",8), COMPLETED("已完成",16),
        CANCEL("取消",32), TIMEOUT("超时",64);

        private final String name;
        private final int code;

        ChargeOrderStatus(String name, int code) {
            this.name = name;
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Gives the code as decimal text, e.g. "16" for COMPLETED.
         */
        public String getCodeStr() {
            return String.valueOf(code);
        }

        public String getName() {
            return name;
        }

        /**
         * Scans values() in declaration order and returns the display name of the first match. A
         * code that is not a single status, such as the mask 15 or 0, yields null.
         */
        public static String getStatus(int code) {
            for (ChargeOrderStatus value : values()) {
                if (value.code == code) {
                    return value.name;
                }
            }
            return null;
        }

    }

    /**
     * 充电订单车辆类型
     */
    public enum OrderVehicleType {
        /**
         * Codes 1 and 2 are plain identifiers, not bit flags, and unrelated to the charge status
         * codes.
         */
        COM_PRIVATE(1, "普通私家车"),
        INT_PRIVATE(2, "智能私家车");

        private final int code;
        private final String name;

        OrderVehicleType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getCodeStr() {
            return String.valueOf(code);
        }

        public String getName() {
            return name;
        }
    }


    @Override
    public String toString() {
        // Prints every field and quotes vehicleType. The nested entities are rendered through
        // their own toString, so the output's length depends on them.
        return "RtOrderChargeEntity{" +
                "id=" + id +
                ", orderStatus=" + orderStatus +
                ", orderStime=" + orderStime +
                ", orderEtime=" + orderEtime +
                ", chargingStime=" + chargingStime +
                ", chargingEtime=" + chargingEtime +
                ", meterStart=" + meterStart +
                ", meterEnd=" + meterEnd +
                ", totalPower=" + totalPower +
                ", rentalCost=" + rentalCost +
                ", actualPayment=" + actualPayment +
                ", electricCharge=" + electricCharge +
                ", coverCharge=" + coverCharge +
                ", originalAmount=" + originalAmount +
                ", couponAmount=" + couponAmount +
                ", vehicleType='" + vehicleType + '\'' +
                ", rtUserEntity=" + rtUserEntity +
                ", elePileEntity=" + elePileEntity +
                ", rtRentalShopEntity=" + rtRentalShopEntity +
                ", rtBillingTemplateEntity=" + rtBillingTemplateEntity +
                '}';
    }

}
