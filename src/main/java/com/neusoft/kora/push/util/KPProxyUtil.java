/*
 * Applies a config's proxy settings to the whole process before push traffic is sent.
 */
package com.neusoft.kora.push.util;

import com.neusoft.kora.push.KoraPushConfig;

import java.net.Authenticator;

public class KPProxyUtil {

    /**
     * Does nothing when needProxy is false. Otherwise it sets JVM-wide HTTP proxy system
     * properties and replaces the default Authenticator, which affects every later connection in
     * the process.
     */
    public static void proxyConf(KoraPushConfig koraPushConfig) {

        if (koraPushConfig.needProxy()) {
            System.setProperty("http.proxyHost", koraPushConfig.getProxyIp());
            System.setProperty("http.proxyPort", koraPushConfig.getProxyPort());
            Authenticator.setDefault(
                    new KPAuthenticator(koraPushConfig.getProxyUser(), koraPushConfig.getProxyPassword())
            );
        }

    }

}
