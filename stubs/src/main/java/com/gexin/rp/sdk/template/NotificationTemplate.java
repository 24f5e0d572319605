/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.template;

/** A notification shown on the phone, which starts the app with its transmission content. */
public class NotificationTemplate extends AbstractTemplate {

    public NotificationTemplate() {
        super("notification");
    }

    public void setTitle(String title) {
        set("title", title);
    }

    public void setText(String text) {
        set("text", text);
    }

    public void setLogo(String logo) {
        set("logo", logo);
    }

    public void setLogoUrl(String logoUrl) {
        set("logoUrl", logoUrl);
    }

    public void setIsRing(boolean isRing) {
        set("isRing", isRing);
    }

    public void setIsVibrate(boolean isVibrate) {
        set("isVibrate", isVibrate);
    }

    public void setIsClearable(boolean isClearable) {
        set("isClearable", isClearable);
    }

    public void setTransmissionType(int transmissionType) {
        set("transmissionType", transmissionType);
    }

    public void setTransmissionContent(String transmissionContent) {
        set("transmissionContent", transmissionContent);
    }
}
