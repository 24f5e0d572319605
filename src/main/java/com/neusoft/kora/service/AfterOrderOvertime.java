package com.neusoft.kora.service;

public interface AfterOrderOvertime {

    /**
     * Each call posts one pile's sedevId and the user's userName to url.
     */
    public int execute(String url, String sedevId, String userName);
}
