/*
 * Each operation here maps onto one form post through the inherited sendModel, which adds the
 * account fields, posts to the URL named in koraSMSConfig, retries on failure and parses the
 * key=value reply into a ReturnMessage. No state is kept between calls.
 */
package com.neusoft.kora.sms.server;

import com.neusoft.kora.sms.KoraSMS;
import com.neusoft.kora.sms.bean.ReturnMessage;
import com.neusoft.kora.sms.bean.SendMessage;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 短信中心-移动短信实现接口
 */
@Component
public class MobileSMS extends Sms implements KoraSMS<ReturnMessage> {

    @Override
    public ReturnMessage send(SendMessage sendMessage) {
        // Phones are sent as one comma-separated string, and SerialNumber and ScheduleTime as
        // empty fields. The account fields are added later in getMap.
        Map<String,String> paraMap = new HashMap<>();
        paraMap.put("MessageContent",sendMessage.getMsg());
        paraMap.put("UserNumber",analyticalPhones(sendMessage.getPhones()));
        paraMap.put("SerialNumber","");
        paraMap.put("ScheduleTime","");
        return this.sendModel(paraMap,koraSMSConfig.getSendUrl());
    }

    @Override
    public ReturnMessage report() {
        // The empty map means only the account fields are posted.
        return this.sendModel(new HashMap<>(),koraSMSConfig.getReportUrl());
    }

    @Override
    public ReturnMessage searchNumber() {
        return this.sendModel(new HashMap<>(),koraSMSConfig.getSearchNumberUrl());
    }

    @Override
    public ReturnMessage reply(String taskid) {
        Map<String,String> paraMap = new HashMap<>();
        // The key goes out as lower-case taskid, and a null taskid is put into the map as it is.
        paraMap.put("taskid",taskid);
        return this.sendModel(paraMap,koraSMSConfig.getReplyUrl());
    }
}
