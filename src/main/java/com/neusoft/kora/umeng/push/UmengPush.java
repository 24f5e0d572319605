/*
 * Builds and sends single-device Android pushes through one PushClient, using the app key and
 * master secret read from PropertyUtil when each instance is created.
 */
package com.neusoft.kora.umeng.push;

import com.neusoft.kora.umeng.push.android.AndroidNotification;
import com.neusoft.kora.umeng.push.android.AndroidUnicast;

abstract class UmengPush {
    private String appkey = PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_Appkey);
    private String appMasterSecret = PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_AppMasterSecret);
    private PushClient client = new PushClient();
    
    protected boolean sendAndroidUnicast(String deviceToken, String title, String text,String activityPath) throws Exception {
		AndroidUnicast unicast = new AndroidUnicast(appkey, appMasterSecret);
		unicast.setDeviceToken(deviceToken);
		// The same text serves as both the status-bar ticker and the notification body.
		unicast.setTicker(text);
		unicast.setTitle(title);
		unicast.setText(text);
		// A null activityPath makes tapping the notification open the app itself instead of a
		// named activity.
		if(activityPath!=null){
			unicast.goActivityAfterOpen(activityPath);
		}else{
			unicast.goAppAfterOpen();
		}
		unicast.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
		// TODO Set 'production_mode' to 'false' if it's a test device.
		unicast.setProductionMode();
		// Set customized fields
		unicast.setExtraField("test", "欢迎您!");
		return client.send(unicast);
	}
	
	protected boolean sendAndroidMyMessage(String deviceToken, String title,
			String text) throws Exception {
		AndroidUnicast unicast = new AndroidUnicast(appkey, appMasterSecret);
		unicast.setDeviceToken(deviceToken);
		unicast.setTitle(title);
		// Unlike sendAndroidUnicast, the text goes into the custom field with MESSAGE display
		// type, and no ticker or body text is set.
		unicast.setCustomField(text);
		unicast.goAppAfterOpen();
		unicast.setDisplayType(AndroidNotification.DisplayType.MESSAGE);
		// TODO Set 'production_mode' to 'false' if it's a test device.
		unicast.setProductionMode();
		return client.send(unicast);
	}
}
