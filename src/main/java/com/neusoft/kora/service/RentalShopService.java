package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtRentalShopEntity;

import java.util.List;

/**
 * 
 * @ClassName: RentalShopService
 * @Description: 租车分店
 *
 */
public interface RentalShopService {

	/**
	 * 
	 * FuncName: find <br>
	 * Description: 查找可用的租车网点<br>
	 * 
	 * @return
	 *
	 */
	public List<RtRentalShopEntity> find() throws Exception;

	/**
	 * 
	 * FuncName: findByRoleName <br>
	 * Description: 根据角色名称查询拥有该角色的分店信息 <br>
	 * 
	 * @param roleName
	 * @return
	 *
	 */
	public List<RtRentalShopEntity> findByRoleName(String roleName);

	/**
	 * 
	 * FuncName: setAvailableCarAndPileCount <br>
	 * Description: 设置可用的车辆数量和充电桩数量信息 <br>
	 * 
	 * @param shops
	 * @throws Exception
	 *
	 */
	public void setAvailableCarAndPileCount(List<RtRentalShopEntity> shops) throws Exception;

	/**
	 * 
	 * FuncName: getUsableVehicleCount <br>
	 * Description: 获取租车网点可用租车数量 <br>
	 * 
	 * @param shopId
	 * @return
	 * @throws Exception
	 *
	 */
	public Integer getUsableVehicleCount(String shopId) throws Exception;

	/**
	 * 
	 * FuncName: getUsablePileCount <br>
	 * Description: 获取租车网点可用的充电桩数量 <br>
	 * 
	 * @param shopId
	 * @return
	 * @throws Exception
	 *
	 */
	public Integer getUsablePileCount(String shopId) throws Exception;
}
