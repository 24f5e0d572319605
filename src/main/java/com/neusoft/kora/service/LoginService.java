package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtUserEntity;

/**
 * 
 * @ClassName: LoginService
 * @Description: 登录
 *
 */
public interface LoginService {

	/**
	 * 
	 * FuncName: get <br>
	 * Description:获得指定手机号用户信息 <br>
	 * 
	 * @param phoneNo
	 * @param password
	 * @return
	 * @throws Exception
	 *
	 */
	public RtUserEntity get(String phoneNo, String password) throws Exception;
}
