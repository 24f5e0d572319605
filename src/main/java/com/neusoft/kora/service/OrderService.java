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
	 * @param phoneNo
	 * @param days
	 *            天数
	 * @return
	 *
	 */
	public Integer getUncompletedRentalOrderCount(String phoneNo, Integer days) throws Exception;
	
	/**
	 * 
	 * FuncName: getUncompletedRentalOrderCount <br>
	 * Description: 获取未完成订单数量[按租车] <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public Integer getUncompletedRentalOrderCount(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: getUncompletedChargeOrderCount <br>
	 * Description: 获取未完成订单数量[按极速充] <br>
	 * 
	 * @param phoneNo
	 * @param days
	 * @return
	 *
	 */
	public Integer getUncompletedChargeOrderCount(String phoneNo, Integer days) throws Exception;
	
	/**
	 * 
	 * FuncName: getUncompletedChargeOrderCount <br>
	 * Description: 获取未完成订单数量[按极速充] <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public Integer getUncompletedChargeOrderCount(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: getUncompletedOrderCount <br>
	 * Description: 获取未完成订单数量<br>
	 * 
	 * @param phoneNo
	 * @param days
	 * @return
	 *
	 */
	public Integer getUncompletedOrderCount(String phoneNo, Integer days) throws Exception;

	/**
	 * 
	 * FuncName: checkUncompletedOrder <br>
	 * Description: 检查用户是否有未完成的订单 <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public boolean checkUncompletedOrder(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: checkUncompletedChargeOrderHaveOrNot <br>
	 * Description: 检查用户是否有未完成的充电订单 <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public boolean checkUncompletedChargeOrderHaveOrNot(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: checkUncompletedRentalOrderHaveOrNot <br>
	 * Description: 检查用户是否有未完成的租车订单 <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public boolean checkUncompletedRentalOrderHaveOrNot(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: getUncompletedOrderType <br>
	 * Description: 获取用户当前订单类型<br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public int getUncompletedOrderType(String phoneNo) throws Exception;


	/**
	 * 
	 * FuncName: getUncompletedOrderCount
	 * Description:获取未完成订单数量
	 * <br>
	 * 
	 * @param phoneNo
	 *
	 */
	public Integer getUncompletedOrderCount(String phoneNo)throws Exception;
	
	/**
	 * 
	 * FuncName: checkCompletedRentalOrderInDaysHaveOrNot
	 * <br>
	 * 
	 * @param phoneNo
	 * @param days
	 * @return
	 *
	 */
	public boolean checkCompletedRentalOrderInDaysHaveOrNot(String phoneNo, Integer days)throws Exception;

}
