package com.neusoft.kora.entity.account;

import java.io.Serializable;

/**
 * Admin role (table role); a user's roles are in user_role.
 */
public class Role implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
