package com.neusoft.kora.service;

/**
 * 
 * @ClassName: PersonDetailService
 * @Description: 个人信息
 *
 */
public interface PersonDetailService {

	/**
	 * 
	 * FuncName: applyForRefund <br>
	 * Description: 申请退款 <br>
	 * 
	 * @param phoneNo
	 *            手机号
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean applyForRefund(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: updatePersonDetail<br>
	 * Description: 更新用户信息<br>
	 *
	 * @param orderId
	 * @param phoneNo
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updatePersonDetail(String orderId, String phoneNo) throws Exception;
}
