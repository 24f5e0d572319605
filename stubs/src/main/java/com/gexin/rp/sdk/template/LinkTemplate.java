/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.template;

/** A notification that opens a web page when touched. */
public class LinkTemplate extends StyledTemplate {

    public LinkTemplate() {
        super("link");
    }

    public void setUrl(String url) {
        set("url", url);
    }
}
