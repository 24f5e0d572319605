/*
 * Turns Redis expiry events for P03 cache keys into calls to OverdueChargeSer.executive with the
 * key's value. PubSubInit registers it through Subscriber.ding, and events arrive only if the
 * Redis server publishes key-event notifications.
 */
package com.neusoft.kora.pubsub.listener;

import com.neusoft.kora.pubsub.server.OverdueChargeSer;
import com.neusoft.kora.redis.CacheKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 充电 超时
 */
@Component
public class OverdueChargeListener extends KoraListener {
    private Logger logger = LoggerFactory.getLogger(OverdueChargeListener.class);

    /**
     * Filled by field injection, so the listener works only when taken from the Spring context, as
     * PubSubInit does; a hand-made instance would leave this null.
     */
    @Autowired
    protected OverdueChargeSer chargeSer;


    /**
     * Adds nothing beyond the base printout.
     */
    @Override
    public void onPSubscribe(String pattern, int subscribedChannels) {
        super.onPSubscribe(pattern, subscribedChannels);
    }

    @Override
    public void onPMessage(String pattern, String channel, String message) {
        // Any failure, including one thrown by executive, is only logged at debug level and is not
        // retried; the subscription keeps running.
        try {

            // The message is the Redis key name. The pattern covers every key event type; only the
            // expiry of a P03 key calls executive with its key value.
            CacheKey cacheKey = new CacheKey(message);
            // The key is parsed before the channel test, so a name CacheKey rejects throws even on
            // non-expiry events. For example, channel "__keyevent@0__:expired" passes the suffix
            // test, but "__keyevent@0__:set" does not.
            if (channel.endsWith(":expired") && cacheKey.isKeyType(CacheKey.Type.P03)) {
                chargeSer.executive(cacheKey.getKeyVal());
            }

        } catch (Exception e) {
            //仅有部分trade key符合 redisTradeEvent key 格式 ,故有可能报错
            logger.debug(e.getMessage());
        }


    }

    /**
     * Like the other lifecycle callbacks below, this repeats the base-class printout.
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
