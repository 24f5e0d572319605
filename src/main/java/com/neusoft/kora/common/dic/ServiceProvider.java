/*
 * Looks up a Spring bean by name; DicManager uses it to get its DicService.
 */
package com.neusoft.kora.common.dic;

/**
 * 为DicManager提供取得Service的方法
 */
public class ServiceProvider {

	/**
	 * 通过key取得Service
	 *
	 * @param key
	 *            Service的key名称
	 */
	public static Object getService(String key) {
		return SpringContextUtil.getCtx().getBean(key);
	}
}
