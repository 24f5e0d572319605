/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.template;

/** A message handed to the app without being shown. */
public class TransmissionTemplate extends AbstractTemplate {

    public TransmissionTemplate() {
        super("transmission");
    }

    public void setTransmissionType(int transmissionType) {
        set("transmissionType", transmissionType);
    }

    public void setTransmissionContent(String transmissionContent) {
        set("transmissionContent", transmissionContent);
    }
}
