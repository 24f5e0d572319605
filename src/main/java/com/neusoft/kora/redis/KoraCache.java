package com.neusoft.kora.redis;

import java.util.Map;

/**
 * Every implementation shown stores under CacheKey.getTrueKey(), so keys equal in type and value
 * share one Redis entry.
 */
public interface KoraCache {
	/**
	 * 取得key的value
	 * @param key
	 * @return
	 */
	public String get(CacheKey key);
	
	/**
	 * 取得key的value对象
	 * @param key
	 * @return
	 */
	public <T> T getObject(CacheKey key);
	
	/**
	 * 设置key和value
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */		
	public String set(CacheKey key,String value,int cacheSeconds);
	/**
	 * Overloads without cacheSeconds take no expiry; the Spring implementation writes the key with
	 * no timeout.
	 */
	public String set(CacheKey key,String value);
	
	/**
	 * 设置key和对象
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */
	public String setObject(CacheKey key,Object value,int cacheSeconds);
	public String setObject(CacheKey key,Object value);

	/**
	 * key不存在时才设置key和对象（一次原子操作）
	 * @param cacheSeconds:有效时间:秒
	 * @return 是否设置
	 */
	public boolean setObjectIfAbsent(CacheKey key,Object value,int cacheSeconds);

	/**
	 * 获取缓存的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */
	public Map<String,String> getMap(CacheKey key);
	
	/**
	 * 获取缓存的Object的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */
	public Map<String,Object> getObjectMap(CacheKey key);
	
	/**
	 * 设置缓存的Map
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */
	public String setMap(CacheKey key,Map<String,String> value,int cacheSeconds);
	public String setMap(CacheKey key,Map<String,String> value);
	
	/**
	 * 设置缓存的Object的Map
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */
	public String setObjectMap(CacheKey key,Map<String,Object> value,int cacheSeconds);	
	public String setObjectMap(CacheKey key,Map<String,Object> value);
	
	/**
	 * 删除缓存中的key
	 * @param key
	 * @return 状态码
	 */
	public long del(CacheKey key);
	/**
	 * Both deletes take the same key form as the setters.
	 */
	public long delObject(CacheKey key);
}
