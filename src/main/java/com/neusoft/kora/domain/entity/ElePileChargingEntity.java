/*
 * Records one charging session at a pile. It keeps the session id, the meter readings at start and
 * end as BigDecimal, the start and end times, and the pile and vehicle entities involved. All
 * members are plain accessors. The related entities are held by reference exactly as passed in, so
 * changes made to them elsewhere show through this record.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 充电桩充电信息实体
 */
public class ElePileChargingEntity extends BaseEntity {

	private static final long serialVersionUID = -1582881714535679139L;
	
	private String sessionId;
	/**
	 * BigDecimal keeps meter readings exact; both readings may be null until the session is filled
	 * in, and nothing here checks that the end is not below the start.
	 */
	private BigDecimal meterStart;
	private BigDecimal meterEnd;
	/**
	 * Start and end times are mutable Date objects stored and returned as the same reference, so a
	 * caller modifying the returned Date changes this entity.
	 */
	private Date chargingStime;
	private Date chargingEtime;
	private ElePileEntity elePileEntity;
	private RtVehicleEntity rtVehicleEntity;
	
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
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
	public ElePileEntity getElePileEntity() {
		return elePileEntity;
	}
	public void setElePileEntity(ElePileEntity elePileEntity) {
		this.elePileEntity = elePileEntity;
	}
	public RtVehicleEntity getRtVehicleEntity() {
		return rtVehicleEntity;
	}
	public void setRtVehicleEntity(RtVehicleEntity rtVehicleEntity) {
		this.rtVehicleEntity = rtVehicleEntity;
	}

	
	
	
}
