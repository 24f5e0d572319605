/*
 * Spring service implementing ISendSms by passing its arguments unchanged to the inherited
 * BaseService sendSms and returning its string result.
 */
package com.neusoft.kora.service.util;

import com.neusoft.kora.common.BaseService;

import net.sf.json.JSONObject;

import org.springframework.stereotype.Service;

@Service
public class SendSms extends BaseService implements ISendSms{

	@Override
	public String executeSendSms(String phoneNo, String templateCode, JSONObject json) {
		return sendSms(phoneNo, templateCode, json);
	}

}
