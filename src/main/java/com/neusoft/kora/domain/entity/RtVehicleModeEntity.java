/*
 * A vehicle model record holding model code, name, colour, seat count, maximum mileage, picture
 * path and deposit, linked to a billing template, a discount and a dictionary entry. The model
 * code is kept as text and turned into a display name through the nested VehicleModelEnum. The
 * enum's lookup returns null for unknown codes, and getVehicleModelStr passes that null on as its
 * own result.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;

/**
 * 车辆型号实体类
 */
public class RtVehicleModeEntity extends BaseEntity {

    private static final long serialVersionUID = -5620258597815177966L;

    //车型ID
    private int id;

    //车型型号
    private String vehicleModel;

    //车模型名称
    private String vehicleModelName;

    //车辆颜色
    private int vehicleColor;

    //座位数
    private int seatsNumber;

    //最大行程
    private int maxMileage;
    
    //图片地址
    private String pictureUrl;

    //定金
    private BigDecimal deposit;

    //计费模板
    private RtBillingTemplateEntity rtBillingTemplateEntity;

    //折扣
    private RtDiscountEntity rtDiscountEntity;

    //字典表
    private SysDictEntity sysDictEntity;

    public RtBillingTemplateEntity getRtBillingTemplateEntity() {
        return rtBillingTemplateEntity;
    }

    public void setRtBillingTemplateEntity(RtBillingTemplateEntity rtBillingTemplateEntity) {
        this.rtBillingTemplateEntity = rtBillingTemplateEntity;
    }

    public RtDiscountEntity getRtDiscountEntity() {
        return rtDiscountEntity;
    }

    public void setRtDiscountEntity(RtDiscountEntity rtDiscountEntity) {
        this.rtDiscountEntity = rtDiscountEntity;
    }

    public SysDictEntity getSysDictEntity() {
        return sysDictEntity;
    }

    public void setSysDictEntity(SysDictEntity sysDictEntity) {
        this.sysDictEntity = sysDictEntity;
    }

    public int getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(int vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public int getSeatsNumber() {
        return seatsNumber;
    }

    public void setSeatsNumber(int seatsNumber) {
        this.seatsNumber = seatsNumber;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }
    /**
     * The regex allows at most nine digits, so parseInt stays below Integer.MAX_VALUE and cannot
     * throw. For example, "2" gives hatchback and so "两厢", and "01" parses to 1 and gives "三厢". A
     * ten-digit string fails the match and gives null without any parsing.
     */
    public String getVehicleModelStr() {
        // Null or non-numeric text, or a number other than 1 or 2, gives null.
        VehicleModelEnum model = this.vehicleModel != null && this.vehicleModel.matches("\\d{1,9}")
                ? VehicleModelEnum.get(Integer.parseInt(this.vehicleModel)) : null;
        return model != null ? model.getName() : null;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    /**
     * Static accessor for the serialization constant; it does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }

    public int getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(int maxMileage) {
        this.maxMileage = maxMileage;
    }

    /**
     * Maps each numeric model code to its display name; only codes 1 and 2 are defined.
     */
    public enum VehicleModelEnum {

        sedan(1,"三厢"),
        hatchback(2,"两厢"),
        ;

        private final int code;
        private final String name;

        VehicleModelEnum(int code,String name){
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans the values in declaration order and returns the first whose code matches, or null
         * when none does, so every caller must handle null.
         */
        public static VehicleModelEnum get(int code){
            for (VehicleModelEnum model : VehicleModelEnum.values()) {
                if (model.code == code){
                    return model;
                }
            }
            return null;
        }
    }
}
