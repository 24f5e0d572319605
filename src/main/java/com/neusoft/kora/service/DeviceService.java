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
	 * @param phoneNo
	 * @return
	 *
	 */
	public RtDeviceEntity getDevice(String phoneNo);

	/**
	 * 
	 * FuncName: updateUserMatchedDevice<br>
	 * Description:更新设备匹配状态<br>
	 *
	 * @param phoneNo
	 * @param cid
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateUserMatchedDevice(String phoneNo, String cid) throws Exception;

	/**
	 * 
	 * FuncName: updateUserMatchedDevice<br>
	 * Description:更新设备匹配状态<br>
	 *
	 * @param phoneNo
	 * @param cid
	 * @param deviceNo
	 * @param deviceType
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateUserMatchedDevice(String phoneNo, String cid, String deviceNo, String deviceType) throws Exception;

}
