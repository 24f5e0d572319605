package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * Position and status record for one vehicle. vehicleId is a BigInteger here, but
 * VehiclePositionStatusDao.getVehiclePositionStatus takes it as a String.
 */
public class VehiclePositionStatusEntity extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	// Id
	private BigInteger id;

	// vehicle id
	private BigInteger vehicleId;

	// rental id
	private BigInteger rentalId;

	// vehicle status
	private Integer vehicleStatus;

	// vehicle mileage
	private int vehicleMileage;

	// power
	private String power;

	/**
	 * idを取得します。
	 *
	 * @return id
	 */
	public BigInteger getId() {
		return id;
	}

	/**
	 * idを設定します。
	 *
	 * @param id
	 *            id
	 */
	public void setId(BigInteger id) {
		this.id = id;
	}

	/**
	 * vehicleIdを取得します。
	 *
	 * @return vehicleId
	 */
	public BigInteger getVehicleId() {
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
	 * rentalIdを取得します。
	 *
	 * @return rentalId
	 */
	public BigInteger getRentalId() {
		return rentalId;
	}

	/**
	 * rentalIdを設定します。
	 *
	 * @param rentalId
	 *            rentalId
	 */
	public void setRentalId(BigInteger rentalId) {
		this.rentalId = rentalId;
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
	 * vehicleMileageを取得します。
	 *
	 * @return vehicleMileage
	 */
	public int getVehicleMileage() {
		// A primitive int, so an unset mileage reads as 0. It is separate from
		// VehicleEntity.mileage, and nothing here keeps the two equal.
		return vehicleMileage;
	}

	/**
	 * vehicleMileageを設定します。
	 *
	 * @param vehicleMileage
	 *            vehicleMileage
	 */
	public void setVehicleMileage(int vehicleMileage) {
		this.vehicleMileage = vehicleMileage;
	}

	/**
	 * powerを取得します。
	 *
	 * @return power
	 */
	public String getPower() {
		// Held as free text, with no unit or format enforced.
		return power;
	}

	/**
	 * powerを設定します。
	 *
	 * @param power
	 *            power
	 */
	public void setPower(String power) {
		this.power = power;
	}

	/**
	 * The inherited ctime, utime and delFlag are printed before power, out of declaration order.
	 */
	@Override
	public String toString() {
		return new StringBuilder("VehiclePositionStatusEntity [")
				.append("id=").append(id).append(", ").append("vehicleId=")
				.append(vehicleId).append(", ").append("rentalId=")
				.append(rentalId).append(", ").append("vehicleStatus=")
				.append(vehicleStatus).append(", ").append("vehicleMileage=")
				.append(vehicleMileage).append(", ").append("ctime=").append(ctime)
				.append(", ").append("utime=").append(utime).append(", ")
				.append("delFlag=").append(delFlag).append(", ")
				.append("power=").append(power).append("]").toString();
	}
}
