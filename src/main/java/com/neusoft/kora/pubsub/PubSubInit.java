/*
 * Opens the Redis key-event subscriptions once the Spring context has finished refreshing. It
 * takes the pool bean named "jedisPool" and the three overdue listener beans from the context,
 * then hands each to Subscriber.ding with the same key-event pattern. Each listener therefore
 * receives every key event and filters for its own key type.
 */
package com.neusoft.kora.pubsub;

import com.neusoft.kora.pubsub.listener.KoraListener;
import com.neusoft.kora.pubsub.listener.OverdueChargeListener;
import com.neusoft.kora.pubsub.listener.OverdueOrderListener;
import com.neusoft.kora.pubsub.listener.OverduePileOrderListener;
import com.neusoft.kora.pubsub.sample.Subscriber;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Service;

import redis.clients.jedis.JedisPool;

@Service
public class PubSubInit implements ApplicationListener<ContextRefreshedEvent> {

    private static Logger logger = LoggerFactory.getLogger(PubSubInit.class);

    public PubSubInit() {
        System.out.println("容器初始化 Bean 完毕");
    }


    public void onApplicationEvent(ContextRefreshedEvent event) {
        // A child context's refresh also reaches this listener, so only the root context (the one
        // with a null parent) proceeds; otherwise subscriptions would be opened twice.
        if (event.getApplicationContext().getParent() == null) {//保证只执行一次
            // The lookup is by bean name with a cast, so a missing or differently typed bean fails
            // startup here.
            JedisPool jedisPool = (JedisPool)event.getApplicationContext().getBean("jedisPool");
            KoraListener overdueOrderListener = event.getApplicationContext().getBean(OverdueOrderListener.class);
            KoraListener pileOrderListener = event.getApplicationContext().getBean(OverduePileOrderListener.class);

            KoraListener chargeListener = event.getApplicationContext().getBean(OverdueChargeListener.class);

            Subscriber sub = new Subscriber();

            // ding returns at once because the subscription runs on its own thread. Three calls
            // mean three threads, each blocking on a pooled connection for as long as it stays
            // subscribed.
            sub.ding(jedisPool, overdueOrderListener, Subscriber.ChannelSign);
            sub.ding(jedisPool, pileOrderListener, Subscriber.ChannelSign);
            sub.ding(jedisPool, chargeListener, Subscriber.ChannelSign);


            System.out.println("订阅模块 程序启动完毕!");
        }
    }


}
