/*
 * Spring-managed implementation of Push that forwards each call to the UmengPush Android helpers
 * and returns their send result.
 */
package com.neusoft.kora.umeng.push;

import org.springframework.stereotype.Component;

@Component
public class UmengPushImpl extends UmengPush implements Push{

	@Override
	public boolean pushMessage(String deviceToken, String title, String text)
			throws Exception {
		// Passing null for the activity makes the notification open the app on tap.
		return super.sendAndroidUnicast(deviceToken, title, text, null);
	}

	@Override
	public boolean pushMessage(String deviceToken, String title, String text,String activityPath)
			throws Exception {
		return super.sendAndroidUnicast(deviceToken, title, text, activityPath);
	}

	@Override
	public boolean PushCustomMessage(String deviceToken, String title,
			String text) throws Exception {
		return super.sendAndroidMyMessage(deviceToken, title, text);
	}
}
