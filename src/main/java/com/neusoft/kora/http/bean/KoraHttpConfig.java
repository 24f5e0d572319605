/*
 * Spring Boot fills these fields through the setters from kora.http.* properties. Any property
 * left unset keeps its initializer: charset is UTF-8, httpTimeout is 10000 ms (10 s), needProxy is
 * false and the proxy fields are null.
 */
package com.neusoft.kora.http.bean;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Settings shared by the HTTP clients (kora.http.* in application.properties). The timeout is in
 * milliseconds.
 */
@Component
@ConfigurationProperties(prefix = "kora.http")
public class KoraHttpConfig {

    private String charset = "UTF-8";
    private boolean needProxy;
    private String proxyIp;
    /**
     * The port is held as text, not a number, so binding accepts any value without a range check.
     */
    private String proxyPort;
    private String proxyUser;
    private String proxyPassword;
    /**
     * The value is in milliseconds, so 10000 means ten seconds.
     */
    private int httpTimeout = 10000;

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public boolean isNeedProxy() {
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

    public int getHttpTimeout() {
        return httpTimeout;
    }

    public void setHttpTimeout(int httpTimeout) {
        this.httpTimeout = httpTimeout;
    }
}
