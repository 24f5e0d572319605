/*
 * Spring Boot binds kora.push.* properties into these fields through the setters. No field has a
 * default, so unset strings stay null and needProxy stays false.
 */
package com.neusoft.kora.push;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 消息推送配置信息 (kora.push.* in application.properties): the push server's host, the app's
 * id, key and master secret, and the HTTP proxy that KPProxyUtil sets when needProxy is on.
 */
@Component
@ConfigurationProperties(prefix = "kora.push")
public class KoraPushConfig {

    private String host;
    private String appId;
    private String appKey;
    /**
     * Held as plain text like the other fields. toString is not overridden, so logging the object
     * prints only the class name and hash.
     */
    private String masterSecret;
    private boolean needProxy;
    private String proxyIp;
    /**
     * The port is held as text, not a number, so binding accepts any value without a range check.
     */
    private String proxyPort;
    private String proxyUser;
    /**
     * Binding does not require the proxy fields, even when needProxy is set to true.
     */
    private String proxyPassword;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getMasterSecret() {
        return masterSecret;
    }

    public void setMasterSecret(String masterSecret) {
        this.masterSecret = masterSecret;
    }

    /**
     * This accessor is named needProxy rather than isNeedProxy, so it does not follow the standard
     * bean getter name for this property.
     */
    public boolean needProxy() {
        return needProxy;
    }

    public void setNeedProxy(boolean needProxy) {
        this.needProxy = needProxy;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyUser() {
        return proxyUser;
    }

    public void setProxyUser(String proxyUser) {
        this.proxyUser = proxyUser;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }
}
