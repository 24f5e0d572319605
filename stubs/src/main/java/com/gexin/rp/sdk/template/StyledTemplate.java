/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.template;

/** The look of a notification on the phone, shared by the link and notification templates. */
abstract class StyledTemplate extends AbstractTemplate {

    protected StyledTemplate(String type) {
        super(type);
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
}
