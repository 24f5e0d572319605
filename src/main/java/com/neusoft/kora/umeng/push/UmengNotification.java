package com.neusoft.kora.umeng.push;

import com.alibaba.fastjson.JSONObject;

/**
 * 友盟消息: the JSON body of one send (appkey, type, device token, payload, production mode),
 * and the app master secret PushClient signs it with.
 */
public abstract class UmengNotification {

	protected final JSONObject rootJson = new JSONObject(true);

	private final String appMasterSecret;

	protected UmengNotification(String appkey, String appMasterSecret, String type) {
		this.appMasterSecret = appMasterSecret;
		rootJson.put("appkey", appkey);
		rootJson.put("type", type);
	}

	public void setDeviceToken(String token) {
		rootJson.put("device_tokens", token);
	}

	public void setProductionMode() {
		rootJson.put("production_mode", "true");
	}

	public void setTestMode() {
		rootJson.put("production_mode", "false");
	}

	/** The "payload" object, made on first use. */
	protected JSONObject payload() {
		return child(rootJson, "payload");
	}

	protected static JSONObject child(JSONObject parent, String name) {
		JSONObject child = parent.getJSONObject(name);
		if (child == null) {
			child = new JSONObject(true);
			parent.put(name, child);
		}
		return child;
	}

	public String getAppMasterSecret() {
		return appMasterSecret;
	}

	/** The body to send, stamped with the time of the send in seconds. */
	public String getPostBody() {
		rootJson.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		return rootJson.toJSONString();
	}
}
