package com.neusoft.kora.pubsub.sample;

import com.neusoft.kora.pubsub.listener.KoraListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service
public class Subscriber {
    Logger logger = LoggerFactory.getLogger(Subscriber.class);
    /**
     * Matches all key event channels of every database; the server publishes there only with
     * keyspace notifications enabled.
     */
    public static final String ChannelSign = "__keyevent@*";
    public void ding( final JedisPool jedisPool, final KoraListener listener,final String channelSign){

        new Thread(new Runnable() {
            public void run() {
                System.out.println("订阅:开启中...");
                // The connection goes back to the pool when the subscription ends or fails.
                try (Jedis jedis = jedisPool.getResource()) {
                    jedis.psubscribe(listener, channelSign);//通过psubscribe订阅的channel 可以使用"*"进行逻辑表达
                }catch (Exception e){
                    System.out.println("异常停止{}3秒后进行重连尝试"+e.getMessage());
                    System.out.println("3秒后进行重连尝试....");

                    try {
                        Thread.currentThread().sleep(3000);//阻断3s
                    } catch (InterruptedException ex) {

                    }finally {
                        // Runs even if the sleep is interrupted; retries forever on the same
                        // pattern, each attempt on a new thread.
                        ding(jedisPool,listener,channelSign);
                    }

                }

            }
        }).start();
    }


}
