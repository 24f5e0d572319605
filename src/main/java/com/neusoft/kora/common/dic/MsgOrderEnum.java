/*
 * Result codes and messages for order and vehicle-return responses. SUCCESS (1) and TOKEN_ERROR
 * (11) repeat MsgCommonEnum's numbers.
 */
package com.neusoft.kora.common.dic;

public enum MsgOrderEnum implements DicEnumInterface {
	// 处理成功
	SUCCESS(1, "处理成功"),
	//token 错误
	TOKEN_ERROR(11, "token错误"),
	//还车失败,车辆不在充电状态
	CHARGE_STATUS_ERROR(205, "还车失败,车辆不在充电状态"),
	//还车失败,车辆没有落锁
	LOCK_STATUS_ERROR(206, "还车失败,车辆没有落锁 ");

	private final int code;
	private final String msg;

	private MsgOrderEnum(int code, String msg) {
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
