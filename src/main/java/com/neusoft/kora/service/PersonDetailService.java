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
	 * @param userId
	 *            用户id
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean applyForRefund(String userId) throws Exception;

	/**
	 * 
	 * FuncName: updatePersonDetail<br>
	 * Description: 更新用户信息<br>
	 *
	 * @param userId
	 * @param nickName
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updatePersonDetail(String userId, String nickName) throws Exception;
}
