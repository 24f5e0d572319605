package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;

/**
 * 
 * @ClassName: EleOrderService
 * @Description: 充电订单
 *
 */
public interface EleOrderService {

	/**
	 * 
	 * FuncName: createOrder <br>
	 * Description: 创建充电订单 <br>
	 * 
	 * @param userId
	 * @param sedevId
	 * @param phone
	 * @return 创建失败的场合返回null
	 * @throws Exception
	 *
	 */
	public RtOrderChargeEntity createOrder(String userId, String sedevId, String phone) throws Exception;

	/**
	 * 
	 * FuncName: stopOrder <br>
	 * Description: 终止订单 <br>
	 * 
	 * @param orderNo
	 * @param userId
	 * @return
	 *
	 */
	public RtOrderChargeEntity stopOrder(String orderNo, String userId);

	/**
	 * 
	 * FuncName: cancelOrder<br>
	 * Description: 取消订单<br>
	 * 
	 * @param userId
	 * @param orderNo
	 * @param returnMoney
	 * @return
	 *
	 */
	public RtOrderChargeEntity cancelOrder(String userId, String orderNo, String returnMoney);

	/**
	 * 
	 * FuncName: cancelOrder<br>
	 * Description: 直接取消订单<br>
	 * 
	 * @param orderNo
	 *
	 */
	public void cancelOrder(String orderNo);

	/**
	 * 
	 * FuncName: findChargingPile <br>
	 * Description: 查找充电桩 ,但是状态不是未知，且不是故障(未作状态判断遍历集合) <br>
	 * 
	 * @param sedevId
	 * @return
	 *
	 */
	public ElePileEntity findChargingPile(String sedevId) throws Exception;
	
}
