/*
 * Records one private charging session: the user who charged, the pile used, the meter readings
 * and times at start and end, and the vehicle type. The linked user and pile are held as whole
 * entity objects. vehicleType stores the code string that the nested VehicleType supplies.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 个人充电信息实体
 */
public class ElePrivateChargingEntity extends BaseEntity {

	private static final long serialVersionUID = 5021874460617832260L;

	private String sessionId;
	/**
	 * The user and pile are full objects. A caller that only has ids must fill in at least the id
	 * fields before use.
	 */
	private RtUserEntity rtUserEntity;
	private ElePileEntity elePileEntity;
	/**
	 * Both readings are BigDecimal, so arithmetic on them keeps exact decimal places.
	 */
	private BigDecimal meterStart;
	private BigDecimal meterEnd;
	/**
	 * Start and end are separate Date fields. Nothing here checks that the end follows the start.
	 */
	private Date chargingStime;
	private Date chargingEtime;
	/**
	 * There is no enum overload of the setter, so callers convert with VehicleType.getCodeStr; for
	 * example, INT_PRIVATE is stored as "2".
	 */
	private String vehicleType; //车辆类型 VehicleType

	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public RtUserEntity getRtUserEntity() {
		return rtUserEntity;
	}
	public void setRtUserEntity(RtUserEntity rtUserEntity) {
		this.rtUserEntity = rtUserEntity;
	}
	public ElePileEntity getElePileEntity() {
		return elePileEntity;
	}
	public void setElePileEntity(ElePileEntity elePileEntity) {
		this.elePileEntity = elePileEntity;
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
	public Date getChargingStime() {
		return chargingStime;
	}
	public void setChargingStime(Date chargingStime) {
		this.chargingStime = chargingStime;
	}
	public Date getChargingEtime() {
		return chargingEtime;
	}
	public void setChargingEtime(Date chargingEtime) {
		this.chargingEtime = chargingEtime;
	}
	public String getVehicleType() {
		return vehicleType;
	}
	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * 车辆类型, with the codes of RtOrderChargeEntity.OrderVehicleType
	 */
	public enum VehicleType {
		/** 普通私家车 */
		COM_PRIVATE(1),
		/** 智能私家车 */
		INT_PRIVATE(2);

		private final int code;

		VehicleType(int code) {
			this.code = code;
		}

		/**
		 * This is the only accessor, so the code reaches callers only in its string form.
		 */
		public String getCodeStr() {
			return String.valueOf(code);
		}
	}
}
