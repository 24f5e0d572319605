/*
 * Contract for sending a push to one device token, returning whether the send reported success.
 */
package com.neusoft.kora.umeng.push;

public interface Push {
	public boolean pushMessage(String deviceToken,String title,String ticker)throws Exception;
	public boolean pushMessage(String deviceToken,String title,String ticker,String activityPath)throws Exception;
	public boolean PushCustomMessage(String deviceToken,String title,String text)throws Exception;
}
