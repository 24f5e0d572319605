/*
 * Immutable result pair: code and msg are set once by the constructor and have no setters.
 */
package com.neusoft.kora.push.bean;

/**
 * 推送结果：code and message returned by KoraPush.
 */
public class ResultPushMsg
{
    private String code;

    private String msg;

    public ResultPushMsg(String code, String msg)
    {
        this.code = code;
        this.msg = msg;
    }

    public String getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }
}
