/*
 * The live state of one vehicle: status code, mileage, remaining power, rental shop id and an
 * owner-status value, plus links back to the vehicle and the shop. The status is stored as a plain
 * Integer. It can be set either from a raw code or from the nested VehicleStatus enum, which
 * supplies the codes 1, 2, 4 and 8. isBerth and the vehicle record's booking checks all compare
 * against the BERTH code.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 车辆实时信息实体
 */
public class RtVehicleRealtimeEntity extends BaseEntity {
    
    private static final long serialVersionUID = -2996253067156294517L;

    //自增主键
    private BigInteger id;

    //车辆ID
    private BigInteger vehicleId;

    //网点ID
    private BigInteger rentalId;

    //车辆状态 1维护 2预约 4行驶 8泊位
    private Integer vehicleStatus;

    //已行驶里程
    private int vehicleMileage;

    //剩余电量
    private BigDecimal power;

    //车辆信息
    private RtVehicleEntity rtVehicleEntity;

    //网点信息
    private RtRentalShopEntity rtRentalShopEntity;

    //车辆所属
    private Integer whereStatus; 

    public Integer getWhereStatus() {
        return whereStatus;
    }

    public void setWhereStatus(Integer whereStatus) {
        this.whereStatus = whereStatus;
    }

    public RtRentalShopEntity getRtRentalShopEntity() {
        return rtRentalShopEntity;
    }

    public void setRtRentalShopEntity(RtRentalShopEntity rtRentalShopEntity) {
        this.rtRentalShopEntity = rtRentalShopEntity;
    }

    public RtVehicleEntity getRtVehicleEntity() {
        return rtVehicleEntity;
    }

    public void setRtVehicleEntity(RtVehicleEntity rtVehicleEntity) {
        this.rtVehicleEntity = rtVehicleEntity;
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public BigInteger getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(BigInteger vehicleId) {
        this.vehicleId = vehicleId;
    }

    public BigInteger getRentalId() {
        return rentalId;
    }

    public void setRentalId(BigInteger rentalId) {
        this.rentalId = rentalId;
    }

    public Integer getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(Integer vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    /**
     * Stores the enum's numeric code, so the field only ever holds the raw Integer. A null
     * argument throws NullPointerException here. A literal setVehicleStatus(null) does not
     * compile, because it matches both overloads.
     */
    public void setVehicleStatus(VehicleStatus vehicleStatus){
        this.vehicleStatus = vehicleStatus.getCode();
    }

    public int getVehicleMileage() {
        return vehicleMileage;
    }

    public void setVehicleMileage(int vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
    }

    public BigDecimal getPower() {
        return power;
    }

    public void setPower(BigDecimal power) {
        this.power = power;
    }

    public boolean isBerth() {
        // Unboxes vehicleStatus, so a null status throws NullPointerException instead of returning
        // false. For example, status 8 gives true and status 2 gives false.
        return this.vehicleStatus == VehicleStatus.BERTH.getCode();
    }

    /**
     * The codes are the distinct powers of two 1, 2, 4 and 8, each stored in vehicleStatus through
     * getCode. There is no reverse lookup here, so code-to-name mapping must be done by the
     * caller.
     */
    public enum VehicleStatus{
        MAINTENANCE(1,"维护"),
        BOOKED(2,"预约"),
        DRIVING(4,"行驶"),
        BERTH(8,"泊位"),
        ;

        private final int code;
        private final String name;

        VehicleStatus(int code, String name){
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

    @Override
    public String toString() {
        // Prints the raw status code, not the enum name, and includes the linked vehicle and shop
        // through their own toString.
        return "RtVehicleRealtimeEntity{" +
                "id=" + id +
                ", vehicleId=" + vehicleId +
                ", rentalId=" + rentalId +
                ", vehicleStatus=" + vehicleStatus +
                ", vehicleMileage=" + vehicleMileage +
                ", power=" + power +
                ", rtVehicleEntity=" + rtVehicleEntity +
                ", rtRentalShopEntity=" + rtRentalShopEntity +
                ", whereStatus=" + whereStatus +
                '}';
    }
}
