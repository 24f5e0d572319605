/*
 * Describes one charging pile: its ids, its owning rental shop, its type, an anchor name, a status
 * and a fault type. Status is kept as an int code and fault type as a nullable Integer code. Each
 * can be set from its nested enum, which stores the enum's code, or from a raw number.
 * getStatusEnum and isAvailable read the int status back against ElePileStatus, so both depend on
 * the codes 1 and 2 defined there.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 充电桩信息实体
 */
public class ElePileEntity extends BaseEntity{

	private static final long serialVersionUID = -5829566835608763330L;
	
	private BigInteger id;
	
	private String pileId;
	
	/** 充电装置ID */
	private String sedevId;
	
	/**
	 * Starts at 0, which matches no ElePileStatus, so until it is set getStatusEnum returns null
	 * and isAvailable returns false.
	 */
	private int status;
	
	private RtRentalShopEntity rtRentalShopEntity;
	
	private ElePileTypeEntity elePileTypeEntity;
	
	private String anchorName;
	
	/**
	 * Unlike status this is an Integer, so null can mean no fault type recorded; setFaultType(int)
	 * autoboxes into it.
	 */
	private Integer faultType;

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public String getPileId() {
		return pileId;
	}

	public void setPileId(String pileId) {
		this.pileId = pileId;
	}
	
	

	public String getSedevId() {
		return sedevId;
	}

	public void setSedevId(String sedevId) {
		this.sedevId = sedevId;
	}

	/**
	 * Returns null for any code outside 1 and 2, so callers must handle null before switching on
	 * the result.
	 */
	public ElePileStatus getStatusEnum() {
		return ElePileStatus.get(status);
	}

	/**
	 * Stores only the numeric code; a null argument throws NullPointerException.
	 */
	public void setStatus(ElePileStatus status) {
		this.status = status.getCode();
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public RtRentalShopEntity getRtRentalShopEntity() {
		return rtRentalShopEntity;
	}

	public void setRtRentalShopEntity(RtRentalShopEntity rtRentalShopEntity) {
		this.rtRentalShopEntity = rtRentalShopEntity;
	}

	public ElePileTypeEntity getElePileTypeEntity() {
		return elePileTypeEntity;
	}

	public void setElePileTypeEntity(ElePileTypeEntity elePileTypeEntity) {
		this.elePileTypeEntity = elePileTypeEntity;
	}


	 

	public String getAnchorName() {
		return anchorName;
	}

	public void setAnchorName(String anchorName) {
		this.anchorName = anchorName;
	}

	public Integer getFaultType() {
		return faultType;
	}

	public void setFaultType(Integer faultType) {
		this.faultType = faultType;
	}
	
	

	/**
	 * Stores NO_FAULT as 1 and UNKNOWN as 2; a null argument throws NullPointerException.
	 */
	public void setFaultType(ElePileFaultType faultType) {
            this.faultType = faultType.getCode();
    }

	/**
	 * 充电桩状态
	 */
	public enum ElePileStatus{
		
		/** 可用 */
		AVAILABLE(1,"可用"),
		/** 不可用 */
		UNAVAILABLE(2,"不可用");
		
		private int code;
		private String desc;
		
		ElePileStatus(int code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public int getCode() {
			return code;
		}

		public String getDesc() {
			return desc;
		}
		
		/**
		 * Linear scan over the constants; for example get(2) returns UNAVAILABLE, and get(0) or
		 * get(3) returns null.
		 */
		public static ElePileStatus get(int code){
			for(ElePileStatus status : values()){
				if (status.getCode() == code) {
					return status;
				}
			}
			return null;
		}
	}
	
	 
	
	/**
	 * 故障类型
	 */
	public enum ElePileFaultType{
		
		/** 无 */
		NO_FAULT(1,"无"),
		/** 未知 */
		UNKNOWN(2,"未知");
		
		private int code;
		private String desc;
		
		ElePileFaultType(int code, String desc) {
			this.code = code;
			this.desc = desc;
		}

		public int getCode() {
			return code;
		}

		public String getDesc() {
			return desc;
		}
		
		/**
		 * Same scan as ElePileStatus.get, returning null when no constant has the code.
		 */
		public static ElePileFaultType get(int code){
			for(ElePileFaultType faultType : values()){
				if (faultType.getCode() == code) {
					return faultType;
				}
			}
			return null;
		}
	}
	
	public boolean isAvailable(){
		// True only when the stored int equals 1; a raw value set through setStatus(int) that is
		// not 1 counts as not available.
		return getStatus()==ElePileStatus.AVAILABLE.getCode();
	}
	
	
}
