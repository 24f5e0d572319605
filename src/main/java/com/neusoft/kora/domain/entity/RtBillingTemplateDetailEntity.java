/*
 * Represents one rule line of a billing template: which kind of quantity it charges for, the first
 * billing unit and its fee, the size and fee of each added unit, and an optional time window for
 * variable pricing. The unit kind is a BigDecimal code compared through intValue against the
 * DefaultUnitType enum. The is-methods let RtBillingTemplateEntity sort a template's lines by
 * kind. No arithmetic on fees or units happens here; the numbers are only stored.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigDecimal;
import java.math.BigInteger;

public class RtBillingTemplateDetailEntity extends BaseEntity{
	private static final long serialVersionUID = 6867802895707563812L;
	private BigInteger id;
	//计费模版ID
	private BigInteger billingTemplateId;
	private int defaultUnit;
	//默认计费单位类型：1，里程，2，电量，4，时长，8，服务费，16，变价
	private BigDecimal defaultUnitType;
	//首计费单元
	private int firstUnit;
	//首计费单元费用
	private BigDecimal firstUnitBilling;
	//每增加单元
	private int eachAddUnit;
	//每增加单元费用
	private BigDecimal eachAddUnitBilling;
	//字典表
	private SysDictEntity dic;
	//变价开始时间
	private String startTime;
	//变价结束时间
	private String endTime;
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}


	public SysDictEntity getDic() {
		return dic;
	}
	public void setDic(SysDictEntity dic) {
		this.dic = dic;
	}
	/**
	 * Static accessor that returns the fixed serialization id; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public BigInteger getId() {
		return id;
	}
	public void setId(BigInteger id) {
		this.id = id;
	}
	public BigInteger getBillingTemplateId() {
		return billingTemplateId;
	}
	public void setBillingTemplateId(BigInteger billingTemplateId) {
		this.billingTemplateId = billingTemplateId;
	}
	public int getDefaultUnit() {
		return defaultUnit;
	}
	public void setDefaultUnit(int defaultUnit) {
		this.defaultUnit = defaultUnit;
	}
	public BigDecimal getDefaultUnitType() {
		return defaultUnitType;
	}
	public void setDefaultUnitType(BigDecimal defaultUnitType) {
		this.defaultUnitType = defaultUnitType;
	}
	public int getFirstUnit() {
		return firstUnit;
	}
	public void setFirstUnit(int firstUnit) {
		this.firstUnit = firstUnit;
	}
	public BigDecimal getFirstUnitBilling() {
		return firstUnitBilling;
	}
	public void setFirstUnitBilling(BigDecimal firstUnitBilling) {
		this.firstUnitBilling = firstUnitBilling;
	}
	public int getEachAddUnit() {
		return eachAddUnit;
	}
	public void setEachAddUnit(int eachAddUnit) {
		this.eachAddUnit = eachAddUnit;
	}
	public BigDecimal getEachAddUnitBilling() {
		return eachAddUnitBilling;
	}
	public void setEachAddUnitBilling(BigDecimal eachAddUnitBilling) {
		this.eachAddUnitBilling = eachAddUnitBilling;
	}
	
	public boolean isTime(){
		// intValue drops any fraction, so a stored 4.0 or 4.7 both count as TIME. The test is
		// exact equality, so a combined value such as 6 (2 plus 4) matches no is-method even
		// though the codes are powers of two.
		return this.defaultUnitType.intValue() == DefaultUnitType.TIME.getCode();
	}
	
	public boolean isElectricity(){
		return this.defaultUnitType.intValue() == DefaultUnitType.ELECTRICITY.getCode();
	}
	
	public boolean isMileage(){
		return this.defaultUnitType.intValue() == DefaultUnitType.MILEAGE.getCode();
	}
	
	public boolean isService(){
		return this.defaultUnitType.intValue() == DefaultUnitType.SERVICE.getCode();
	}
	
	public boolean isPeakValley(){
		return this.defaultUnitType.intValue() == DefaultUnitType.PEAK_VALLEY.getCode();
	}
	
	/**
	 * 默认计费单位类型
	 */
	public enum DefaultUnitType {
		/**
		 * Codes are distinct powers of two, but this class only ever compares them for equality,
		 * never as bit flags.
		 */
		MILEAGE(1,"里程"),ELECTRICITY(2,"电量"),TIME(4,"时长"),SERVICE(8,"服务费"),PEAK_VALLEY(16,"变价");
		
		private final int code;
		private final String name;
		private DefaultUnitType(int code, String name) {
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
	
	
	
	
}
