package com.neusoft.kora.entity.account;

import java.io.Serializable;

/**
 * Admin menu as the access rules see it (table sys_menu, shared with biz.menu's SysMenu).
 */
public class Menu implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
