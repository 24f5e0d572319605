/*
 * Enum pairing parameter status codes with descriptions, plus a static lookup that
 * ParameterException uses to turn a code into text.
 */
package com.neusoft.kora.exception;

public enum ParameterStatus {
	SUCCESS(200, "处理成功");

	private int code;
	private String desc;


	ParameterStatus(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	// Looks the description up in the general Status codes
	public static String getDescByCode(int code){
		// Returned unchanged when no code matches, e.g. 999.
		String desc = "";
		for(Status s : Status.values()){
			if(s.getCode() == code){
				desc = s.getDesc();
			}
		}
		return desc;
	}
}
