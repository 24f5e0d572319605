/*
 * Checked exception holding a numeric code and the description that ParameterStatus resolves for
 * it at construction.
 */
package com.neusoft.kora.exception;

public class ParameterException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int code;
	private final String msg;

	public ParameterException(int code){
		this.code = code;
		// Unmatched codes yield an empty message.
		msg = ParameterStatus.getDescByCode(code);
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
