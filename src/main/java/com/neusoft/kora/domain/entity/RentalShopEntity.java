package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * ブランチEntity
 *
 */
public class RentalShopEntity extends BaseEntity {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	// 店舗id
	private BigInteger rentalShopId;

	// 名前
	private String name;

	// 行政区域表名
	private String regionCode;

	// 住所
	private String address;

	// 経度
	private String longitude;

	// 緯度
	private String latitude;

	// 店舗の番号
	private int lotNumber;

	// 店舗状態
	private Integer lotStatus;

	// 説明
	private String description;

	// 店舗画像url
	private String introPictureUrl;


	/**
	 * rentalShopIdを取得します。
	 *
	 * @return rentalShopId
	 */
	public BigInteger getRentalShopId() {
		// A BigInteger, matching the type OrdersEntity uses for its start and end shop ids.
		return rentalShopId;
	}

	/**
	 * rentalShopIdを設定します。
	 *
	 * @param rentalShopId
	 *            rentalShopId
	 */
	public void setRentalShopId(BigInteger rentalShopId) {
		this.rentalShopId = rentalShopId;
	}

	/**
	 * nameを取得します。
	 *
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * nameを設定します。
	 *
	 * @param name
	 *            name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * regionCodeを取得します。
	 *
	 * @return regionCode
	 */
	public String getRegionCode() {
		return regionCode;
	}

	/**
	 * regionCodeを設定します。
	 *
	 * @param regionCode
	 *            regionCode
	 */
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	/**
	 * addressを取得します。
	 *
	 * @return address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * addressを設定します。
	 *
	 * @param address
	 *            address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * longitudeを取得します。
	 *
	 * @return longitude
	 */
	public String getLongitude() {
		// Coordinates are kept as text with no parsing or range check. Any numeric handling is up
		// to the caller.
		return longitude;
	}

	/**
	 * longitudeを設定します。
	 *
	 * @param longitude
	 *            longitude
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * latitudeを取得します。
	 *
	 * @return latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * latitudeを設定します。
	 *
	 * @param latitude
	 *            latitude
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * lotNumberを取得します。
	 *
	 * @return lotNumber
	 */
	public int getLotNumber() {
		// A primitive int, so a shop whose lot number was never set reads as 0 rather than null.
		// lotStatus, by contrast, is an Integer and can be null.
		return lotNumber;
	}

	/**
	 * lotNumberを設定します。
	 *
	 * @param lotNumber
	 *            lotNumber
	 */
	public void setLotNumber(int lotNumber) {
		this.lotNumber = lotNumber;
	}

	/**
	 * lotStatusを取得します。
	 *
	 * @return lotStatus
	 */
	public Integer getLotStatus() {
		return lotStatus;
	}

	/**
	 * lotStatusを設定します。
	 *
	 * @param lotStatus
	 *            lotStatus
	 */
	public void setLotStatus(Integer lotStatus) {
		this.lotStatus = lotStatus;
	}

	/**
	 * descriptionを取得します。
	 *
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * descriptionを設定します。
	 *
	 * @param description
	 *            description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * introPictureUrlを取得します。
	 *
	 * @return introPictureUrl
	 */
	public String getIntroPictureUrl() {
		return introPictureUrl;
	}

	/**
	 * introPictureUrlを設定します。
	 *
	 * @param introPictureUrl
	 *            introPictureUrl
	 */
	public void setIntroPictureUrl(String introPictureUrl) {
		this.introPictureUrl = introPictureUrl;
	}

	/**
	 * Unlike OrdersEntity, this also prints the inherited ctime, utime and delFlag. The first two
	 * are labelled createTime and modifyTime, so the log text does not match the field names.
	 */
	@Override
	public String toString() {
		return new StringBuilder("RentalShopEntity [").append("rentalShopId=")
				.append(rentalShopId).append(", ").append("name=")
				.append(name).append(", ").append("regionCode=")
				.append(regionCode).append(", ").append("address=")
				.append(address).append(", ").append("longitude=")
				.append(longitude).append(", ").append("latitude=")
				.append(latitude).append(", ").append("lotNumber=")
				.append(lotNumber).append(", ").append("lotStatus=")
				.append(lotStatus).append(", ").append("description=")
				.append(description).append(", ").append("introPictureUrl=")
				.append(introPictureUrl).append(", ").append("createTime=")
				.append(ctime).append(", ").append("modifyTime=")
				.append(utime).append(", ").append("delFlag=")
				.append(delFlag).append("]").toString();
	}
}
