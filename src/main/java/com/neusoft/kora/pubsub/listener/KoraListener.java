/*
 * Base for the pattern-subscription listeners: subclasses must supply onPMessage, while the
 * remaining callbacks only print to stdout. Jedis invokes these callbacks on the thread that
 * called psubscribe, so a slow onPMessage delays later events for the same listener.
 */
package com.neusoft.kora.pubsub.listener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import redis.clients.jedis.JedisPubSub;

/**
 * redis 监听  订阅 监听
 */
public abstract class KoraListener extends JedisPubSub {
    private Logger logger = LoggerFactory.getLogger(KoraListener.class);

    @Override
    public void onPSubscribe(String pattern, int subscribedChannels) {
        System.out.println("监听:连接成功:匹配通道:"+pattern);
    }

    /**
     * The abstract re-declaration forces every concrete listener to handle pattern messages.
     */
    @Override
    abstract public void onPMessage(String pattern, String channel, String message);

    /**
     * Fires only for plain subscribe; the startup path uses psubscribe alone, so this stays silent
     * there.
     */
    @Override
    public void onMessage(String channel, String message) {
        System.out.println(channel + "=" + message +"取得订阅的消息后的处理");
    }

    @Override
    public void onSubscribe(String channel, int subscribedChannels) {
        System.out.println(channel + "=" + subscribedChannels+"初始化订阅时候的处理");
    }

    @Override
    public void onUnsubscribe(String channel, int subscribedChannels) {
        System.out.println(channel + "=" + subscribedChannels+"取消订阅时候的处理");
    }

    @Override
    public void onPUnsubscribe(String pattern, int subscribedChannels) {
        System.out.println(pattern + "=" + subscribedChannels+"取消按表达式的方式订阅时候的处理");
    }


}
