/*
 * A vehicle record that joins identity data (VIN, plate, device ids, factory time, model id, fault
 * type) with the vehicle's live-status record and its model record. The two booking checks read
 * the live-status record's status code and compare it with the BERTH code, so they only work once
 * that record has been set. The device check tests only devId, not evdevId.
 */
package com.neusoft.kora.domain.entity;

import com.neusoft.kora.utils.ValidateUtil;

import java.math.BigInteger;
import java.util.Date;

/**
 * 车辆实体
 */
public class RtVehicleEntity extends BaseEntity {

    private static final long serialVersionUID = 6598732066988150400L;

    //车辆ID
    private BigInteger vehicleId;
    
    //车辆识别号
    private String vin;

    //车牌号
    private String vno;

    //关联设备id
    private String evdevId;

    //设备号
    private String devId;

    //出厂时间
    private Date factoryTime;

    //车况信息
    private RtVehicleRealtimeEntity rtVehicleRealtimeEntity;

    //车型信息
    private RtVehicleModeEntity rtVehicleModeEntity;

    //车型id
    private Integer vehicleModeId;

    //故障类型
    private Integer faultType; 

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public RtVehicleRealtimeEntity getRtVehicleRealtimeEntity() {
        return rtVehicleRealtimeEntity;
    }

    public void setRtVehicleRealtimeEntity(RtVehicleRealtimeEntity rtVehicleRealtimeEntity) {
        this.rtVehicleRealtimeEntity = rtVehicleRealtimeEntity;
    }

    public RtVehicleModeEntity getRtVehicleModeEntity() {
        return rtVehicleModeEntity;
    }

    public void setRtVehicleModeEntity(RtVehicleModeEntity rtVehicleModeEntity) {
        this.rtVehicleModeEntity = rtVehicleModeEntity;
    }

    
    /**
     * Returns the same constant as getSerialVersionUID below; the two accessors differ only in the
     * case of their names.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    
    public Date getFactoryTime() {
        return factoryTime;
    }

    public void setFactoryTime(Date factoryTime) {
        this.factoryTime = factoryTime;
    }

    public BigInteger getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(BigInteger vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getEvdevId() {
        return evdevId;
    }

    public void setEvdevId(String evdevId) {
        this.evdevId = evdevId;
    }

    public Integer getFaultType() {
        return faultType;
    }

    public void setFaultType(Integer faultType) {
        this.faultType = faultType;
    }

    public Integer getVehicleModeId() {
        return vehicleModeId;
    }

    public void setVehicleModeId(Integer vehicleModeId) {
        this.vehicleModeId = vehicleModeId;
    }

     /**
     * 判断车辆是否有预约单
     */
    public boolean isAppointmented(){
        // Any status other than BERTH (8) counts as booked, so maintenance (1) and driving (4)
        // also give true. The live-status record must be set and its Integer status non-null,
        // because the status is unboxed for the comparison.
        if(this.getRtVehicleRealtimeEntity().getVehicleStatus() != RtVehicleRealtimeEntity.VehicleStatus.BERTH.getCode()){
            return true;
        }
        return false;
    }

    /**
     * 判断车辆是否是泊位状态
     */
    public boolean isIdle(){
        // This is the exact complement of isAppointmented: status 8 gives true here and false
        // there. It has the same need for a non-null live-status record and status.
        if(this.getRtVehicleRealtimeEntity().getVehicleStatus() == RtVehicleRealtimeEntity.VehicleStatus.BERTH.getCode()){//车辆没有预约
            return true;
        }
        return false;
    }

    public boolean hasDevid() {
        // Only devId is checked here; evdevId plays no part in the result.
        return !ValidateUtil.checkBlank(devId);
    }

    @Override
    public String toString() {
        return "RtVehicleEntity{" +
                "vehicleId=" + vehicleId +
                ", vin='" + vin + '\'' +
                ", vno='" + vno + '\'' +
                ", evdevId='" + evdevId + '\'' +
                ", devId='" + devId + '\'' +
                ", factoryTime=" + factoryTime +
                ", rtVehicleRealtimeEntity=" + rtVehicleRealtimeEntity +
                ", rtVehicleModeEntity=" + rtVehicleModeEntity +
                ", vehicleModeId=" + vehicleModeId +
                ", faultType=" + faultType +
                '}';
    }
}
