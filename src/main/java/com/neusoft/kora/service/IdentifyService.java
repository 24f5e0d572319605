package com.neusoft.kora.service;

/**
 * 
 * @ClassName: IdentifyService
 * @Description: 验证码服务
 *
 */
public interface IdentifyService {

	/**
	 * 
	 * FuncName: saveIdentifyingCodeToRedis <br>
	 * Description: 将验证码存入Redis <br>
	 * 
	 * @param phoneNo
	 * @param code
	 * @return
	 * @throws Exception
	 *
	 */
	public String saveIdentifyingCodeToRedis(String phoneNo, String code) throws Exception;

	/**
	 * 
	 * FuncName: isIdentifyingCodeError <br>
	 * Description: 输入的验证码和存入redis中的是否正确 <br>
	 * 
	 * @param phoneNo
	 * @param identifyingCode
	 * @return
	 *
	 */
	public boolean isIdentifyingCodeError(String phoneNo, String identifyingCode);
}
