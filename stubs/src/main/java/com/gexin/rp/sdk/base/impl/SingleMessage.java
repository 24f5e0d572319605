/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.base.impl;

import com.gexin.rp.sdk.template.AbstractTemplate;

/** A message for one client: its template, and whether and how long it waits for an offline client. */
public class SingleMessage {

    private boolean offline;
    private long offlineExpireTime;
    private int pushNetWorkType;
    private AbstractTemplate data;

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOfflineExpireTime(long offlineExpireTime) {
        this.offlineExpireTime = offlineExpireTime;
    }

    public void setPushNetWorkType(int pushNetWorkType) {
        this.pushNetWorkType = pushNetWorkType;
    }

    public void setData(AbstractTemplate data) {
        this.data = data;
    }

    public boolean isOffline() {
        return offline;
    }

    public long getOfflineExpireTime() {
        return offlineExpireTime;
    }

    public int getPushNetWorkType() {
        return pushNetWorkType;
    }

    public AbstractTemplate getData() {
        return data;
    }
}
