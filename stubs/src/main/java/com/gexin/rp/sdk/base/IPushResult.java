/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.base;

import java.util.Map;

/** The push server's answer, read from its JSON reply. */
public interface IPushResult {

    Map<String, Object> getResponse();
}
