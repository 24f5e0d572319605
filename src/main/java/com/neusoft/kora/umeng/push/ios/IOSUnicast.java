package com.neusoft.kora.umeng.push.ios;

import com.neusoft.kora.umeng.push.UmengNotification;

/**
 * iOS单播: one message to one device token; alert, badge and sound go in payload.aps, customized
 * fields beside it in the payload.
 */
public class IOSUnicast extends UmengNotification {

	public IOSUnicast(String appkey, String appMasterSecret) {
		super(appkey, appMasterSecret, "unicast");
	}

	public void setAlert(String alert) {
		child(payload(), "aps").put("alert", alert);
	}

	public void setBadge(int badge) {
		child(payload(), "aps").put("badge", badge);
	}

	public void setSound(String sound) {
		child(payload(), "aps").put("sound", sound);
	}

	public void setCustomizedField(String key, String value) {
		payload().put(key, value);
	}
}
