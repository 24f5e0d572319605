package com.neusoft.kora.umeng.push;

import com.neusoft.kora.umeng.push.android.AndroidNotification;
import com.neusoft.kora.umeng.push.android.AndroidUnicast;
import com.neusoft.kora.umeng.push.ios.IOSUnicast;

/**
 * 友盟消息推送
 * 
 *
 */
public class Demo {
    /**
     * Keys are read once in the constructor, so later changes to the properties file do not reach
     * an existing instance.
     */
    private String appkey = null;
    private String appMasterSecret = null;
    private PushClient client = new PushClient();

    public Demo(){
        appkey = PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_Appkey);
        appMasterSecret = PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_AppMasterSecret);
        System.out.println(appkey);

	}

	/**
	 * These sample sends are not called by main, which goes through UmengPushImpl instead.
	 */
	public void sendAndroidUnicast() throws Exception {
		AndroidUnicast unicast = new AndroidUnicast(appkey, appMasterSecret);
		// TODO Set your device token
		unicast.setDeviceToken("YOUR_DEVICE_TOKEN");
		unicast.setTicker("Android unicast ticker");
		unicast.setTitle("title");
		unicast.setText("xxxxxxxxxxxxxxx");
		unicast.goActivityAfterOpen("com.neusoft.kora.gui.LoginActivity");
		unicast.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
		// TODO Set 'production_mode' to 'false' if it's a test device.
		unicast.setProductionMode();
		// Set customized fields
		unicast.setExtraField("test", "helloworld");
		client.send(unicast);
	}
	
	public void sendAndroidMyMessage() throws Exception {
		AndroidUnicast unicast = new AndroidUnicast(appkey, appMasterSecret);
		// TODO Set your device token
		unicast.setDeviceToken("YOUR_DEVICE_TOKEN");
		unicast.setTitle("一米降价通知");
		unicast.setCustomField("桃地再不斩!!!!重磅来袭");
		unicast.goAppAfterOpen();
		// MESSAGE type hands the custom field to the app instead of showing a notification, so no
		// ticker or text is set.
		unicast.setDisplayType(AndroidNotification.DisplayType.MESSAGE);
		// TODO Set 'production_mode' to 'false' if it's a test device.
		unicast.setProductionMode();
		client.send(unicast);
	}

	public void sendIOSUnicast() throws Exception {
		// Unlike the Android samples, this iOS sample is sent in test mode, set below.
		IOSUnicast unicast = new IOSUnicast(appkey, appMasterSecret);
		// TODO Set your device token
		unicast.setDeviceToken("YOUR_DEVICE_TOKEN");
		unicast.setAlert("IOS 单播测试");
		unicast.setBadge(0);
		unicast.setSound("default");
		// TODO set 'production_mode' to 'true' if your app is under production mode
		unicast.setTestMode();
		// Set customized fields
		unicast.setCustomizedField("test", "helloworld");
		client.send(unicast);
	}

	public static void main(String[] args) {
        Push push = new UmengPushImpl();
		// All three sends share one try, so the first exception skips the remaining sends.
		try {
			//发送android消息
			push.pushMessage("YOUR_DEVICE_TOKEN", "mmm1", "桃地再不斩!!!!重磅来袭");
			//发送android消息并跳入activity
			push.pushMessage("YOUR_DEVICE_TOKEN", "mmm2", "桃地再不斩!!!!重磅来袭","com.neusoft.kora.gui.LoginActivity");
			//发送android自定义消息
			push.PushCustomMessage("YOUR_DEVICE_TOKEN", "mmm3", "桃地再不斩!!!!重磅来袭");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
