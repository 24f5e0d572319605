/*
 * Carries one order's billing parameters (start, extra-time and mileage units with their prices)
 * together with usage amounts and cost totals, all stored as strings. It does no arithmetic or
 * parsing, so the code that fills it chooses the number format. Readers must parse each value and
 * handle null, since every field starts null and no setter checks its input.
 */
package com.neusoft.kora.domain.bean;

/**
 * @ClassName BillingBean
 * @Description 计费信息
 **/
public class BillingBean {
    // 起步计费价格（元）
    private String firstUnitBilling;
    // 起步计费时间（分钟）
    private String firstUnit;
    // 加时计费价格（元）
    private String addUnitBilling;
    // 加时计费时间（分钟）
    private String addUnit;
    // 续航里程计费价格（元）
    private String mileageUnitBilling;
    // 续航里程计费里程（公里）
    private String mileageUnit;
    // 续航里程超额计费价格（元/公里）
    private String mileageAddBilling;
    // 续航里程超额计费里程（公里）
    private String mileageAdd;
    //  加时使用时间（分钟）
    private String addTime;
    //  加时使用费用（元）
    private String addTimeMoney;
    //  加时使用里程（公里）
    private String addMileage;
    //  加时使用费用（元）
    private String addMileageMoney;
    //  计费类型
    private String billingType;
    //  续航里程  总里程
    private String totalPower;
    //  基础套餐费用
    private String price;
    //  峰谷租赁套餐费用
    private String tip;
    /**
     * These fields have capitalised names, but their accessors getTotalPrice/setTotalPrice and
     * getTotalTip/setTotalTip expose them as the JavaBean properties totalPrice and totalTip.
     * Getter-based mappers therefore see the lowercase names, while field-based mappers see these.
     */
    private String TotalPrice;
    private String TotalTip;
    //  费用合计
    private String rentalCost;
    //  已支付费用
    private String actualPayment;

    /**
     * These four usage fields carry no unit annotation; their unit and format are set by whichever
     * code fills them.
     */
    private String time;
    private String mileage;
    private String costTime;
    private String costMileage;

    /**
     * Every accessor is a plain pass-through with no validation, conversion or defaulting, so null
     * or an empty string comes back exactly as it was stored.
     */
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

    public String getFirstUnitBilling() {
        return firstUnitBilling;
    }

    public void setFirstUnitBilling(String firstUnitBilling) {
        this.firstUnitBilling = firstUnitBilling;
    }

    public String getAddUnitBilling() {
        return addUnitBilling;
    }

    public void setAddUnitBilling(String addUnitBilling) {
        this.addUnitBilling = addUnitBilling;
    }

    public String getMileageUnitBilling() {
        return mileageUnitBilling;
    }

    public void setMileageUnitBilling(String mileageUnitBilling) {
        this.mileageUnitBilling = mileageUnitBilling;
    }

    public String getMileageAddBilling() {
        return mileageAddBilling;
    }

    public void setMileageAddBilling(String mileageAddBilling) {
        this.mileageAddBilling = mileageAddBilling;
    }

    public String getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(String totalPower) {
        this.totalPower = totalPower;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The total charge and the amount already paid are kept as separate strings; any balance
     * between them must be computed by the caller after parsing both.
     */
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

    public String getFirstUnit() {
        return firstUnit;
    }

    public void setFirstUnit(String firstUnit) {
        this.firstUnit = firstUnit;
    }

    public String getAddUnit() {
        return addUnit;
    }

    public void setAddUnit(String addUnit) {
        this.addUnit = addUnit;
    }

    public String getMileageUnit() {
        return mileageUnit;
    }

    public void setMileageUnit(String mileageUnit) {
        this.mileageUnit = mileageUnit;
    }

    public String getMileageAdd() {
        return mileageAdd;
    }

    public void setMileageAdd(String mileageAdd) {
        this.mileageAdd = mileageAdd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public String getCostMileage() {
        return costMileage;
    }

    public void setCostMileage(String costMileage) {
        this.costMileage = costMileage;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    /**
     * The parameter totalPrice differs from the field TotalPrice only in case, so the assignment
     * reaches the field without a this prefix.
     */
    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getTotalTip() {
        return TotalTip;
    }

    /**
     * The same case-only difference applies to totalTip and TotalTip.
     */
    public void setTotalTip(String totalTip) {
        TotalTip = totalTip;
    }


}
