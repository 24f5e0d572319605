/*
 * Encrypts and decrypts strings with a Cipher built anew on each call from the current key
 * property, so no Cipher instance, which is not thread-safe, is ever shared between calls. Every
 * failure, including a null input, bad hex or a key whose UTF-8 bytes are not 16, 24 or 32 long,
 * leaves as KoraUtilException with Data_Parse.
 */
package com.neusoft.kora.utils;

import com.neusoft.kora.service.exception.KoraUtilException;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密（登录token、充电sessionid）：AES/ECB/PKCS5Padding，密文为大写十六进制。
 * 密钥取kora-app.properties的aes.key（16、24或32个字符）。
 */
public final class AESUtil {

	private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

	private AESUtil() {
	}

	public static String encrypt(String content) throws KoraUtilException {
		try {
			// Padding fills whole 16-byte blocks: 5 bytes of UTF-8 become 16 encrypted bytes,
			// which is 32 hex characters.
			byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
			return HexFormat.of().withUpperCase().formatHex(encrypted);
		} catch (Exception e) {
			throw new KoraUtilException(KoraUtilException.Data_Parse, e);
		}
	}

	public static String decrypt(String content) throws KoraUtilException {
		try {
			// parseHex accepts either case, so lower-case input decrypts too; an odd length or a
			// non-hex character throws and is wrapped.
			byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(HexFormat.of().parseHex(content));
			return new String(decrypted, StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new KoraUtilException(KoraUtilException.Data_Parse, e);
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		String key = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.AES_KEY);
		Cipher cipher = Cipher.getInstance(ALGORITHM);
		cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return cipher;
	}
}
