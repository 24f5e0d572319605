/*
 * Stand-in for the Getui push SDK (not served on Maven Central): only what KoraPush and KPAndroidTemplateUtil call.
 */
package com.gexin.rp.sdk.exceptions;

/** A push request that did not reach the server or was not answered. */
public class RequestException extends RuntimeException {

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
