package com.neusoft.kora.service;

import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.ElePrivateChargingEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;

import java.util.List;

/**
 * 
 * @ClassName: OrderChargeService
 * @Description: 充电订单
 *
 */
public interface OrderChargeService {

	/**
	 * 
	 * FuncName: getChargeOrderHistoryList<br>
	 * Description: 获取充电订单历史记录<br>
	 *
	 * @param phoneNo
	 * @param startCount
	 * @param countPerPage
	 * @return
	 * @throws Exception
	 *
	 */
	public List<RtOrderChargeEntity> getChargeOrderHistoryList(String phoneNo, Integer startCount, Integer countPerPage) throws Exception;

	/**
	 * 
	 * FuncName: getChargeOrderDetail<br>
	 * Description: 获取充电订单详情<br>
	 *
	 * @param orderId
	 * @return
	 * @throws Exception
	 *
	 */
	public RtOrderChargeEntity getChargeOrderDetail(String orderId) throws Exception;

	/**
	 * 
	 * FuncName: getChargeOrderDetailByPhoneNo<br>
	 * Description: 获取充电订单详情
	 * 
	 * @param phoneNo
	 * @return
	 * @throws Exception
	 *
	 */
	public RtOrderChargeEntity getChargeOrderDetailByPhoneNo(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: updateOrderStatus<br>
	 * Description: 根据主键更新订单状态<br>
	 *
	 * @param orderId
	 * @param status
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateOrderStatus(String orderId, Integer status) throws Exception;

	/**
	 * 
	 * FuncName: beginCharge <br>
	 * Description: 开始充电交易 <br>
	 * 
	 * @param eleOrderEntity
	 *            订单
	 * @param privateCharging
	 *            充电交易
	 * @throws Exception
	 *
	 */
	public void beginCharge(RtOrderChargeEntity eleOrderEntity, ElePrivateChargingEntity privateCharging) throws Exception;

	/**
	 * 
	 * FuncName: getChargeFromCache<br>
	 * Description: 获取订单对应的充电详情<br>
	 *
	 * @param eleOrderEntity
	 * @return
	 *
	 */
	public ChargeInfo getChargeFromCache(RtOrderChargeEntity eleOrderEntity);
}
