/*
 * Names two forms an HTTP result can take: string or bytes.
 */
package com.neusoft.kora.payment.alipay.util.httpclient;

/**
 * 返回结果类型
 * 
 *
 */
public enum HttpResultType {
	STRING, BYTES;
}
