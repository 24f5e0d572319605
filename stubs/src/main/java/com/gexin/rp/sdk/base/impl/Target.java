/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.base.impl;

/** Who a single message goes to: the app and the client id of the phone. */
public class Target {

    private String appId;
    private String clientId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }
}
