package com.neusoft.kora.utils;

/**
 * These codes are strings, kept apart from the int codes in Status.
 */
public class CommonConstant {
	// 200	处理成功
	public static final String COMMON_SUCCESS = "200";
	// 500	服务器内部错误
	public static final String COMMON_SERVER_ERROR = "500";

	/************************ 101 注册相关 *****************************/
	// 101	注册参数验证失败
	public static final String REGISTER_VALIDATE_ERROR = "101";
	// 注册的账户已经存在
	public static final String REGISTER_EXIST = "101";
}
