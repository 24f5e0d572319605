/*
 * Pairs a phone list with message text, made only through build; Sms joins the phones with commas,
 * so an empty list gives an empty string and a null list fails on size.
 */
package com.neusoft.kora.sms.bean;

import java.util.List;

/**
 * 短信发送正本类
 */
public class SendMessage {

    //手机号码列表
    private List<String> phones;

    //短信消息内容
    private String msg;

    private SendMessage(List<String> phones,String msg){
        this.phones = phones;
        this.msg = msg;
    }

    /**
     * 构建一个SendMessage实列
     *
     * @param phones
     * @param msg
     * @return
     */
    public static SendMessage build(List<String>phones,String msg){
        return new SendMessage(phones,msg);
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getMsg() {
        return msg;
    }
}
