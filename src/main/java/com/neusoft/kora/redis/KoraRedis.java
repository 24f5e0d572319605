/*
 * Wraps each Redis command in a try-with-resources block, so the borrowed Jedis connection goes
 * back to jedisPool even when the command throws. String methods hand text keys and values to
 * Jedis directly. Object methods encode keys as UTF-8 and values with Java serialization, and
 * toObject reverses that. Every list, set and map setter deletes the key first, so it replaces
 * rather than merges; the cacheSeconds versions add an expiry afterwards on a separate connection.
 */
package com.neusoft.kora.redis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

import com.neusoft.kora.itools.exception.SerializeRunException;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.params.SetParams;

/**
 * Redis over the bean "jedisPool". Keys are stored as UTF-8 text; objects as Java-serialized
 * bytes. Each call borrows one connection and gives it back.
 */
public class KoraRedis implements Redis {

	@Autowired
	protected JedisPool jedisPool;

	public KoraRedis() {
	}

	@Override
	public String get(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.get(key);
		}
	}

	@Override
	public String set(String key, String value, int cacheSeconds) {
		try (Jedis jedis = jedisPool.getResource()) {
			// SETEX stores the value and its time to live in one command and replies OK.
			return jedis.setex(key, cacheSeconds, value);
		}
	}

	@Override
	public String set(String key, String value) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.set(key, value);
		}
	}

	/**
	 * A value that another program wrote as plain text comes back as a String.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getObject(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			// A missing key gives null. Because the cast is unchecked, a wrong T only fails when
			// the caller uses the result as that type.
			return (T) toObject(jedis.get(bytes(key)));
		}
	}

	@Override
	public String setObject(String key, Object value, int cacheSeconds) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.setex(bytes(key), cacheSeconds, toBytes(value));
		}
	}

	@Override
	public String setObject(String key, Object value) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.set(bytes(key), toBytes(value));
		}
	}

	/** SET NX EX: stores only when the key is absent, in one step. */
	public boolean setObjectIfAbsent(String key, Object value, int cacheSeconds) {
		try (Jedis jedis = jedisPool.getResource()) {
			// With NX, Redis replies OK when it stored the value and null when the key already
			// existed, which this maps to true and false.
			return "OK".equals(jedis.set(bytes(key), toBytes(value), SetParams.setParams().nx().ex(cacheSeconds)));
		}
	}

	@Override
	public List<String> getList(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.lrange(key, 0, -1);
		}
	}

	@Override
	public long setList(String key, List<String> value, int cacheSeconds) {
		// Three commands run on two connections: delete and push, then expire. The returned count
		// is the list length after RPUSH, e.g. 3 for three items.
		long result = setList(key, value);
		expire(key, cacheSeconds);
		return result;
	}

	@Override
	public long setList(String key, List<String> value) {
		try (Jedis jedis = jedisPool.getResource()) {
			// Deleting first makes the key hold exactly the given items, but between DEL and RPUSH
			// a reader may briefly find no key.
			jedis.del(key);
			return jedis.rpush(key, value.toArray(new String[0]));
		}
	}

	@Override
	public List<Object> getObjectList(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			List<Object> list = new ArrayList<Object>();
			for (byte[] item : jedis.lrange(bytes(key), 0, -1)) {
				list.add(toObject(item));
			}
			return list;
		}
	}

	@Override
	public long setObjectList(String key, List<Object> value, int cacheSeconds) {
		long result = setObjectList(key, value);
		// expire takes the text key, and Jedis encodes text keys as UTF-8, the same bytes that
		// bytes(key) wrote, so the expiry reaches the serialized list.
		expire(key, cacheSeconds);
		return result;
	}

	@Override
	public long setObjectList(String key, List<Object> value) {
		try (Jedis jedis = jedisPool.getResource()) {
			jedis.del(key);
			byte[][] items = new byte[value.size()][];
			for (int i = 0; i < items.length; i++) {
				// Each item is serialized on its own, so getObjectList can rebuild them one by one
				// in the same order.
				items[i] = toBytes(value.get(i));
			}
			return jedis.rpush(bytes(key), items);
		}
	}

	@Override
	public Set<String> getSet(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.smembers(key);
		}
	}

	@Override
	public long setSet(String key, Set<String> value, int cacheSeconds) {
		long result = setSet(key, value);
		expire(key, cacheSeconds);
		return result;
	}

	@Override
	public long setSet(String key, Set<String> value) {
		try (Jedis jedis = jedisPool.getResource()) {
			jedis.del(key);
			// Because the key was just deleted, SADD's count equals value.size().
			return jedis.sadd(key, value.toArray(new String[0]));
		}
	}

	@Override
	public Map<String, String> getMap(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.hgetAll(key);
		}
	}

	@Override
	public String setMap(String key, Map<String, String> value, int cacheSeconds) {
		String result = setMap(key, value);
		expire(key, cacheSeconds);
		return result;
	}

	@Override
	public String setMap(String key, Map<String, String> value) {
		try (Jedis jedis = jedisPool.getResource()) {
			jedis.del(key);
			return jedis.hmset(key, value);
		}
	}

	@Override
	public Map<String, Object> getObjectMap(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			Map<String, Object> map = new HashMap<String, Object>();
			for (Map.Entry<byte[], byte[]> entry : jedis.hgetAll(bytes(key)).entrySet()) {
				// Field names are decoded from UTF-8 and each value goes through toObject, so
				// plain-text values come back as String.
				map.put(new String(entry.getKey(), StandardCharsets.UTF_8), toObject(entry.getValue()));
			}
			return map;
		}
	}

	@Override
	public String setObjectMap(String key, Map<String, Object> value, int cacheSeconds) {
		String result = setObjectMap(key, value);
		expire(key, cacheSeconds);
		return result;
	}

	@Override
	public String setObjectMap(String key, Map<String, Object> value) {
		try (Jedis jedis = jedisPool.getResource()) {
			jedis.del(key);
			Map<byte[], byte[]> map = new HashMap<byte[], byte[]>();
			for (Map.Entry<String, Object> entry : value.entrySet()) {
				map.put(bytes(entry.getKey()), toBytes(entry.getValue()));
			}
			return jedis.hmset(bytes(key), map);
		}
	}

	@Override
	public long del(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			// Returns 1 when the key existed and was removed, and 0 otherwise.
			return jedis.del(key);
		}
	}

	@Override
	public long delObject(String key) {
		try (Jedis jedis = jedisPool.getResource()) {
			return jedis.del(bytes(key));
		}
	}

	private void expire(String key, int cacheSeconds) {
		try (Jedis jedis = jedisPool.getResource()) {
			jedis.expire(key, cacheSeconds);
		}
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] toBytes(Object value) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Closing the stream at the end of the try flushes it, so toByteArray after the block sees
		// every byte. A value that is not Serializable fails with an IOException, which is wrapped
		// as SerializeRunException.
		try (ObjectOutputStream objectOut = new ObjectOutputStream(out)) {
			objectOut.writeObject(value);
		} catch (IOException e) {
			throw new SerializeRunException(e);
		}
		return out.toByteArray();
	}

	private static Object toObject(byte[] value) {
		if (value == null) {
			return null;
		}
		// Java serialization starts with AC ED; anything else is plain text.
		if (value.length < 2 || value[0] != (byte) 0xAC || value[1] != (byte) 0xED) {
			return new String(value, StandardCharsets.UTF_8);
		}
		// Bytes that start with the serialization header but are cut off, or that name a class not
		// on the classpath, end as SerializeRunException.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(value))) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			throw new SerializeRunException(e);
		}
	}
}
