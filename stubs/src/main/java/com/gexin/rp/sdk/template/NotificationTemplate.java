/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.template;

/** A notification shown on the phone, which starts the app with its transmission content. */
public class NotificationTemplate extends StyledTemplate {

    public NotificationTemplate() {
        super("notification");
    }

    public void setTransmissionType(int transmissionType) {
        set("transmissionType", transmissionType);
    }

    public void setTransmissionContent(String transmissionContent) {
        set("transmissionContent", transmissionContent);
    }
}
