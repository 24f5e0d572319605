/*
 * Contract for sending a templated push message to a phone number.
 */
package com.neusoft.kora.service.util;

public interface IPushMsg {

    String executePushMsg(String phoneNo, String template, String... params) throws Exception;
    
}
