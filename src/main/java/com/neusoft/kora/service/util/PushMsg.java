/*
 * Spring service implementing IPushMsg by passing its arguments unchanged to the inherited
 * BaseService pushMsg and returning its string result.
 */
package com.neusoft.kora.service.util;

import com.neusoft.kora.common.BaseService;

import org.springframework.stereotype.Service;

@Service
public class PushMsg extends BaseService implements IPushMsg {

    @Override
    public String executePushMsg(String phoneNo, String template, String... params) throws Exception {
        return pushMsg(phoneNo, template, params);
    }

}
