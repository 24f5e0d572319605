package com.neusoft.kora.redis;

/**
 * 缓存有效时间
 */
public final class CacheTime {
	/**
	 * All values are seconds, as the cacheSeconds parameters expect.
	 */
	public final static int Ten_ss = 10;		//10秒
	public final static int One_Minutes = 60;	//1分钟
	public final static int Two_Minutes = 120;	//2分钟
	public final static int Twenty_Minutes = 1200;//20分钟

	public final static int One_Hour = 3600;	//1小时
	public final static int Two_Hour = 7200;	//2小时
}
