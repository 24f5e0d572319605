/*
 * Holds the SMS gateway settings that Spring Boot binds from properties under kora.sms through the
 * setters, as a component injected into Sms. Sms reads it on each request: the account fields go
 * into every form, charset and proxy settings shape each POST, and onceMore with onceMoreTime
 * drive the retry loop after a failed post.
 */
package com.neusoft.kora.sms;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "kora.sms")
public class KoraSMSConfig {

    /**
     * Cap on total posts per call, counting the first: the first post runs with count 0, each
     * failure adds one, and retrying stops once the count reaches this value. With 3, posts run at
     * counts 0, 1 and 2, and count 3 ends it; 0 or 1 allows only the first post. The onceMoreTime
     * wait, in milliseconds, comes before this check, so the failure that ends retrying also
     * waits.
     */
    private int onceMore;
    //重复发送时间间隔
    private int onceMoreTime;
    /**
     * Given to the builder of every POST through its charset setting.
     */
    private String charset;
    /**
     * SpCode, LoginName and Password, with fff under the form key f, go into every form before the
     * caller's parameters, so a caller entry with the same key replaces them.
     */
    private String spCode;
    private String loginName;
    private String password;
    private String fff;

    /**
     * When true, every POST goes through an HTTP proxy built from the four fields below. proxyPort
     * is then parsed with Integer.parseInt inside the post's try block, so a missing or
     * non-numeric port counts as a failed post and ends, after retries, as Code_666.
     */
    private boolean needProxy;

    private String proxyIp;
    private String proxyPort;
    private String proxyUser;
    private String proxyPassword;
    //短信提交等待反馈超时时间
    private int httpTimeout;
    //每次请求序列间隔时间
    private int inspectInterval;
    //尝试次数
    private int tryCount;
    /**
     * Each URL takes its own call's first post and every retry of it.
     */
    private String sendUrl;
    private String reportUrl;
    private String searchNumberUrl;
    private String replyUrl;
    private String replyConfirmUrl;



    public int getOnceMore() {
        return onceMore;
    }

    public void setOnceMore(int onceMore) {
        this.onceMore = onceMore;
    }

    public int getOnceMoreTime() {
        return onceMoreTime;
    }

    public void setOnceMoreTime(int onceMoreTime) {
        this.onceMoreTime = onceMoreTime;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getSpCode() {
        return spCode;
    }

    public void setSpCode(String spCode) {
        this.spCode = spCode;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFff() {
        return fff;
    }

    public void setFff(String fff) {
        this.fff = fff;
    }

    public boolean getNeedProxy() {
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

    public int getInspectInterval() {
        return inspectInterval;
    }

    public void setInspectInterval(int inspectInterval) {
        this.inspectInterval = inspectInterval;
    }

    public int getTryCount() {
        return tryCount;
    }

    public void setTryCount(int tryCount) {
        this.tryCount = tryCount;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public void setSendUrl(String sendUrl) {
        this.sendUrl = sendUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getSearchNumberUrl() {
        return searchNumberUrl;
    }

    public void setSearchNumberUrl(String searchNumberUrl) {
        this.searchNumberUrl = searchNumberUrl;
    }

    public String getReplyUrl() {
        return replyUrl;
    }

    public void setReplyUrl(String replyUrl) {
        this.replyUrl = replyUrl;
    }

    public String getReplyConfirmUrl() {
        return replyConfirmUrl;
    }

    public void setReplyConfirmUrl(String replyConfirmUrl) {
        this.replyConfirmUrl = replyConfirmUrl;
    }
}
