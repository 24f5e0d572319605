/*
 * Enum of service status codes with descriptions and a linear code-to-description lookup, used by
 * BusinessException to fill its message.
 */
package com.neusoft.kora.exception;

public enum Status {
	SUCCESS(200, "处理成功"), NO_RESULT(204, "查无记录"), REQUEST_ERROR(400, "请求参数错误"),
	CREDENTIAL_ERROR(401, "身份认证错误没有TOKEN"), SERVICE_OUTAGE(402, "服务过期"),
	TOKEN_TIMEOUT(403,"TOKEN超时"), DVPID_ERROR(404,"开发者不存在或非法"),
	SIGN_ERROR(405, "SIGN验证失败"), SERVER_BUSY(429, "服务器忙"), SERVER_ERROR(500, "服务器内部错误"),
	REQUEST_TIMEOUT(504, "请求处理超时");

	private int code;
	private String desc;


	Status(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public static String getDescByCode(int code){
		// Stays empty when nothing matches, e.g. 300.
		String desc = "";
		for(Status s : Status.values()){
			// No break: the last match would win, but the eleven codes are distinct.
			if(s.getCode() == code){
				desc = s.getDesc();
			}
		}
		return desc;
	}
}
