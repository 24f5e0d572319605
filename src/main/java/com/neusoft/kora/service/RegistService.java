package com.neusoft.kora.service;

/**
 * 
 * @ClassName: RegistService
 * @Description: 注册
 *
 */
public interface RegistService {

	/**
	 * 
	 * FuncName: regist <br>
	 * Description: 根据手机号码、密码进行注册 <br>
	 * 
	 * @param phoneNo
	 * @param password
	 * @throws Exception
	 *
	 */
	public void regist(String phoneNo, String password) throws Exception;
}
