package com.neusoft.kora.umeng.push.android;

/**
 * Android单播: one message to one device token.
 */
public class AndroidUnicast extends AndroidNotification {

	public AndroidUnicast(String appkey, String appMasterSecret) {
		super(appkey, appMasterSecret, "unicast");
	}
}
