package com.neusoft.kora.redis;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <b>Redis String 和 Hash 的Value支持Object类型或者是:String,List,Set的通用操作!</b><br>
 **/
public interface Redis {
	/**
	 * 取得key的value
	 * @param key
	 * @return 字符串类型的value
	 */
	public String get(final String key);
	
	/**
	 * 设置key和value
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */		
	public String set(final String key,final String value, final int cacheSeconds);
	/**
	 * Overloads without cacheSeconds take no expiry argument; the timed ones take seconds, e.g.
	 * CacheTime.One_Hour is 3600.
	 */
	public String set(final String key,final String value);
	
	/**
	 * 取得key的value对象
	 * @param key
	 * @return
	 */
	public <T> T getObject(String key);

	/**
	 * 设置key和对象
	 * @param key
	 * @param value
	 * @param cacheSeconds
	 * @return 状态码 
	 */
	public String setObject(String key,Object value,int cacheSeconds);
	public String setObject(String key,Object value);

	/**
	 * 获取缓存的简单类型的List(不支持类类型)
	 * @param key
	 * @return 如果List是为空，那么将返回一个空的列表
	 */
	public List<String> getList(String key);
	
	/**
	 * 设置缓存的简单List类型(不支持类类型)
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */
	public long setList(String key,List<String> value,int cacheSeconds);
	/**
	 * List and Set setters return long, while the other setters return a String status code.
	 */
	public long setList(String key,List<String> value);
	
	/**
	 * 获取缓存的Object对象列表
	 * @param key
	 * @return
	 */
	public List<Object> getObjectList(String key);
	
	/**
	 * 设置Object对象列表(注意：List队列中元素均为对象)
	 * @param key
	 * @param value
	 * @param cacheSeconds
	 * @return 状态码
	 */
	public long setObjectList(String key,List<Object> value,int cacheSeconds);
	public long setObjectList(String key,List<Object> value);
	
	/**
	 * 获取缓存的Set类型(注意：不支持类类型)
	 * @param key
	 * @return
	 */
	public Set<String> getSet(String key);
	
	/**
	 * 设置缓存的简单类型Set(注意：不支持类类型)
	 * @param key
	 * @param value:元素类型为简单类型Set
	 * @param cacheSeconds
	 * @return
	 */
	public long setSet(String key,Set<String> value,int cacheSeconds);
	public long setSet(String key,Set<String> value);
	
	/**
	 * 获取缓存的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */
	public Map<String,String> getMap(String key);
	
	/**
	 * 设置缓存的Map
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */
	public String setMap(String key,Map<String,String> value,int cacheSeconds);
	/**
	 * getMap and setMap use String fields and values; getObjectMap and setObjectMap use Object
	 * values.
	 */
	public String setMap(String key,Map<String,String> value);
	
	/**
	 * 获取缓存的Object的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */
	public Map<String,Object> getObjectMap(String key);
	
	/**
	 * 设置缓存的Object的Map
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */
	public String setObjectMap(String key,Map<String,Object> value,int cacheSeconds);
	public String setObjectMap(String key,Map<String,Object> value);

	/**
	 * 删除缓存中的key
	 * @param key
	 * @return 状态码
	 */
	public long del(String key);
	/**
	 * Both deletes take the full key string; KoraCacheKeyType passes CacheKey.getTrueKey(), e.g.
	 * "U01#42".
	 */
	public long delObject(String key);
}
