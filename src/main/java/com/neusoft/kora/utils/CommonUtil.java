/*
 * Static helpers for request handlers: the whole request body parsed as one JSON object, and a
 * date formatted for display.
 */
package com.neusoft.kora.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletRequest;

import net.sf.json.JSONObject;

/**
 * 公共工具：请求体JSON、显示用日期.
 */
public final class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * 把请求体解析为JSON对象
	 */
	public static JSONObject getJsonMap(ServletRequest request) throws IOException {
		try (InputStream in = request.getInputStream()) {
			// The bytes are decoded as UTF-8 whatever encoding the request declares.
			return JSONObject.fromObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * 显示用日期 yyyy-MM-dd HH:mm:ss
	 */
	public static String getDateForShow(Date date) {
		// A new SimpleDateFormat on each call, because that class is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
