package com.neusoft.kora.push.util;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers the proxy's password request with the user and password of the push config.
 */
public class KPAuthenticator extends Authenticator {

    private final String user;
    private final String password;

    public KPAuthenticator(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password == null ? new char[0] : password.toCharArray());
    }
}
