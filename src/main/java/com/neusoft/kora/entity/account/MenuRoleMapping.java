package com.neusoft.kora.entity.account;

import java.io.Serializable;

/**
 * One access rule: the menu url and a role allowed to open it (table menu_role).
 */
public class MenuRoleMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private String roleName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
