package com.neusoft.kora.common.dic;

/**
 * Contract for code tables: an int code paired with its name.
 */
public interface DicEnumInterface {
	
	/**
	 * 获取代码值
	 * @return	代码值
	 */
	int getCode();
	
	/**
	 * 获取代码名称
	 * @return	代码名称
	 */
	String getName();
}
