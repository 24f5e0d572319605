/*
 * Lists failure results that Sms returns in place of a server body; toString writes
 * result=code&description=text, the key=value&key=value form Sms parses, so failures and replies
 * share one parse.
 */
package com.neusoft.kora.sms.bean;

public enum Codes {

    Code_407(407,"代理用户名或密码错误,导致请求不成功!"),
    Code_500(500,"网络连接不通http请求失败"),
    Code_501(501,"代理服务器或服务器连接错误"),
    Code_502(502,"远程服务器无响应"),
    Code_666(666,"未知错误");


    private int code;
    private String name;

    Codes(int code,String name){
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }


    @Override
    public String toString() {
        return "result="+code+"&description="+name;
    }
}
