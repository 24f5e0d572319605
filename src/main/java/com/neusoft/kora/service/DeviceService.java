package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtDeviceEntity;

/**
 * 
 * @ClassName: DeviceService
 *
 */
public interface DeviceService {

	/**
	 * 
	 * FuncName: getDevice<br>
	 * Description: 获取设备信息<br>
	 *
	 * @param deviceId
	 * @return
	 *
	 */
	public RtDeviceEntity getDevice(String deviceId);

	/**
	 * 
	 * FuncName: updateUserMatchedDevice<br>
	 * Description:更新设备匹配状态<br>
	 *
	 * @param deviceNo
	 * @param userId
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateUserMatchedDevice(String deviceNo, String userId) throws Exception;

	/**
	 * 
	 * FuncName: updateUserMatchedDevice<br>
	 * Description:更新设备匹配状态<br>
	 *
	 * @param deviceNo
	 * @param userId
	 * @param userCid
	 * @param matchedType
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateUserMatchedDevice(String deviceNo, String userId, String userCid, String matchedType) throws Exception;

}
