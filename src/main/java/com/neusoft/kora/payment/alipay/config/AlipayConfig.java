/*
 * Keeps Alipay merchant settings as public static strings: signing keys, RSA and MD5 signature
 * type names, partner ID, log directory and input charset.
 */
package com.neusoft.kora.payment.alipay.config;

/**
 * None of the fields is final, so any code can reassign them at runtime.
 */
public class AlipayConfig {

    // 商户的私钥
    public static String private_key = "YOUR_PRIVATE_KEY";

    public static String ali_public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

    // 签名算法
    public static String sign_type = "RSA";

    // MD5签名算法
    public static String sign_type_md5 = "MD5";

    // 支付宝合作伙伴ID
    public static String partner ="YOUR_PARTNER_ID";

    // 日志路径
    public static String log_path = "D:\\";
    
    // 字符编码格式
    public static String input_charset = "utf-8";

}
