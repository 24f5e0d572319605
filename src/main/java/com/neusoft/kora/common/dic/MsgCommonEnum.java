/*
 * Fixed result codes and their Chinese messages for general and vehicle-control responses, read
 * through getCode and getName. The codes here are all distinct but not in ascending order: 208
 * comes after 218.
 */
package com.neusoft.kora.common.dic;

public enum MsgCommonEnum implements DicEnumInterface {
	// 处理失败
	ERROR(0, "处理失败"),
	// 处理成功
	SUCCESS(1, "处理成功"),
	// 无登录信息
	NOLOGIN(3, "无登录信息"),
	/**
	 * Codes 1 and 11 are also used by MsgOrderEnum with the same text, so a code alone does not
	 * show which enum it came from.
	 */
	TOKEN_ERROR(11, "token错误"),
	NO_DATA_ERROR(12, "没有找到相应数据"),
	// 开锁成功
	ON_LOCK_SUCCESS(211, "开锁成功"),
	// 开锁失败
	ON_LOCK_FAIL(212, "开锁失败"),
	// 开锁中
	ON_LOCK_IN(213, "开锁中"),
	// 落锁成功
	OFF_LOCK_SUCCESS(214, "落锁成功"),
	// 落锁失败
	OFF_LOCK_FAIL(215, "落锁失败"),
	// 落锁中
	OFF_LOCK_IN(216, "落锁中"),
	// 鸣笛成功
	SOUND_SUCCESS(217, "鸣笛成功"),
	// 鸣笛失败
	SOUND_FAIL(218, "鸣笛失败"),
	// 押金余额不足以租车        
	SHORT_MONEY_L(208, "押金余额不足以租车"),
	// 有未完成的订单,不能修改身份信息
	UNFINISH_ORDER(301, "有未完成的订单,不能修改身份信息"),
	// 有未完成的订单,不能再预约
	UNFINISH_T_ORDER(302, "有未完成的订单,不能再预约"),
	// 缺少参数     
	INTERFACE_MSG(401, "缺少参数");

	private final int code;
	private final String msg;

	private MsgCommonEnum(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Returns the message text, not the constant name that Enum.name() gives.
	 */
	public String getName() {
		return this.msg;
	}
}
