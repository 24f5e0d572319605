package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtRechargeEntity;

import java.math.BigDecimal;

/**
 * 
 * @ClassName: RechargeService
 *
 */
public interface RechargeService {

	/**
	 * 
	 * FuncName: getRecharge <br>
	 * Description: 根据时间戳、用户生成订单充值订单信息 <br>
	 * 
	 * @param timestamp
	 * @return
	 *
	 */
	public RtRechargeEntity getRecharge(String timestamp) throws Exception;

	/**
	 * 
	 * FuncName: createReChargeOrder <br>
	 * Description: 创建充值订金订单 <br>
	 * 
	 * @param userId
	 * @param chargeMoney
	 * @return
	 *
	 */
	public RtRechargeEntity createReChargeOrder(String userId, BigDecimal chargeMoney) throws Exception;

	/**
	 * 
	 * FuncName: delRechargeOldOrder <br>
	 * Description: 删除未完成的充值订单 <br>
	 * 
	 * @param recharge
	 *
	 */
	public void delRechargeOldOrder(RtRechargeEntity recharge) throws Exception;

	/**
	 * 
	 * FuncName: updateOrderStatus<br>
	 * Description: 更新订单状态<br>
	 *
	 * @param timestamp
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateOrderStatus(String timestamp) throws Exception;

}
