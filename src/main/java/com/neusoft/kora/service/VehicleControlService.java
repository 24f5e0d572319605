package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtOrderEntity;

/**
 * 
 * @ClassName: VehicleControlService
 * @Description: 车辆控制
 *
 */
public interface VehicleControlService {

	/**
	 * 
	 * FuncName: doUnlocking<br>
	 * Description: 开锁<br>
	 *
	 * @param orderEntity
	 * @throws Exception
	 *
	 */
	public void doUnlocking(RtOrderEntity orderEntity) throws Exception;

	/**
	 * 
	 * FuncName: doLocking <br>
	 * Description: 落锁 <br>
	 * 
	 * @param orderEntity
	 *
	 */
	public void doLocking(RtOrderEntity orderEntity);

	/**
	 * 
	 * FuncName: doKlaxon <br>
	 * Description: 鸣笛 <br>
	 * 
	 * @param orderEntity
	 *
	 */
	public void doKlaxon(RtOrderEntity orderEntity);
}
