/*
 * Charging-pile availability, stored as the numeric codes 1 and 2 that getCode returns.
 */
package com.neusoft.kora.common.dic;

/**
 * 充电桩状态（同ElePileEntity.ElePileStatus的代码）
 */
public enum ElePileStatus {
	/** 可用 */
	AVAILABLE(1),
	/** 不可用 */
	UNAVAILABLE(2);

	private final int code;

	ElePileStatus(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
