/*
 * Holds an admin login account with its id, login name and password, all as strings.
 */
package com.neusoft.kora.entity.account;

import java.io.Serializable;

/**
 * Admin user (table user), found by its login name.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String loginName;
    /**
     * The password is held exactly as given; this class does no hashing.
     */
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
