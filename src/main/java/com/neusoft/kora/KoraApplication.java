/*
 * Boots the Spring application from this package, scans com.neusoft.kora.dao for MyBatis mappers
 * and defines the shared infrastructure beans: a Jedis pool and a RedisTemplate, both built from
 * the same Redis settings, and the OSS settings object. Property binding happens while the context
 * starts, so the system property catalina.home and the kora.oss values are in place before any
 * component that uses them runs. After startup, main parks its own thread so the JVM stays up.
 */
package com.neusoft.kora;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;

import com.neusoft.kora.ali.oss.KoraAliOssConfig;

import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.Protocol;

/**
 * The program's start: every part under com.neusoft.kora as beans, the MyBatis DAOs of
 * com.neusoft.kora.dao, and the beans the parts ask for by name.
 */
@SpringBootApplication
@MapperScan("com.neusoft.kora.dao")
public class KoraApplication {

    /**
     * Any exception thrown during context startup comes out of run, so the join is never reached
     * and the process ends.
     */
    public static void main(String[] args) throws InterruptedException {
        SpringApplication.run(KoraApplication.class, args);
        // No web server: the main thread waits until the program is stopped.
        Thread.currentThread().join();
    }

    /** KoraLog writes under ${catalina.home}/logs. */
    @Value("${catalina.home}")
    public void setLogHome(String logHome) {
        // Copies the resolved property into a JVM system property. Code that reads
        // System.getProperty("catalina.home") only sees this value after the configuration bean
        // has been created.
        System.setProperty("catalina.home", logHome);
    }

    /**
     * Separate from the RedisConnectionFactory used by redisTemplate below, so the two hold their
     * own connections even though both take their settings from the spring.redis properties.
     */
    @Bean
    public JedisPool jedisPool(RedisProperties redis) {
        JedisPoolConfig poolConfig = new JedisPoolConfig();
        // Caps the pool at 32 connections; a borrow beyond that waits, as the other
        // JedisPoolConfig settings are left at their defaults.
        poolConfig.setMaxTotal(32);
        return new JedisPool(poolConfig, redis.getHost(), redis.getPort(), Protocol.DEFAULT_TIMEOUT,
                redis.getPassword(), redis.getDatabase());
    }

    /**
     * The bean name redisTemplate makes Spring Boot skip its own auto-configured template of that
     * name.
     */
    @Bean("redisTemplate")
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<String, Object>();
        template.setConnectionFactory(connectionFactory);
        // Keys and hash keys are written as plain strings. Values keep RedisTemplate's default JDK
        // serialization, so stored objects must be Serializable.
        template.setKeySerializer(RedisSerializer.string());
        template.setHashKeySerializer(RedisSerializer.string());
        return template;
    }

    /**
     * Spring binds kora.oss.* properties onto the returned object through its setters, and
     * AliOssUploadFile gets this same instance injected.
     */
    @Bean
    @ConfigurationProperties(prefix = "kora.oss")
    public KoraAliOssConfig koraAliOssConfig() {
        return new KoraAliOssConfig();
    }
}
