package com.neusoft.kora.service;

public interface AfterOrderOvertime {

    /**
     * Each call acts on one order; title and detail accompany its id.
     */
    public int execute(String orderId, String title, String detail);
}
