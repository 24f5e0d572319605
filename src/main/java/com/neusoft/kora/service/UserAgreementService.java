package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtUserAgreementEntity;

/**
 * 
 * @ClassName: UserAgreementService
 * @Description: 用户协议
 *
 */
public interface UserAgreementService {

	/**
	 * 
	 * FuncName: getIsuse <br>
	 * Description: 获得用户协议信息 <br>
	 * 
	 * @return
	 * @throws Exception
	 *
	 */
	public RtUserAgreementEntity getIsuse() throws Exception;
}
