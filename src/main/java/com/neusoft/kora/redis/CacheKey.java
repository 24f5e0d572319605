/*
 * Builds the Redis key string by joining a key type and a value with "#", and can parse such a
 * string back. For example, Type.R01 and "abc" give "R01#abc", and the one-argument constructor
 * turns that string back into the same pair.
 */
package com.neusoft.kora.redis;

import java.util.Locale;

public class CacheKey {
	//redis中key的类型
	private Type keyType;
	//redis中key本体
	private String keyVal;
	//key和真实key直接的连接标志
	private String connBz ="#";
	
	public CacheKey(Type keyType,String keyVal){
		this.keyType = keyType;
		this.keyVal = keyVal;
	}
	
	public CacheKey(String keyType,String keyVal){
		this(Type.valueOf(keyType.toUpperCase(Locale.ENGLISH)), keyVal);
	}
	
	/**
	 * Requires exactly two parts. "a#b#c" gives three, and "R01#" gives one because split drops
	 * trailing empty strings, so both throw; an unknown type name makes valueOf throw.
	 */
	public CacheKey(String keyTypeVal){
		if(!isKeyTypeValSplitLenEq2(keyTypeVal))
			throw new RuntimeException("key格式不正确");
		this.keyType = Type.valueOf(keyTypeVal.split(connBz)[0].toUpperCase(Locale.ENGLISH));
		this.keyVal = keyTypeVal.split(connBz)[1];
	}
	
	private boolean isKeyTypeValSplitLenEq2(String keyTypeVal){
		return keyTypeVal.split(connBz).length == 2;
	}
	
	public String getTrueKey(){
		return keyType+connBz+keyVal;
	}
	public boolean isKeyType(Type keyType){
		return this.keyType.equals(keyType);
	}
	
	public Type getKeyType() {
		return keyType;
	}
	
	public String getKeyVal() {
		return keyVal;
	}

	/**
	 * key类型<br>
	 **/
	public static enum Type{
		R01,R02,E01,P01,P02,P03,C01,C02,C03,C04,C05,U01,U02,V01,USER_LOCK,CD02
	}
}
