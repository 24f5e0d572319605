/*
 * Converts Redis expiry events for R01 cache keys into calls to OverdueOrderSer.executive with the
 * key's value. It is one of the three listeners PubSubInit subscribes through Subscriber.ding, all
 * on the same key-event pattern.
 */
package com.neusoft.kora.pubsub.listener;

import com.neusoft.kora.pubsub.server.OverdueOrderSer;
import com.neusoft.kora.redis.CacheKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 预约 超时
 */
@Component
public class OverdueOrderListener extends KoraListener {
    private Logger logger = LoggerFactory.getLogger(OverdueOrderListener.class);

    /**
     * This field is injected by Spring, so it is null unless the instance comes from the context.
     */
    @Autowired
    protected OverdueOrderSer orderSer;


    /**
     * Simply delegates to the base printout.
     */
    @Override
    public void onPSubscribe(String pattern, int subscribedChannels) {
        super.onPSubscribe(pattern, subscribedChannels);
    }

    @Override
    public void onPMessage(String pattern, String channel, String message) {
        // Errors are swallowed and the event is dropped, so a failed executive call is neither
        // retried nor rethrown. That also keeps one bad key from ending the subscription thread.
        try {
            // The message is the key name. Only the expiry of an R01 key triggers executive with
            // the key value; the pattern also brings the other key events.
            CacheKey cacheKey = new CacheKey(message);
            // The suffix test picks the event type: a channel such as "__keyevent@0__:expired"
            // qualifies, whereas "__keyevent@0__:del" does not. CacheKey is built before this
            // test, so an unparseable name reaches the catch regardless of the event type.
            if (channel.endsWith(":expired") && cacheKey.isKeyType(CacheKey.Type.R01)) {
                orderSer.executive(cacheKey.getKeyVal());
            }
        } catch (Exception e) {
            //仅有部分trade key符合 redisTradeEvent key 格式 ,故有可能报错
            logger.debug("msg[{}] channel[{}] key[{}]", e.getMessage(), channel, message);
        }
    }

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
