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
	 * Description: 根据用户手机号获取充值订单信息 <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public RtRechargeEntity getRecharge(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: createReChargeOrder <br>
	 * Description: 创建充值订金订单 <br>
	 * 
	 * @param phoneNo
	 * @param rechargeAmount
	 * @return
	 *
	 */
	public RtRechargeEntity createReChargeOrder(String phoneNo, BigDecimal rechargeAmount) throws Exception;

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
	 * @param rechargeId
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateOrderStatus(String rechargeId) throws Exception;

}
