/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.template;

import java.util.LinkedHashMap;
import java.util.Map;

/** A message template: its type and the fields set on it, sent as they are. */
public abstract class AbstractTemplate {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    protected AbstractTemplate(String type) {
        fields.put("type", type);
    }

    protected void set(String name, Object value) {
        fields.put(name, value);
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setAppId(String appId) {
        set("appId", appId);
    }

    public void setAppkey(String appkey) {
        set("appkey", appkey);
    }
}
