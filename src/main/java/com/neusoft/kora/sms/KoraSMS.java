package com.neusoft.kora.sms;

import com.neusoft.kora.sms.bean.SendMessage;

/***
 * 短信基本接口
 * @param <T> 返回值类型
 */
public interface KoraSMS<T> {

    /**
     * 发送
     * @param  sendMessage
     * @return
     */
    T send(SendMessage sendMessage);

    /**
     * 获取状态报告
     * @return
     */
    T report();

    /**
     * 号码筛选
     * @return
     */
    T searchNumber();

    /**
     * 获取上行
     * @return
     */
    T reply(String taskid);

}
