package com.neusoft.kora.redis;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Redis String 和 Hash 的Value支持:String,Set,List类型和Object类型的:key,value读取和存储<br>
 **/
@Component
public class KoraCacheKeyType extends KoraRedis implements KoraCache{
	//key和真实key直接的连接标志
	private String connBz ="#";
	/**
	 * Spring builds this component through the no-arg constructor. It and KoraCacheKeyTypeSpring
	 * both implement KoraCache, so injecting KoraCache by type alone finds two candidates.
	 */
	public KoraCacheKeyType() {
		super();
	}
	
	/**
	 * connBz here only feeds isKeyTypeValSplitLenEq2; stored keys always use the "#" that
	 * CacheKey.getTrueKey() adds.
	 */
	public KoraCacheKeyType(String connBz) {
		super();
		this.connBz = connBz;
	}
	private boolean isKeyTypeValSplitLenEq2(String keyTypeVal){
		return keyTypeVal.split(connBz).length == 2;
	}

	/**
	 * 取得key的value
	 * @param key
	 * @return 
	 */	
	@Override
	public String get(CacheKey key) {
		// Each method turns the CacheKey into its true key, e.g. R01 with "abc" becomes "R01#abc",
		// and calls the KoraRedis method of the same name.
		return super.get(key.getTrueKey());
	}
	/**
	 * 取得key的value对象
	 * @param key
	 * @return
	 */
	@Override
	public Object getObject(CacheKey key) {
		// Declared to return Object; callers through KoraCache get it as their inferred T, so a
		// wrong type fails at the caller's assignment.
		return super.getObject(key.getTrueKey());
	}
	/**
	 * 设置字符串类型的key和value
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */		
	@Override
	public String set(CacheKey key,String value, int cacheSeconds) {
		return super.set(key.getTrueKey(), value, cacheSeconds);
	}
	@Override
	public String set(CacheKey key,String value) {
		return super.set(key.getTrueKey(), value);
	}	
	/**
	 * 设置存储对象的key和value
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */
	@Override
	public String setObject(CacheKey key,Object value,int cacheSeconds) {
		return super.setObject(key.getTrueKey(), value, cacheSeconds);
	}
	@Override
	public String setObject(CacheKey key,Object value) {
		return super.setObject(key.getTrueKey(), value);
	}
	@Override
	public boolean setObjectIfAbsent(CacheKey key,Object value,int cacheSeconds) {
		return super.setObjectIfAbsent(key.getTrueKey(), value, cacheSeconds);
	}
	/**
	 * 获取缓存的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */
	@Override
	public Map<String, String> getMap(CacheKey key){
		return super.getMap(key.getTrueKey());
	}
	
	/**
	 * 获取缓存的Object的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */	
	@Override
	public Map<String, Object> getObjectMap(CacheKey key){
		return super.getObjectMap(key.getTrueKey());
	}
	
	/**
	 * 设置缓存的Map
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */
	@Override
	public  String setMap(CacheKey key,Map<String,String> value,int cacheSeconds) {
		return super.setMap(key.getTrueKey(), value, cacheSeconds);
	}
	@Override
	public String setMap(CacheKey key,Map<String,String> value) {
		return super.setMap(key.getTrueKey(), value);
	}	
	/**
	 * 设置缓存的Object的Map
	 * @param key
	 * @param cacheSeconds
	 * @return 状态码
	 */	
	@Override
	public String setObjectMap(CacheKey key,Map<String,Object> value,int cacheSeconds) {
		return super.setObjectMap(key.getTrueKey(), value, cacheSeconds);
	}	
	@Override
	public String setObjectMap(CacheKey key,Map<String,Object> value) {
		return super.setObjectMap(key.getTrueKey(), value);
	}
	/**
	 * 删除缓存中的key
	 * @param key
	 * @return 状态码
	 */
	@Override
	public long del(CacheKey key) {
		return super.del(key.getTrueKey());
	}
	/**
	 * 删除缓存中的key
	 * @param key
	 * @return 状态码
	 */
	@Override
	public long delObject(CacheKey key) {
		return super.delObject(key.getTrueKey());
	}	
}
