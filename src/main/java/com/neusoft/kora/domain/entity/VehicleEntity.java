package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * Vehicle record. The count and amount fields are primitive ints, so a value that was never set
 * reads as 0 and cannot be told apart from a real zero. Only vehicleStatus can be null.
 */
public class VehicleEntity extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	// 車id
	private BigInteger vehicleId;

	// VIN
	private String vin;

	// 車両番号
	private String vno;

	// 車種
	private String vehicleModel;

	// vehicle color
	private int vehicleColor;

	// 預かる金
	private int deposit;

	// 車の走行距離
	private int mileage;

	// 座席数
	private int seatsNumber;

	// 車年齢
	private int vehicleAge;

	// vehicle Status
	private Integer vehicleStatus;

	// vehicle PictureUrl
	private String pictureUrl;

	// Vehicle UnitBilling
	private int unitBilling;

	/**
	 * vehicleIdを取得します。
	 *
	 * @return vehicleId
	 */
	public BigInteger getVehicleId() {
		// A BigInteger id, while OrdersEntity and VehiclePositionStatusDao take vehicleId as a
		// String.
		return vehicleId;
	}

	/**
	 * vehicleIdを設定します。
	 *
	 * @param vehicleId
	 *            vehicleId
	 */
	public void setVehicleId(BigInteger vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * vinを取得します。
	 *
	 * @return vin
	 */
	public String getVin() {
		return vin;
	}

	/**
	 * vinを設定します。
	 *
	 * @param vin
	 *            vin
	 */
	public void setVin(String vin) {
		this.vin = vin;
	}

	/**
	 * vnoを取得します。
	 *
	 * @return vno
	 */
	public String getVno() {
		return vno;
	}

	/**
	 * vnoを設定します。
	 *
	 * @param vno
	 *            vno
	 */
	public void setVno(String vno) {
		this.vno = vno;
	}

	/**
	 * vehicleModelを取得します。
	 *
	 * @return vehicleModel
	 */
	public String getVehicleModel() {
		return vehicleModel;
	}

	/**
	 * vehicleModelを設定します。
	 *
	 * @param vehicleModel
	 *            vehicleModel
	 */
	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	/**
	 * vehicleColorを取得します。
	 *
	 * @return vehicleColor
	 */
	public int getVehicleColor() {
		return vehicleColor;
	}

	/**
	 * vehicleColorを設定します。
	 *
	 * @param vehicleColor
	 *            vehicleColor
	 */
	public void setVehicleColor(int vehicleColor) {
		this.vehicleColor = vehicleColor;
	}

	/**
	 * mileageを取得します。
	 *
	 * @return mileage
	 */
	public int getMileage() {
		return mileage;
	}

	/**
	 * mileageを設定します。
	 *
	 * @param mileage
	 *            mileage
	 */
	public void setMileage(int mileage) {
		this.mileage = mileage;
	}

	/**
	 * seatsNumberを取得します。
	 *
	 * @return seatsNumber
	 */
	public int getSeatsNumber() {
		return seatsNumber;
	}

	/**
	 * seatsNumberを設定します。
	 *
	 * @param seatsNumber
	 *            seatsNumber
	 */
	public void setSeatsNumber(int seatsNumber) {
		this.seatsNumber = seatsNumber;
	}

	/**
	 * vehicleAgeを取得します。
	 *
	 * @return vehicleAge
	 */
	public int getVehicleAge() {
		return vehicleAge;
	}

	/**
	 * vehicleAgeを設定します。
	 *
	 * @param vehicleAge
	 *            vehicleAge
	 */
	public void setVehicleAge(int vehicleAge) {
		this.vehicleAge = vehicleAge;
	}

	/**
	 * vehicleStatusを取得します。
	 *
	 * @return vehicleStatus
	 */
	public Integer getVehicleStatus() {
		return vehicleStatus;
	}

	/**
	 * vehicleStatusを設定します。
	 *
	 * @param vehicleStatus
	 *            vehicleStatus
	 */
	public void setVehicleStatus(Integer vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

	/**
	 * depositを取得します。
	 *
	 * @return deposit
	 */
	public int getDeposit() {
		// A whole-number amount held in an int. No check rejects negative values.
		return deposit;
	}

	/**
	 * depositを設定します。
	 *
	 * @param deposit
	 *            deposit
	 */
	public void setDeposit(int deposit) {
		this.deposit = deposit;
	}

	/**
	 * @return the pictureUrl
	 */
	public String getPictureUrl() {
		return pictureUrl;
	}

	/**
	 * @param pictureUrl
	 *            the pictureUrl to set
	 */
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	/**
	 * @return the unitBilling
	 */
	public int getUnitBilling() {
		// An int here, while OrderHistoryBean uses an Integer and OrdersEntity a BigDecimal for
		// billing values. Passing a null Integer to the setter throws NullPointerException on
		// unboxing.
		return unitBilling;
	}

	/**
	 * @param unitBilling
	 *            the unitBilling to set
	 */
	public void setUnitBilling(int unitBilling) {
		this.unitBilling = unitBilling;
	}

	/**
	 * Prints the inherited ctime, utime and delFlag before pictureUrl and unitBilling, so the
	 * output order differs from the declaration order.
	 */
	@Override
	public String toString() {
		return new StringBuilder("VehicleEntity [").append("vehicleId=")
				.append(vehicleId).append(", ").append("vin=").append(vin)
				.append(", ").append("vno=").append(vno).append(", ")
				.append("vehicleModel=").append(vehicleModel).append(", ")
				.append("vehicleColor=").append(vehicleColor).append(", ")
				.append("deposit=").append(deposit).append(", ")
				.append("mileage=").append(mileage).append(", ")
				.append("seatsNumber=").append(seatsNumber).append(", ")
				.append("vehicleAge=").append(vehicleAge).append(", ")
				.append("vehicleStatus=").append(vehicleStatus).append(", ")
				.append("ctime=").append(ctime).append(", ").append("utime=")
				.append(utime).append(", ").append("delFlag=").append(delFlag)
				.append(", ").append("pictureUrl=").append(pictureUrl)
				.append(", ").append("unitBilling=").append(unitBilling)
				.append("]").toString();
	}
}
