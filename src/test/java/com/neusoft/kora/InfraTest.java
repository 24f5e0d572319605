package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

import com.neusoft.kora.ali.oss.KoraUploadFile;
import com.neusoft.kora.http.Http;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.log.interceptor.KoraLog;
import com.neusoft.kora.pubsub.listener.KoraListener;
import com.neusoft.kora.pubsub.sample.Subscriber;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;

import net.sf.json.JSONObject;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/** J0, J22-J25: the infra parts, called from the started program's context. */
@SpringBootTest
class InfraTest {

    /** Where stubs/StubServer.java keeps what it was sent. */
    static final Path STUB_DATA = Paths.get(System.getProperty("java.io.tmpdir"), "kora-stub");

    /**
     * The qualifier is needed because koraHttpSession is another Http bean; the session client is
     * looked up by name inside the test instead.
     */
    @Autowired
    @Qualifier("koraHttp")
    Http<HttpMsg<String>> http;

    @Autowired
    ApplicationContext context;

    /**
     * The cache test runs one identical sequence on this bean and on the next one.
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    KoraCache cache;

    @Autowired
    @Qualifier("koraCacheKeyTypeSpring")
    KoraCache springCache;

    @Autowired
    @Qualifier("aliossUpload")
    KoraUploadFile uploadFile;

    @Test
    void postJsonReachesTheRouteAndReadsItsReply() throws Exception {
        Map<String, String> message = new HashMap<>();
        // The nanoTime suffix makes the title unique, so finding it in pms.log proves that this
        // request reached the stub.
        message.put("title", "J22-" + System.nanoTime());
        HttpMsg<String> reply = http.needProxy(false).postJson("http://127.0.0.1:18080/pms", message);
        assertEquals(200, reply.getStatusCode());
        assertTrue(reply.getBody().contains("SUCCESS"));
        // Reads the whole stub log; if the file is absent, readAllBytes throws.
        assertTrue(new String(Files.readAllBytes(STUB_DATA.resolve("pms.log")), StandardCharsets.UTF_8)
                .contains(message.get("title")));

        // the session client: a bean of its own (its own cookies) for each one who asks
        Http<HttpMsg<String>> session = context.getBean("koraHttpSession", Http.class);
        // assertNotSame compares identity only, so a second lookup that yields a new object shows
        // the bean is not a singleton.
        assertNotSame(session, context.getBean("koraHttpSession"));
        HttpMsg<String> task = session.postJson("http://127.0.0.1:18080/task", message);
        // The /task reply is parsed as JSON; getString throws if it has no code field.
        assertEquals("1", JSONObject.fromObject(task.getBody()).getString("code"));
    }

    @Test
    void cacheSetsGetsExpiresAndDeletesByKeyType() throws Exception {
        // Each bean gets its own pass through the same steps, so a failure points at the bean
        // being checked in that pass.
        for (KoraCache koraCache : new KoraCache[] {cache, springCache}) {
            // Each pass makes three keys with fresh nanoTime values, so the two beans never read
            // each other's entries.
            CacheKey key = new CacheKey(CacheKey.Type.V01, "J23-" + System.nanoTime());
            CacheKey map = new CacheKey(CacheKey.Type.V01, "J23-map-" + System.nanoTime());
            CacheKey objectMap = new CacheKey(CacheKey.Type.V01, "J23-objectMap-" + System.nanoTime());
            // Each write is given a lifetime of 1; upper-casing the reply lets the check pass in
            // whatever case a bean returns OK.
            assertEquals("OK", koraCache.set(key, "1234", 1).toUpperCase());
            assertEquals("OK", koraCache.setMap(map, Map.of("soc", "80"), 1).toUpperCase());
            assertEquals("OK", koraCache.setObjectMap(objectMap, Map.of("power", 60), 1).toUpperCase());
            assertEquals("1234", koraCache.get(key));
            assertEquals(Map.of("soc", "80"), koraCache.getMap(map));
            assertEquals(Map.of("power", 60), koraCache.getObjectMap(objectMap));
            // 2.1 s is past a 1-second lifetime, so all three entries must be gone: get gives
            // null, and the map reads give empty maps rather than null.
            Thread.sleep(2100);
            assertNull(koraCache.get(key));
            assertTrue(koraCache.getMap(map).isEmpty() && koraCache.getObjectMap(objectMap).isEmpty());
            // setObject takes no lifetime argument; delObject reports 1 removed key, and getObject
            // then gives null.
            koraCache.setObject(key, 42);
            assertEquals(Integer.valueOf(42), koraCache.getObject(key));
            assertEquals(1, koraCache.delObject(key));
            assertNull(koraCache.getObject(key));
        }
    }

    @Test
    void uploadKeepsTheBytesBehindTheReturnedUrl() throws Exception {
        byte[] picture = ("J24-" + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        String url = uploadFile.upload(new ByteArrayInputStream(picture));
        assertTrue(url.startsWith("http://127.0.0.1:18080/kora-bucket/"));
        // The object name is the URL's last path segment, and the stub stores the object under
        // oss/kora-bucket by that name.
        Path stored = STUB_DATA.resolve("oss/kora-bucket").resolve(url.substring(url.lastIndexOf('/') + 1));
        assertEquals(new String(picture, StandardCharsets.UTF_8), new String(Files.readAllBytes(stored), StandardCharsets.UTF_8));
    }

    @Test
    void subscriberRetriesItsOwnPatternAndGivesItsConnectionBack() throws Exception {
        // A pool of one connection that waits at most 100 ms lets the test starve the subscriber
        // on purpose.
        JedisPoolConfig one = new JedisPoolConfig();
        one.setMaxTotal(1);
        one.setMaxWaitMillis(100);
        JedisPool pool = new JedisPool(one, "127.0.0.1", 6379);
        List<String> got = new CopyOnWriteArrayList<>();
        KoraListener listener = new KoraListener() {
            @Override
            public void onPMessage(String pattern, String channel, String message) {
                got.add(channel + "=" + message);
            }
        };
        // the pool is exhausted at the first try, which fails; the retry 3 s on takes its place
        Jedis held = pool.getResource();
        // ding must return while the only connection is still held, or the test would never reach
        // the close below.
        new Subscriber().ding(pool, listener, "J15-*");
        Thread.sleep(500);
        // The connection is released after 500 ms, when the first attempt has already timed out on
        // its 100 ms wait, so only a later try can get it.
        held.close();
        // Polls for up to 10 s (100 × 100 ms) until the retried subscription is in place.
        for (int i = 0; i < 100 && !listener.isSubscribed(); i++) {
            Thread.sleep(100);
        }
        // Publishes through the context's pool, because the subscriber now holds the test pool's
        // single connection.
        try (Jedis jedis = context.getBean(JedisPool.class).getResource()) {
            jedis.publish("J15-a", "hello");
        }
        // Waits up to 5 s for delivery; the list must then hold exactly this one message.
        for (int i = 0; i < 50 && got.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(List.of("J15-a=hello"), got);
        listener.punsubscribe();
        // getNumActive reaching 0 within 5 s after punsubscribe shows the subscriber gave its
        // connection back to the pool.
        for (int i = 0; i < 50 && pool.getNumActive() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, pool.getNumActive());
        pool.close();
    }

    @Test
    void logWritesItsClassFileUnderTheLogFolder() throws Exception {
        String line = "J25-" + System.nanoTime();
        Logger logger = KoraLog.getLogger(InfraTest.class);
        logger.error(line);
        // catalina.home must be set, or Paths.get receives null and throws; the file name is the
        // class's full name plus .log.
        Path file = Paths.get(System.getProperty("catalina.home"), "logs", InfraTest.class.getName() + ".log");
        assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains(line));
    }
}
