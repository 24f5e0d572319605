/*
 * Contract for sending a templated SMS with JSON parameters to a phone number.
 */
package com.neusoft.kora.service.util;

import net.sf.json.JSONObject;

public interface ISendSms{

	String executeSendSms(String phoneNo, String templateCode, JSONObject json);
	
}
