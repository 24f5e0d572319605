/*
 * Holds one user feedback record: the user name, app and OS versions, OS type, feedback type,
 * contact type, content, a vehicle number and a rental shop name. A new instance receives an id at
 * construction, built from a date-based value from UUIDGenerator, and setId can replace it. The OS
 * type is an int that can be set directly or from the OSType enum, which stores the enum's digital
 * value.
 */
package com.neusoft.kora.domain.entity;

import com.neusoft.kora.utils.UUIDGenerator;

import java.math.BigInteger;
import java.util.Date;

public class RtFeedBackEntity extends BaseEntity {
	
	private static final long serialVersionUID = -7911348641981716764L;
	
	/**
	 * Runs for every new instance; the generated value's string form must be a decimal integer, or
	 * BigInteger throws NumberFormatException and construction fails.
	 */
	private BigInteger id = new BigInteger(UUIDGenerator.getDateUUID(new Date()).toString());
	
	/** 反馈用户名 */
	private String userName;
	
	private String appVersion;
	
	/** 操作系统类型  1:android 2:ios */
	private int osType;
	
	/** 反馈类型 */
	private String type;
	
	private String osVersion;
	
	private String contactType;
	private String content;
	private String vno;
	private String rentalShopName;
	public BigInteger getId() {
		return id;
	}
	public void setId(BigInteger id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public int getOsType() {
		return osType;
	}
	public void setOsType(int osType) {
		this.osType = osType;
	}
	
	/**
	 * Stores the digital value, not the code; for ANDROID and IOS the two are both 1 and 2 today,
	 * but a constant whose values differ would store the digital one.
	 */
	public void setOsType(OSType osType){
		this.osType = osType.getDigital();
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getVno() {
		return vno;
	}
	public void setVno(String vno) {
		this.vno = vno;
	}
	public String getRentalShopName() {
		return rentalShopName;
	}
	public void setRentalShopName(String rentalShopName) {
		this.rentalShopName = rentalShopName;
	}
	public String getContactType() {
		return contactType;
	}
	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public static enum OSType{
		/**
		 * Each constant carries a code and a digital value, and the two lookups below search on
		 * one or the other.
		 */
		ANDROID(1,1),IOS(2,2);
		
		private int code;
		private int digital;
		
		
		private OSType(int code,int digital) {
			this.code = code;
			this.digital = digital;
		}

		public int getCode() {
			return code;
		}

		public int getDigital() {
			return digital;
		}

		/**
		 * Looks up by code. It returns null when nothing matches.
		 */
		public static OSType getByCode(int code){
			// Linear scan; getByCode(1) returns ANDROID, and any code other than 1 or 2 returns
			// null.
			for(OSType t : values()){
				if(t.getCode() == code)
					return t;
			}
			
			return null;
		}
		
		/**
		 * Looks up by the digital value. It returns null when nothing matches.
		 */
		public static OSType getByDigital(int digital){
			// Same scan on the digital value, e.g. getByDigital(2) returns IOS and getByDigital(0)
			// returns null.
			for(OSType t : values()){
				if(t.getDigital() == digital)
					return t;
			}
			
			return null;
		}
	}
	
	
}
