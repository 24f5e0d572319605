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
	 * @param sedevId
	 * @param phoneNo
	 * @param vehicleType
	 * @return 创建失败的场合返回null
	 * @throws Exception
	 *
	 */
	public RtOrderChargeEntity createOrder(String sedevId, String phoneNo, String vehicleType) throws Exception;

	/**
	 * 
	 * FuncName: stopOrder <br>
	 * Description: 终止订单 <br>
	 * 
	 * @param orderId
	 * @param phoneNo
	 * @return
	 *
	 */
	public RtOrderChargeEntity stopOrder(String orderId, String phoneNo);

	/**
	 * 
	 * FuncName: cancelOrder<br>
	 * Description: 取消订单<br>
	 * 
	 * @param orderId
	 * @param phoneNo
	 * @param flag
	 * @return
	 *
	 */
	public RtOrderChargeEntity cancelOrder(String orderId, String phoneNo, String flag);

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
