/*
 * Static format checks for request input. Throughout, "blank" means null or empty, so a string of
 * spaces is not blank.
 */
package com.neusoft.kora.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.util.StringUtils;

/**
 * 校验格式相关的工具类
 */
public final class ValidateUtil {
	/**
	 * isPhone uses the area-code pattern for strings longer than this and the local-number pattern
	 * otherwise.
	 */
	public static final int TEL_LENGTH = 9;

	private ValidateUtil() {
	}

	/**
	 * 校验字符串是否为空
	 * 
	 * @param str
	 * @return true is blank
	 */
	public static boolean checkBlank(String str) {
		if (str == null) {
			return true;
		}
		return str.isEmpty();
	}

	/**
	 * 判定字符串为空，为空则抛出异常
	 * 
	 * @param str
	 * 
	 */
	public static void isEmpty(String str) {
		// Unlike the checkBlank methods, this throws IllegalArgumentException instead of returning
		// a flag.
		if (StringUtils.isEmpty(str)) {
			throw new IllegalArgumentException("这个参数是必需的，它不应该是空的!");
		}
	}

	/**
	 * 校验input字符串是否为空
	 * 
	 * @param strs
	 * @return true is blank
	 */
	public static boolean checkBlank(String... strs) {
		// Returns true at the first null or empty argument. No arguments at all gives false.
		for (String str : strs) {
			if (StringUtils.isEmpty(str)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isMobile(String str) {
		if (str == null) {
			return false;
		}
		Pattern p = null;
		Matcher m = null;
		boolean b = false;
		// Matches eleven digits: 1, then one of 3, 4, 5 or 8, then nine more. "13800000000" passes
		// and "17000000000" fails.
		p = Pattern.compile("^[1][3458][0-9]{9}$");// 验证手机号
		m = p.matcher(str);
		b = m.matches();
		return b;
	}

	/**
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isPhone(String str) {
		Pattern p1 = null;
		Pattern p2 = null;
		Matcher m = null;
		boolean b = false;
		if (checkBlank(str)) {
			return b;
		}
		// Matches a leading 0, two or three more digits, a hyphen and 5 to 10 digits, e.g.
		// "010-12345678". A 9-character number such as "010-12345" is tested against p2 instead
		// and rejected.
		p1 = Pattern.compile("^[0][0-9]{2,3}-[0-9]{5,10}$");
		// Matches six to nine digits that do not start with 0, e.g. "12345678".
		p2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$");
		if (str.length() > TEL_LENGTH) {
			m = p1.matcher(str);
			b = m.matches();
		} else {
			m = p2.matcher(str);
			b = m.matches();
		}
		return b;
	}

	/**
	 * 是否有默认值
	 * 
	 * @param target
	 * @param defaultValue
	 * @return
	 */
	public static String putDefaultValue(String target, String defaultValue) {
		if (checkBlank(target)) {
			return defaultValue;
		}
		return target;
	}

	/**
	 * 校验输入的是否是数字
	 * 
	 * @param strs
	 *            输入的字符串
	 * @return 匹配成功true,失败false
	 */
	public static boolean checkNum(String... strs) {
		for (String str : strs) {
			Pattern p = null;
			Matcher m = null;
			// The "|$" alternative also accepts the empty string. "12.5" passes, while "12.345"
			// and "-1" fail, and null arguments are skipped.
			p = Pattern.compile("^[0-9]+(\\.[0-9]{1,2})?|$");
			if (str != null) {
				m = p.matcher(str);
				if (!m.matches()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 验证空串
	 * 
	 * @param prop
	 * 
	 * @return 该值为空,则返回该值顺序,否则-1
	 */
	public static int validateEmpty(String... prop) {
		int emptyIndex = -1;
		for (int i = 0; i < prop.length; i++) {
			if (ValidateUtil.checkBlank(prop[i])) {
				// Stops at the first blank, so ("a", "", null) gives 1.
				emptyIndex = i;
				break;
			}
		}
		return emptyIndex;
	}

}
