package com.neusoft.kora.umeng.push.android;

import com.alibaba.fastjson.JSONObject;
import com.neusoft.kora.umeng.push.UmengNotification;

/**
 * Android消息: a notification shown on the phone, or a message handed to the app; the shown
 * fields and the action on opening go in payload.body, extra fields in payload.extra.
 */
public abstract class AndroidNotification extends UmengNotification {

	public enum DisplayType {
		NOTIFICATION("notification"), MESSAGE("message");

		private final String value;

		DisplayType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	protected AndroidNotification(String appkey, String appMasterSecret, String type) {
		super(appkey, appMasterSecret, type);
	}

	private JSONObject body() {
		return child(payload(), "body");
	}

	public void setDisplayType(DisplayType displayType) {
		payload().put("display_type", displayType.getValue());
	}

	public void setTicker(String ticker) {
		body().put("ticker", ticker);
	}

	public void setTitle(String title) {
		body().put("title", title);
	}

	public void setText(String text) {
		body().put("text", text);
	}

	public void goAppAfterOpen() {
		body().put("after_open", "go_app");
	}

	public void goActivityAfterOpen(String activity) {
		body().put("after_open", "go_activity");
		body().put("activity", activity);
	}

	public void setCustomField(String custom) {
		body().put("custom", custom);
	}

	public void setExtraField(String key, String value) {
		child(payload(), "extra").put(key, value);
	}
}
