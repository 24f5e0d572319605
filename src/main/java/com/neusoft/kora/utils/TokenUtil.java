/*
 * Creates and reads login tokens. The plaintext is the phone number, "^" and the issue time in
 * milliseconds, encrypted by AESUtil, and a token older than the configured expiry in seconds is
 * rejected. checkReqToken pulls the "token" entry from the request JSON and passes it to that
 * check. getCheckCode supplies the one-character checksum used by SessionIdUtil.
 */
package com.neusoft.kora.utils;

import com.neusoft.kora.service.exception.KoraUtilException;

import java.io.IOException;

import javax.servlet.ServletRequest;

import net.sf.json.JSONObject;

/**
 * 充电桩deviceToken的登录后token，这里使用xor生成byte[]的校验值.
 */
public final class TokenUtil {
	public static final String HEX_DIGITS = "0123456789ABCDEF";
	
	private static final int MOVE = 4;
	private static final int AND_TARGET = 0xf;

	private TokenUtil() {
	}

	/**
	 * 校验用户的东东
	 * 
	 * @param request
	 * @return
	 * @throws IOException
	 * @throws KoraUtilException
	 */
	public static String checkReqToken(ServletRequest request) throws IOException, KoraUtilException {
		JSONObject requestParam = CommonUtil.getJsonMap(request);
		// token里面带出登录的号码
		String token = (String) requestParam.get("token");
		return getPhoneNoFromToken(token);
	}

	public static String getCheckCode(byte[] btInput) {
		byte result = btInput[0];
		for (int i = 1; i < btInput.length; i++) {
			// XORs all the bytes together. For bytes 0x41 and 0x30 the result is 0x71, and its
			// high four bits give '7'. An empty array throws at btInput[0]. A negative byte is
			// sign-extended by >>>, but the mask keeps only bits 4 to 7, so the index stays within
			// 0 to 15.
			result ^= btInput[i];
		}
		//取异或结果的高四位，转为十六进制字符
		return String.valueOf(HEX_DIGITS.charAt(result >>> MOVE & AND_TARGET));
	}

	/**
	 * 明文为phoneNo^签发时间（毫秒），有效期为kora-app.properties的token.expire（秒）
	 */
	public static String createToken(String phoneNo) throws KoraUtilException {
		return AESUtil.encrypt(phoneNo + "^" + System.currentTimeMillis());
	}

	/**
	 * 从token中得到登陆的phoneNo，过期的token抛出KoraUtilException
	 * 
	 * @param token
	 */
	public static String getPhoneNoFromToken(String token) throws KoraUtilException {
		ValidateUtil.isEmpty(token);
		String result = AESUtil.decrypt(token);
		// Splitting at the last '^' keeps any '^' inside the phone number.
		int split = result.lastIndexOf('^');
		// The property is in seconds and is read on every call. A non-numeric value throws
		// NumberFormatException.
		long expire = Long.parseLong(KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.TOKEN_EXPIRE)) * 1000;
		// A token without '^' is treated as expired.
		if (split < 0 || System.currentTimeMillis() - Long.parseLong(result.substring(split + 1)) > expire) {
			throw new KoraUtilException(KoraUtilException.Token_Expired);
		}
		return result.substring(0, split);
	}

	public static void main(String[] args) throws KoraUtilException {
		System.out.println(createToken("13000000000"));
	}

}
