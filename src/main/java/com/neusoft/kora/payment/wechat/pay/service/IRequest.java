/*
 * Declares one operation, posting an object to a URL and getting the response back as a string.
 */
package com.neusoft.kora.payment.wechat.pay.service;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

/**
 * 发送POST请求
 *
 */
public interface IRequest {

	/**
	 * Callers must handle key, key-store and algorithm exceptions as well as IOException.
	 */
	String sendPost(String url, Object xmlObj)
            throws UnrecoverableKeyException, KeyManagementException,
            NoSuchAlgorithmException, KeyStoreException, IOException;
	
}
