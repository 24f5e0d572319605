/*
 * Declares the contract for reading, writing and deleting values that are addressed by a namespace
 * together with a key. It covers four value shapes: plain strings, arbitrary objects, string maps
 * and object maps. Every setter comes in two overloads, one taking an expiry in seconds and one
 * without it. Setters return a String and the two delete methods return a long.
 */
package com.neusoft.kora.redis;

import java.util.Map;

/**
 * In getObject, T is bound by nothing in the arguments, so Java infers it from the caller's
 * assignment target. A value of another type therefore fails with a ClassCastException at the call
 * site, not inside the implementation.
 */
public interface RedisKeyType {

    /**
     * 获取指定key
     */
    String get(String namespace, String key);

    /**
     * 获取object
     */
    <T> T getObject(String namespace, String key);

    /**
     * 设置指定key和有效期
     *
     * @param secondExpire 过期时间
     */
    String set(String namespace, String key, String value, int secondExpire);

    /**
     * set指定key键值对
     */
    String set(String namespace, String key, String value);

    /**
     * 设置Object
     *
     * @param secondExpire 过期时间
     */
    String setObject(String namespace, String key, Object value, int secondExpire);

    /**
     * 设置Object
     */
    String setObject(String namespace, String key, Object value);


    /**
     * 获取指定key的map类型
     */
    Map<String, String> getMap(String namespace, String key);


    /**
     * 获取指定key的map类型
     */
    Map<String, Object> getObjectMap(String namespace, String key);


    /**
     * 设置指定key的map
     *
     * @param secondExpire 过期时间
     */
    String setMap(String namespace, String key, Map<String, String> map, int secondExpire);


    /**
     * 设置指定key的map
     */
    String setMap(String namespace, String key, Map<String, String> map);

    /**
     * 设置指定key的objectMap
     *
     * @param secondExpire 过期时间
     */
    String setObjectMap(String namespace, String key, Map<String, Object> map, int secondExpire);


    /**
     * 设置指定key的objectMap
     */
    String setObjectMap(String namespace, String key, Map<String, Object> map);

    /**
     * 删除指定key
     */
    long del(String namespace, String key);

    /**
     * 删除指定key
     */
    long delObject(String namespace, String key);
}
