/*
 * Makes numeric IDs: a date ID from the time to the millisecond plus two digits of a counter
 * shared by all callers, and a random positive long.
 */
package com.neusoft.kora.utils;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数字ID生成：日期ID（时间戳+序号）与随机数字ID.
 */
public final class UUIDGenerator {

	private static final AtomicInteger SEQ = new AtomicInteger();

	private UUIDGenerator() {
	}

	/**
	 * 当前时间的日期ID
	 */
	public static String getDateUUID() {
		return getDateUUID(new Date());
	}

	/**
	 * 日期ID：yyyyMMddHHmmssSSS加两位序号，19位数字，放得进BIGINT
	 */
	public static String getDateUUID(Date date) {
		// floorMod keeps the suffix in 00..99 even after the counter wraps to negative; the 101st
		// ID taken within one millisecond repeats the first.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date)
				+ String.format("%02d", Math.floorMod(SEQ.getAndIncrement(), 100));
	}

	/**
	 * 随机数字ID（正的long）
	 */
	public static BigInteger getNumberUUID() {
		// Clearing the sign bit gives a value from 0 to 2^63-1.
		return BigInteger.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
	}
}
