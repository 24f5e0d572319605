/*
 * Builds and checks the session ids of charging sessions. createSessionId encrypts the charge
 * type's code followed by the current time in milliseconds. getSessionIdCode appends one check
 * character, computed by TokenUtil.getCheckCode over the ciphertext. checkSessionId strips that
 * character and recomputes it, and decrypts the rest only if the two match.
 */
package com.neusoft.kora.utils;

import com.neusoft.kora.common.dic.DicEnumInterface;
import com.neusoft.kora.service.exception.KoraUtilException;

import java.util.Date;

/**
 * sessionid的生成规则是：充电类型+当前时间，加密后再附加校验码
 */
public final class SessionIdUtil {
	
	public enum ChargeType implements DicEnumInterface{
		/** 充电SessionId的充电类型 */
		CHARGE_PRIVATE(0, "个人充电"),
		CHARGE_PILE(1, "租赁充电");
		
		private final int code;
		private final String name;
		
		private ChargeType(int code, String name){
			this.code = code;
			this.name = name;
		}
		
		@Override
		public int getCode() {
			return this.code;
		}
		
		/**
		 * Both codes are single digits, so the first character of the plaintext is the charge
		 * type, which getSessionIdFirstCode reads back.
		 */
		public String getCodeStr(){
			return String.valueOf(this.code);
		}
		
		@Override
		public String getName() {
			return this.name;
		}	
	}

	private SessionIdUtil() {
	}

	/**
	 * 创建加密的sessionid，明文为充电类型+时间戳
	 * @param chargeType
	 * @return
	 * @throws KoraUtilException
	 */
	public static String createSessionId(ChargeType chargeType) throws KoraUtilException {
		// With CHARGE_PILE and a time of 1234 ms, the plaintext would be "11234".
		long time = new Date().getTime();
		//存进去的时候添加对应充电类型
		return AESUtil.encrypt(chargeType.getCodeStr() + time);
	}

	/**
	 * Expects ciphertext without the check character.
	 */
	public static String getSessionId(String sessionIdAES) throws KoraUtilException {
		return AESUtil.decrypt(sessionIdAES);
	}
	
	
	/**
	 * 校验前台传入的sessionid，并返回明文
	 * @param sessionIdCode
	 * @return sessionId明文（充电类型+时间），校验出错则为空
	 * @throws KoraUtilException
	 */
	public static String checkSessionId(String sessionIdCode) throws KoraUtilException {
		// Empty input returns "" rather than throwing. Null input fails here with
		// NullPointerException.
		if (sessionIdCode.isEmpty()) return "";
		String sessionIdAES = getSessionIdAES(sessionIdCode);
		String sessionIdEndCheck = TokenUtil.getCheckCode(sessionIdAES.getBytes());
		String sessionIdEnd = getSessionIdEndCode(sessionIdCode);
		// The check character takes one of 16 values, and a mismatch yields "" instead of an
		// exception.
		if(!sessionIdEnd.equals(sessionIdEndCheck)) return "";
		return getSessionId(getSessionIdAES(sessionIdCode));
	}
	
	/**
	 * 得到充电协议校验后sessionid
	 * 此处明文为SessionIdAES，校验码用xor生成
	 * @param sessionIdAES
	 * @return sessionIdCode
	 */
	public static String getSessionIdCode(String sessionIdAES){
		return sessionIdAES + TokenUtil.getCheckCode(sessionIdAES.getBytes());
	}
	
	/**
	 * 拆解充电协议的sessionid
	 */
	public static String getSessionIdAES(String sessionIdCode) {
		// getCheckCode returns exactly one character, so dropping the last character removes it.
		// An empty string throws StringIndexOutOfBoundsException.
		return sessionIdCode.substring(0, sessionIdCode.length() - 1);
	}
	
	public static String getSessionIdEndCode(String sessionIdCode) {
		return sessionIdCode.substring(sessionIdCode.length() - 1);
	}
	
	//获取sessionid的首位 0=个人充电；1=租赁充电；
	public static String getSessionIdFirstCode(String sessionId) {
		// Takes the decrypted plaintext, not the coded id.
		return sessionId.substring(0, 1);
	}

	public static void main(String[] args) throws KoraUtilException {
		String sessionIdAES = "4CF9541BA58DF1A336E407F1E3B4D27677A49D";
		String sessionIdCode = getSessionIdCode(sessionIdAES);
		System.out.println(getSessionId(getSessionIdAES(sessionIdCode)));
	}

}
