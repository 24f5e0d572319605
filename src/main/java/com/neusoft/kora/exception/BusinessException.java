/*
 * Checked exception carrying a numeric code plus its Status description, looked up once when
 * constructed.
 */
package com.neusoft.kora.exception;

public class BusinessException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int code;
	private final String msg;

	public BusinessException(int code){
		this.code = code;
		// Empty string if no Status has this code.
		msg = Status.getDescByCode(code);
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
