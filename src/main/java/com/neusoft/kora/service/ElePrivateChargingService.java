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
	boolean receiveInfo(String userId, String sedevId, String evdevId, String dcoci, String deci, String gcaci, String dofc) throws Exception;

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
	 * @param userId
	 * @param stopResult
	 * @param sedevId
	 * @param tepoa
	 * @return
	 * @throws Exception
	 */
	boolean chargeStopped(String userId, String stopResult, String sedevId, String tepoa) throws Exception;

	/**
	 * FuncName: authorize <br>
	 * Description: 下达充电指令 <br>
	 * 
	 * @param userId
	 * @param sedevId
	 * @param evdevId
	 * @throws Exception
	 *
	 */
	String authorize(String userId, String sedevId, String evdevId) throws Exception;

	/**
	 * FuncName: <b>chargeStarted<b> <br>
	 * Description: <b>充电开始后，更新充电开始时间</b> <br>
	 * 
	 * @param sedevId
	 * @param startTime
	 * @return
	 * 
	 */
	boolean chargeStarted(String sedevId, String startTime) throws Exception;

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
	 * 根据用户ID获取最后一次充电记录
	 * 
	 * @param userId
	 * @return
	 */
	ElePrivateChargingEntity getLastByUser(String userId) throws Exception;
}
