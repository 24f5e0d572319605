package com.neusoft.kora.payment.alipay.util;

/**
 * 支付宝常量
 *
 */
public class AliConstant {

	/**
	 * 支付网关地址(新)
	 */
	public static final String ALIPAY_GATEWAY_NEW = "https://mapi.alipay.com/gateway.do";

	// 退款接口名
	public static final String REFUND_URL = "refund_fastpay_by_platform_pwd";

	// 分隔符
	public static final String CONNECTOR = "\\^";
	
	// 批次分隔符
	public static final String CONNECTOR_BATCH = "#";
	
	// 押金退款原因
	public static final String REFUND_REASON_DEPOSIT = "押金退款";
}
