package com.neusoft.kora.service;

import com.neusoft.kora.domain.bean.cache.ChargeInfo;

/**
 * 
 * @ClassName: ElePileChargingService
 * @Description: 快充
 *
 */
public interface ElePileChargingService {

	/**
	 * 
	 * FuncName: authorize <br>
	 * Description: 下达充电指令 <br>
	 * 
	 * @param sedevId
	 * @param evdevId
	 * @throws Exception
	 *
	 */
	public String authorize(String sedevId, String evdevId) throws Exception;

	/**
	 * 
	 * FuncName: receiveInfo <br>
	 * Description: 接收实时充电信息 <br>
	 * 
	 * @param sedevId
	 * @param evdevId
	 * @param chargingStatus
	 * @param soc
	 * @param meterNow
	 * @param sessionId
	 * @param power
	 * @throws Exception
	 *
	 */
	public boolean receiveInfo(String sedevId, String evdevId, String chargingStatus, String soc, String meterNow, String sessionId, String power) throws Exception;

	/**
	 * 
	 * FuncName: reset <br>
	 * Description: 根据充电桩信息车重置充电信息 <br>
	 * 
	 * @param sedevId
	 * @param chargeInfo
	 * @return
	 *
	 */
	public boolean reset(String sedevId, ChargeInfo chargeInfo) throws Exception;

	/**
	 * 
	 * FuncName: chargeStopped <br>
	 * Description: 更新上传的信息<br>
	 * 
	 * @param sedevId
	 * @param evdevId
	 * @param meterNow
	 * @param sessionId
	 *
	 */
	public boolean chargeStopped(String sedevId, String evdevId, String meterNow, String sessionId) throws Exception;


	/**
	 * Only the vehicle's evdevId is given, and failures surface as exceptions for the caller to
	 * handle.
	 */
	public void updateElePileStatusToAvailable(String evdevId) throws Exception;
	
	/**
	 * The pile id and vehicle id are checked as a pair, and the outcome comes back as a String, so
	 * callers must read its value instead of expecting true or false.
	 */
	public String checkSedevIdAndEvdevId(String sedevId, String evdevId) throws Exception;
	
}
