/*
 * Implements KoraCache over a Spring RedisTemplate: every method converts its CacheKey to the true
 * key string and calls the template's value, hash or key operations. Strings and objects share the
 * same value operations, so reads cast whatever was stored. The returned status codes are
 * constants ("OK", 1), not replies from Redis. The timed map writes take two calls in order: first
 * the fields are put, then the expiry is set.
 */
package com.neusoft.kora.redis;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis String和Hash的Value支持:Object类型对象和String的存储和读取<br>
 **/
@Component
public class KoraCacheKeyTypeSpring
		implements KoraCache {
	
	/**
	 * Injected from the bean named "redisTemplate"; every operation here goes through it.
	 */
	@Autowired
	@Qualifier("redisTemplate")
	private RedisTemplate<String, Object> redisTemplate;
	/**
	 * Reassigned from opsForHash() at the start of each map method before use, so they hold no
	 * meaning outside those calls.
	 */
	private HashOperations<String, String, String> hashOperationsStr ;
	private HashOperations<String, String, Object> hashOperationsBean ;
	
	/**
	 * 取得key的value
	 * @param key
	 * @return 字符串类型的value
	 */	
	@Override
	public String get(CacheKey key) {
	    return (String) redisTemplate.opsForValue().get(key.getTrueKey());  
	}
	/**
	 * 取得key的value对象
	 * @param key
	 * @return
	 */
	@Override
	public  <T> T getObject(CacheKey key) {
	    // Unchecked cast: a mismatched T only fails with ClassCastException where the caller
	    // assigns the result.
	    return (T) redisTemplate.opsForValue().get(key.getTrueKey());  
	}
	/**
	 * 设置key和value
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */		
	@Override
	public String set(CacheKey key,String value, int cacheSeconds) {
		// Value and expiry are sent in one call; "OK" is returned whatever Redis answers.
		redisTemplate.opsForValue().set(key.getTrueKey(), value, cacheSeconds,TimeUnit.SECONDS);
		return "OK";
	}
	@Override
	public String set(CacheKey key,String value) {
		redisTemplate.opsForValue().set(key.getTrueKey(), value);
		return "OK";
	}	
	/**
	 * 设置key和对象
	 * @param key
	 * @param value
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码 
	 */
	@Override
	public String setObject(CacheKey key,Object value,int cacheSeconds) {
		redisTemplate.opsForValue().set(key.getTrueKey(), value, cacheSeconds,TimeUnit.SECONDS);
		return "OK";
	}
	@Override
	public String setObject(CacheKey key,Object value) {
		redisTemplate.opsForValue().set(key.getTrueKey(), value);
		return "OK";
	}
	@Override
	public boolean setObjectIfAbsent(CacheKey key,Object value,int cacheSeconds) {
		// setIfAbsent returns a Boolean that may be null, and Boolean.TRUE.equals maps null to
		// false.
		return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key.getTrueKey(), value, cacheSeconds, TimeUnit.SECONDS));
	}
	/**
	 * 获取缓存的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */
	@Override
	public Map<String, String> getMap(CacheKey key){
		hashOperationsStr = redisTemplate.opsForHash();
		// A key with no hash yields an empty map from entries.
		return hashOperationsStr.entries(key.getTrueKey());
	}
	
	/**
	 * 获取缓存的Object的Map
	 * @param key
	 * @return 如果Map是为空，那么将返回一个空的列表
	 */	
	@Override
	public Map<String, Object> getObjectMap(CacheKey key){
		hashOperationsBean = redisTemplate.opsForHash();
		return hashOperationsBean.entries(key.getTrueKey());
	}
	
	/**
	 * 设置缓存的Map(带有效时间)
	 * @param key
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码
	 */
	@Override
	public  String setMap(CacheKey key,Map<String,String> value,int cacheSeconds) {
		// putAll merges into any existing hash, so old fields survive: {a:1} plus {b:2} becomes
		// {a:1,b:2}. The following expire then covers the whole hash, old fields included.
		String result = setMap(key, value);
		redisTemplate.expire(key.getTrueKey(), cacheSeconds, TimeUnit.SECONDS);
		return result;
	}
	@Override
	public String setMap(CacheKey key,Map<String,String> value) {
		hashOperationsStr = redisTemplate.opsForHash();
		hashOperationsStr.putAll(key.getTrueKey(), value);
		return "OK";
	}	
	/**
	 * 设置缓存的Object的Map(带有效时间)
	 * @param key
	 * @param cacheSeconds:有效时间:秒
	 * @return 状态码
	 */	
	@Override
	public String setObjectMap(CacheKey key,Map<String,Object> value,int cacheSeconds) {
		String result = setObjectMap(key, value);
		redisTemplate.expire(key.getTrueKey(), cacheSeconds, TimeUnit.SECONDS);
		return result;
	}	
	@Override
	public String setObjectMap(CacheKey key,Map<String,Object> value) {
		hashOperationsBean = redisTemplate.opsForHash();
		hashOperationsBean.putAll(key.getTrueKey(), value);
		return "OK";
	}
	/**
	 * 删除缓存中的key
	 * @param key
	 * @return 状态码
	 */
	@Override
	public long del(CacheKey key) {
		// Returns 1 even when no key was deleted.
		redisTemplate.delete(key.getTrueKey());
		return 1;
	}
	/**
	 * 删除缓存中的key
	 * @param key
	 * @return 状态码
	 */
	@Override
	public long delObject(CacheKey key) {
		redisTemplate.delete(key.getTrueKey());
		return 1;
	}
	
	public boolean hasKey(String key) {
		// Takes a raw string, not a CacheKey, so callers must pass the joined form, e.g.
		// "R01#abc".
		return redisTemplate.hasKey(key);
	}
	

}
