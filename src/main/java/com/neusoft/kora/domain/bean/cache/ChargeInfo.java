/*
 * Carries the state of one charging-device exchange in a Serializable form: the session and device
 * ids, the current meter reading, the charging status, the soc, a time stamp, power, user, and the
 * meter and time at which charging began. The charging status is stored as a code string, so it
 * can be set either from raw text or from the nested ChargingStatus enum. isCharging tests that
 * string against a code from EnumUtils, and getChargeType runs the stored session id through
 * SessionIdUtil to get a leading code.
 */
package com.neusoft.kora.domain.bean.cache;

import com.neusoft.kora.common.dic.DicEnumInterface;
import com.neusoft.kora.common.dic.EnumUtils;
import com.neusoft.kora.service.exception.KoraUtilException;
import com.neusoft.kora.utils.SessionIdUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * @description 充电装置交互实体类
 * 
 */
public class ChargeInfo implements Serializable{

	/**
	 * Fixed so that instances serialized earlier still deserialize; changing fields without
	 * keeping this value compatible breaks reading old data.
	 */
	private static final long serialVersionUID = -1407177356976405371L;
	
	private String sessionId;
	private String evdevId;
	
	private String meterNow;
	
	private String chargingStatus;
	private String soc;
	
	private Date time;
	
	private String power;
	private String user;
	private String startChargingMeter;
	/**
	 * A primitive long, so an unset start date reads as 0 rather than null.
	 */
	private long startChargingDate;
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getEvdevId() {
		return evdevId;
	}
	public void setEvdevId(String evdevId) {
		this.evdevId = evdevId;
	}
	public String getMeterNow() {
		return meterNow;
	}
	public void setMeterNow(String meterNow) {
		this.meterNow = meterNow;
	}
	
	public String getChargingStatus() {
		return chargingStatus;
	}
	public void setChargingStatus(String chargingStatus) {
		this.chargingStatus = chargingStatus;
	}
	
	/**
	 * Stores the enum's code as text, e.g. CHARGING gives "1"; passing null throws
	 * NullPointerException because getCodeStr is called on it.
	 */
	public void setChargingStatus(ChargingStatus chargingStatus) {
		this.chargingStatus = chargingStatus.getCodeStr();
	}
	public String getSoc() {
		return soc;
	}
	public void setSoc(String  soc) {
		this.soc = soc;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
	
	public String getPower() {
		return power;
	}
	public void setPower(String power) {
		this.power = power;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	
	public String getStartChargingMeter() {
		return startChargingMeter;
	}
	public void setStartChargingMeter(String startChargingMeter) {
		this.startChargingMeter = startChargingMeter;
	}
	public long getStartChargingDate() {
		return startChargingDate;
	}
	public void setStartChargingDate(long startChargingDate) {
		this.startChargingDate = startChargingDate;
	}
	
	@Override
	public String toString() {
		// The text is labelled PileChargingEntity rather than ChargeInfo, so log searches must use
		// that label.
		return "PileChargingEntity [sessionId=" + sessionId + ", evdevId=" + evdevId + ", meterNow=" + meterNow
				+ ", chargingStatus=" + chargingStatus + ", soc=" + soc + ", time=" + time
				 + ", power=" + power + ", user=" + user + ", startChargingMeter=" + startChargingMeter
				+ ", startChargingDate=" + startChargingDate + "]";
	}
	/**
	 * 充电状态
	 */
	public enum ChargingStatus implements DicEnumInterface{
		/**
		 * Codes 0 and 1 become the strings "0" and "1" through getCodeStr, which is the form
		 * chargingStatus holds.
		 */
		NO_CHARGING(0,"未充电"),
		CHARGING(1,"充电中"),
		;
		
		private final int code;
		private final String name;
		private ChargingStatus(int code, String name) {
			this.code = code;
			this.name = name;
		}
		public int getCode() {
			return code;
		}
		public String getCodeStr() {
			return String.valueOf(code);
		}
		public String getName() {
			return name;
		}
	}
	
	public boolean isCharging(){
		// Compares against the code string of EnumUtils.ChargeingStatus.CHARGEING, not this
		// class's nested enum; it is called on the constant, so a null chargingStatus simply
		// yields false.
		return EnumUtils.ChargeingStatus.CHARGEING.getCodeStr().equals(this.chargingStatus);
	}
	
	public String getChargeType() throws KoraUtilException{
		// The stored session id is first passed through SessionIdUtil.getSessionId, and only that
		// result is handed to getSessionIdFirstCode; either call may throw KoraUtilException,
		// which propagates to the caller.
		String sessionIdDecrypt = SessionIdUtil.getSessionId(this.sessionId);
		return SessionIdUtil.getSessionIdFirstCode(sessionIdDecrypt);
	}
	
}
