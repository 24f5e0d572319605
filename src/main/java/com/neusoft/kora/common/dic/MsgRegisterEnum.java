/*
 * Result codes 101 to 103 with messages for registration checks on the verification code and phone
 * number, read through getCode and getName.
 */
package com.neusoft.kora.common.dic;

public enum MsgRegisterEnum implements DicEnumInterface{

	// 验证码错误
	IDENTIFY_ERROR(101, "验证码错误"), 
	// 手机号已经存在
	PHONE_EXIST(102, "手机号已经存在"), 
	// 手机号码格式错误
	ERROR_PHONE_NO(103, "手机号码格式错误");
	
	private final int code;
	private final String msg;
	
	private MsgRegisterEnum(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
	
	public int getCode() {
		return code;
	}

	public String getName() {
		return this.msg;
	}
}
