package com.neusoft.kora.service;

import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.ElePrivateChargingEntity;

/**
 * 私桩充电
 * 
 * @ClassName: ElePrivateChargingService
 *
 */
public interface ElePrivateChargingService {

	/**
	 * FuncName: <b>receiveInfo</b> <br>
	 * Description: <b>接收实时充电信息</b> 并更新充电桩最近一次通讯时间<br>
	 * 
	 */
	boolean receiveInfo(String sedevId, String evdevId, String chargingStatus, String soc, String meterNow, String sessionId, String power) throws Exception;

	/**
	 * FuncName: <b>reset</b> <br>
	 * Description: <b>充电过程中重置计费信息</b><br>
	 * 
	 * @param sedevId
	 * @param chargeInfo 实际计费信息
	 * 
	 */
	boolean reset(String sedevId, ChargeInfo chargeInfo) throws Exception;

	/**
	 * 充电结束
	 * 
	 * @param sedevId
	 * @param evdevId
	 * @param meterNow
	 * @param sessionId
	 * @return
	 * @throws Exception
	 */
	boolean chargeStopped(String sedevId, String evdevId, String meterNow, String sessionId) throws Exception;

	/**
	 * FuncName: authorize <br>
	 * Description: 下达充电指令 <br>
	 * 
	 * @param sedevId
	 * @param evdevId
	 * @param userName
	 * @throws Exception
	 *
	 */
	String authorize(String sedevId, String evdevId, String userName) throws Exception;

	/**
	 * FuncName: <b>chargeStarted<b> <br>
	 * Description: <b>充电开始后，更新充电开始时间</b> <br>
	 * 
	 * @param sedevId
	 * @param userName
	 * @return
	 * 
	 */
	boolean chargeStarted(String sedevId, String userName) throws Exception;

	/**
	 * FuncName: <b>chargeEnd<b><br>
	 * Description: <b>充电结束</b><br>
	 * 
	 * @param sedevId
	 * @return
	 */
	boolean chargeEnd(String sedevId) throws Exception;

	/**
	 * FuncName: <b>getSessionId</b> <br>
	 * Description: <b>为充电授权操作获取sessionId</b><br>
	 * 
	 */
	String getSessionId();

	/**
	 * 根据用户名获取最后一次充电记录
	 * 
	 * @param userName
	 * @return
	 */
	ElePrivateChargingEntity getLastByUser(String userName) throws Exception;
}
