/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.Target;
import com.gexin.rp.sdk.exceptions.RequestException;

/**
 * The push client: posts each message as JSON to the push server at host (through the JVM's HTTP
 * proxy settings, if any) and gives back the server's JSON answer. The master secret is not sent:
 * the stand-in server knows the app by its key alone.
 */
public class IGtPush {

    private final String host;
    private final String appKey;

    public IGtPush(String host, String appKey, String masterSecret) {
        this.host = host;
        this.appKey = appKey;
    }

    public IPushResult pushMessageToSingle(SingleMessage message, Target target) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("action", "pushMessageToSingleAction");
        request.put("appkey", appKey);
        request.put("appId", target.getAppId());
        request.put("clientId", target.getClientId());
        request.put("isOffline", message.isOffline());
        request.put("offlineExpireTime", message.getOfflineExpireTime());
        request.put("pushNetWorkType", message.getPushNetWorkType());
        request.put("template", message.getData() == null ? null : message.getData().getFields());
        Map<String, Object> response = JSON.parseObject(post(JSON.toJSONString(request)));
        return () -> response;
    }

    private String post(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status != 200) {
                throw new IOException("push server answered " + status + ": " + answer);
            }
            return answer;
        } catch (IOException e) {
            throw new RequestException("push request failed: " + e.getMessage(), e);
        }
    }
}
