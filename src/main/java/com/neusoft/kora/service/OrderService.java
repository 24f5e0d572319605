package com.neusoft.kora.service;

/**
 * 
 * @ClassName: OrderService
 * @Description: 订单(传参支持正序逆序，正序－》RT_TIMESTAMP升序－》UPDATE_TIME升序)
 *
 */
public interface OrderService {

	/**
	 * 
	 * FuncName: getUncompletedRentalOrderCount <br>
	 * Description: 获取未完成订单数量[按租车] <br>
	 * 
	 * @param userId
	 * @param status
	 *            订单状态
	 * @return
	 *
	 */
	public Integer getUncompletedRentalOrderCount(String userId, Integer status) throws Exception;
	
	/**
	 * 
	 * FuncName: getUncompletedRentalOrderCount <br>
	 * Description: 获取未完成订单数量[按租车] <br>
	 * 
	 * @param userId
	 * @return
	 *
	 */
	public Integer getUncompletedRentalOrderCount(String userId) throws Exception;

	/**
	 * 
	 * FuncName: getUncompletedChargeOrderCount <br>
	 * Description: 获取未完成订单数量[按极速充] <br>
	 * 
	 * @param userId
	 * @param status
	 * @return
	 *
	 */
	public Integer getUncompletedChargeOrderCount(String userId, Integer status) throws Exception;
	
	/**
	 * 
	 * FuncName: getUncompletedChargeOrderCount <br>
	 * Description: 获取未完成订单数量[按极速充] <br>
	 * 
	 * @param userId
	 * @return
	 *
	 */
	public Integer getUncompletedChargeOrderCount(String userId) throws Exception;

	/**
	 * 
	 * FuncName: getUncompletedOrderCount <br>
	 * Description: 获取未完成订单数量<br>
	 * 
	 * @param userId
	 * @param status
	 * @return
	 *
	 */
	public Integer getUncompletedOrderCount(String userId, Integer status) throws Exception;

	/**
	 * 
	 * FuncName: checkUncompletedOrder <br>
	 * Description: 检查用户是否有未完成的订单 <br>
	 * 
	 * @param userId
	 * @return
	 *
	 */
	public boolean checkUncompletedOrder(String userId) throws Exception;

	/**
	 * 
	 * FuncName: checkUncompletedChargeOrderHaveOrNot <br>
	 * Description: 检查用户是否有未完成的充电订单 <br>
	 * 
	 * @param userId
	 * @return
	 *
	 */
	public boolean checkUncompletedChargeOrderHaveOrNot(String userId) throws Exception;

	/**
	 * 
	 * FuncName: checkUncompletedRentalOrderHaveOrNot <br>
	 * Description: 检查用户是否有未完成的租车订单 <br>
	 * 
	 * @param userId
	 * @return
	 *
	 */
	public boolean checkUncompletedRentalOrderHaveOrNot(String userId) throws Exception;

	/**
	 * 
	 * FuncName: getUncompletedOrderType <br>
	 * Description: 获取用户当前订单类型<br>
	 * 
	 * @param userId
	 * @return
	 *
	 */
	public int getUncompletedOrderType(String userId) throws Exception;


	/**
	 * 
	 * FuncName: getUncompletedOrderCount
	 * Description:获取未完成订单数量
	 * <br>
	 * 
	 * @param userId
	 *
	 */
	public Integer getUncompletedOrderCount(String userId)throws Exception;
	
	/**
	 * 
	 * FuncName: checkCompletedRentalOrderInDaysHaveOrNot
	 * <br>
	 * 
	 * @param userId
	 * @param day
	 * @return
	 *
	 */
	public boolean checkCompletedRentalOrderInDaysHaveOrNot(String userId, Integer day)throws Exception;

}
