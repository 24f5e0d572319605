/*
 * Sample publisher: it starts a thread that sends a fixed JSON payload to channel "key.xxx" every
 * two seconds, without end, using the caller's Jedis client.
 */
package com.neusoft.kora.pubsub.sample;

import redis.clients.jedis.Jedis;

public class Publisher {
    public void publish(final Jedis redisClient){

        new Thread(new Runnable() {
            public void run() {
                while(true){
                    redisClient.publish("key.xxx", "{\"_id\":335566,\"author\":\"sample_author\",\"title\":\"kaka is back\"}");
                    try {
                        // An interrupt is only printed and the loop continues, so interrupting the
                        // thread does not stop it.
                        Thread.currentThread().sleep(2000);//阻断2s
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
