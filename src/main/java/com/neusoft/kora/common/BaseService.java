/*
 * Shared base for Spring services that send outbound notifications over HTTP. pushMsg and sendSms
 * each build a flat string map, turn it into a JSON object and hand the POST to a pool from
 * ThreadPoolManager. They return CommonConstant.SUCCESS before the request is sent, and the HTTP
 * result never reaches the caller. The target URLs are read from KoraAppPropertyUtil inside the
 * queued task, so they are looked up at send time. sendJsonRequest instead posts on the calling
 * thread and returns the response, and all three call needProxy(false) before postJson.
 */
package com.neusoft.kora.common;

import com.neusoft.kora.domain.entity.RtDeviceEntity;
import com.neusoft.kora.http.Http;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.itools.ThreadPoolManager;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.DeviceService;
import com.neusoft.kora.service.MessageService;
import com.neusoft.kora.service.UserInfoService;
import com.neusoft.kora.utils.CommonConstant;
import com.neusoft.kora.utils.KoraAppPropertyUtil;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public abstract class BaseService {
	
	Logger logger = LoggerFactory.getLogger(BaseService.class);
	@Autowired
	@Qualifier("koraHttp")
	private Http<HttpMsg<String>> http;


	@Autowired
	@Qualifier("koraCacheKeyType")
	protected KoraCache koraCache;
	@Autowired
	private ThreadPoolManager threadPoolManager;
	@Autowired
	protected MessageService messageService;
	@Autowired
	protected DeviceService deviceService;
	@Autowired
	protected UserInfoService userInfoService;

	/**
	 * Device and user lookups run on the calling thread, so their exceptions reach the caller;
	 * only the POST is deferred. The template is a String.format pattern, e.g. "code %s" with args
	 * "1234" gives "code 1234".
	 */
	protected String pushMsg(String phoneNo,String template,String... args) throws Exception{
		logger.info("获取CID");
		RtDeviceEntity device = deviceService.getDevice(phoneNo);

		// 获取推送内容
		String content = String.format(template, args);

		// 获取推送字符串
		Map<String, String> paraMap = new HashMap<>();
		paraMap.put("deviceNo", device.getDeviceNo());
		paraMap.put("deviceType",device.getDeviceType());
		paraMap.put("userId", userInfoService.getUser(phoneNo).getUserName());
		paraMap.put("title", "示例应用");
		paraMap.put("message", content);
		// Declared final so the anonymous Runnable can capture it; the JSON is fully built before
		// the task is queued.
		final JSONObject parameterJson = JSONObject.fromObject(paraMap);


		logger.info("开始推送消息");
		// The task runs later on a pool thread; its output goes to stdout and the log, never back
		// to the caller.
		threadPoolManager.buildArrayBlockingQueuePool().execute(new Runnable() {
			@Override
			public void run() {
				String url = "";
				try {
					url = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.PMS_URL);
					System.out.println("获得推送URL:"+url);
				} catch (Exception e) {
					// 取不到推送URL时不推送
					e.printStackTrace();
					// Without a push URL the task ends here and no request is made.
					return;
				}
				System.out.println("访问推送参数:"+parameterJson.toString());
				HttpMsg<String> res = http.needProxy(false).postJson(url, parameterJson);
				System.out.println("访问推送:"+res);
				logger.info("************推送线程结束********************************");

			}
		});
		logger.info("推送消息结束");
		// Returned as soon as the task is queued, whatever the POST later returns.
		return CommonConstant.SUCCESS;
	}
	public String sendSms(String phoneNo,String templateCode,JSONObject json) {
		Map<String, String> paraMap = new HashMap<>();
		paraMap.put("phoneNo", phoneNo);
		paraMap.put("signName","示例应用" );
		paraMap.put("templateCode", templateCode);
		// A null json still sends the templateVal key, with an empty string as its value.
		if(json==null){
			paraMap.put("templateVal", "");
		}else{
			paraMap.put("templateVal", json.toString());
		}
		final JSONObject parameterJson = JSONObject.fromObject(paraMap);
		threadPoolManager.buildArrayBlockingQueuePool().execute(new Runnable() {
			@Override
			public void run() {
				String url = "";
				// Both the URL lookup and the POST sit inside this try, so a failure in either is
				// printed and the task ends.
				try {
					url = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.SMS_URL);
					System.out.println("获得短信URL:"+url);
					HttpMsg<String> res = http.needProxy(false).postJson(url, parameterJson);
					System.out.println("访问短信:"+res);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		// Like pushMsg, this reports success once the task is queued, not after the SMS request
		// completes.
		return CommonConstant.SUCCESS;
	}




	/**
	 * 发送json格式请求
	 * @param url
	 * @param paraMap
	 * @return
	 */
	protected HttpMsg<String> sendJsonRequest(String url,Map<String, String> paraMap) {
		// Blocks until postJson returns, unlike the pooled senders above.
		HttpMsg<String> httpMsg = http.needProxy(false).postJson(url, paraMap);
		// 打印返回报文
		logger.info(" httpMsg "+httpMsg);
		return httpMsg;
	}
}
