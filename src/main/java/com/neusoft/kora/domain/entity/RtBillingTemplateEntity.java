/*
 * Holds a billing template's header (id, name, billing type, message, region code) and its list of
 * detail lines. The lookup methods scan that list and pick lines by unit kind using the detail's
 * is-methods. Lookups for time, electricity, mileage and service each return one line or null. The
 * variable-price lookup returns every matching line. All lookups read the list field directly, so
 * it must be set, even to an empty list, before any of them is called, or a NullPointerException
 * results.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class RtBillingTemplateEntity extends BaseEntity{
	private static final long serialVersionUID = 4521795002605028670L;
	private BigInteger billingTemplateId;
	//计费模版名称
	private String templateName;
	//计费标准类型
	private int billingType;
	//说明
	private String message;
	//区域代码
	private BigInteger regionCode;
	/**
	 * Returned and stored by reference, so changes a caller makes to this list are seen by the
	 * lookup methods.
	 */
	private List<RtBillingTemplateDetailEntity> rtBillingTemplateDetailEntityList;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public BigInteger getBillingTemplateId() {
		return billingTemplateId;
	}
	public void setBillingTemplateId(BigInteger billingTemplateId) {
		this.billingTemplateId = billingTemplateId;
	}
	public String getTemplateName() {
		return templateName;
	}
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
	public int getBillingType() {
		return billingType;
	}
	public void setBillingType(int billingType) {
		this.billingType = billingType;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public BigInteger getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(BigInteger regionCode) {
		this.regionCode = regionCode;
	}
	public List<RtBillingTemplateDetailEntity> getRtBillingTemplateDetailEntityList() {
		return rtBillingTemplateDetailEntityList;
	}
	public void setRtBillingTemplateDetailEntityList(
			List<RtBillingTemplateDetailEntity> rtBillingTemplateDetailEntityList) {
		this.rtBillingTemplateDetailEntityList = rtBillingTemplateDetailEntityList;
	}
	
	/**
	 * 取得计费 - 时间费用
	 */
	public RtBillingTemplateDetailEntity getTimeInfo(){
		// Unlike the other single lookups, this keeps scanning after a match, so with two TIME
		// lines a then b it returns b, the last one.
		RtBillingTemplateDetailEntity result = null;
		for(RtBillingTemplateDetailEntity entity : rtBillingTemplateDetailEntityList){
			if(entity.isTime()){
				result = entity;
			}
		}
		return result;
	}
	
	public RtBillingTemplateDetailEntity getElectricityInfo(){
		// Returns at the first match, so with two ELECTRICITY lines a then b it returns a; null
		// when none match or the list is empty.
		for(RtBillingTemplateDetailEntity entity : rtBillingTemplateDetailEntityList){
			if(entity.isElectricity()){
				return entity;
			}
		}
		return null;
	}
	
	/**
	 * First MILEAGE line wins; a detail whose defaultUnitType is null throws while being tested.
	 */
	public RtBillingTemplateDetailEntity getMileageInfo(){
		for(RtBillingTemplateDetailEntity entity : rtBillingTemplateDetailEntityList){
			if(entity.isMileage()){
				return entity;
			}
		}
		return null;
	}
	
	/**
	 * First SERVICE line wins, or null when there is none.
	 */
	public RtBillingTemplateDetailEntity getServiceInfo(){
		for(RtBillingTemplateDetailEntity entity : rtBillingTemplateDetailEntityList){
			if(entity.isService()){
				return entity;
			}
		}
		return null;
	}
	public List<RtBillingTemplateDetailEntity> getPeakValleyInfo(){
		// Builds a new list on each call, in template order, and returns it empty rather than null
		// when no line is variable-priced.
		List<RtBillingTemplateDetailEntity> list = new ArrayList<RtBillingTemplateDetailEntity>();
		for(RtBillingTemplateDetailEntity entity : rtBillingTemplateDetailEntityList){
			if(entity.isPeakValley()){
				list.add(entity);
			}
		}
		return list;
	}
}
