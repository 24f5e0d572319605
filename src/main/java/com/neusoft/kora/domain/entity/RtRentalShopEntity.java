/*
 * Describes one rental shop: its name and location, whether and when vehicles must be returned to
 * it, its vehicles and charging piles, and two counts that are not stored. Timestamps and the
 * delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * 营业网点表.
 * @Product: CARSHARING_SERVER
 */
public class RtRentalShopEntity extends BaseEntity {
	private static final long serialVersionUID = -8420917382206153274L;

	/**
	 * The key is named rentalShopId here, not id as in most other entities.
	 */
	private BigInteger rentalShopId;
	private String name; //网点名称
	/**
	 * Both coordinates are strings, so they must be parsed before any distance arithmetic.
	 */
	private String longitude; //经度
	private String latitude; //纬度
	/**
	 * Compared against ReturnFlagStatus.IS.getCode(), the string "1". Any other value, null
	 * included, does not match.
	 */
	private String returnFlag; //原网点还车标志 ReturnFlagStatus
	/**
	 * This window is only meaningful together with returnFlag; nothing here checks that the start
	 * precedes the end.
	 */
	private Date returnStime; //原网点还车开始时间
	private Date returnEtime; //原网点还车结束时间
	/**
	 * Both lists are null until set, so callers must check before iterating.
	 */
	private List<RtVehicleEntity> rtVehicleEntityList; //网点车辆
	private List<ElePileEntity> elePileEntityList; //网点充电桩
	/**
	 * The counts are primitive ints, so they read 0 until someone fills them.
	 */
	private int car; //可用车辆数（不存库）
	private int lot; //可用桩数（不存库）

	public BigInteger getRentalShopId() {
		return rentalShopId;
	}

	public void setRentalShopId(BigInteger rentalShopId) {
		this.rentalShopId = rentalShopId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getReturnFlag() {
		return returnFlag;
	}

	public void setReturnFlag(String returnFlag) {
		this.returnFlag = returnFlag;
	}

	public Date getReturnStime() {
		return returnStime;
	}

	public void setReturnStime(Date returnStime) {
		this.returnStime = returnStime;
	}

	public Date getReturnEtime() {
		return returnEtime;
	}

	public void setReturnEtime(Date returnEtime) {
		this.returnEtime = returnEtime;
	}

	public List<RtVehicleEntity> getRtVehicleEntityList() {
		return rtVehicleEntityList;
	}

	public void setRtVehicleEntityList(List<RtVehicleEntity> rtVehicleEntityList) {
		this.rtVehicleEntityList = rtVehicleEntityList;
	}

	public List<ElePileEntity> getElePileEntityList() {
		return elePileEntityList;
	}

	public void setElePileEntityList(List<ElePileEntity> elePileEntityList) {
		this.elePileEntityList = elePileEntityList;
	}

	public int getCar() {
		return car;
	}

	public void setCar(int car) {
		this.car = car;
	}

	public int getLot() {
		return lot;
	}

	public void setLot(int lot) {
		this.lot = lot;
	}

	/**
	 * 原网点还车标志
	 */
	public enum ReturnFlagStatus {
		/** 须还回原网点 */
		IS("1");

		private final String code;

		ReturnFlagStatus(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}
}
