package com.neusoft.kora.umeng.push;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.alibaba.fastjson.JSON;

/**
 * 友盟推送客户端: posts a message to the push API at umeng.push.host (umeng.properties), signed
 * with md5("POST" + url + body + app master secret) in the sign parameter.
 */
public class PushClient {

	private final String host = PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_Host);

	/**
	 * @return true when the API answers 200 with ret SUCCESS; a refusal is printed and gives false
	 */
	public boolean send(UmengNotification msg) throws Exception {
		String url = host + "/api/send";
		String postBody = msg.getPostBody();
		byte[] digest = MessageDigest.getInstance("MD5")
				.digest(("POST" + url + postBody + msg.getAppMasterSecret()).getBytes(StandardCharsets.UTF_8));
		String sign = String.format("%032x", new BigInteger(1, digest));

		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?sign=" + sign).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(postBody.getBytes(StandardCharsets.UTF_8));
		}
		int status = connection.getResponseCode();
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		if (status == 200 && "SUCCESS".equals(JSON.parseObject(answer).getString("ret"))) {
			return true;
		}
		System.out.println("Umeng push refused (" + status + "): " + answer);
		return false;
	}
}
