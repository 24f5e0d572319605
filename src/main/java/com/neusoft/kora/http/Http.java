package com.neusoft.kora.http;

import java.util.Map;

import net.dongliu.requests.exception.RuntimeIOException;
import net.dongliu.requests.exception.RuntimeURISyntaxException;

/**
 * http请求接口，方法分get post put 等
 */
public interface Http<T> {
    /**
     * 设置是否使用代理
     * @param isProxy
     */
    Http<T> needProxy(boolean isProxy);

    /**
     * 设置字符集
     * @param charset
     */
    Http<T> charset(String charset);

    /**
     * @param url
     * @param data
     *
     * @throws RuntimeIOException         网络异常
     * @throws RuntimeURISyntaxException  url地址的语法错误
     */
    T postJson(String url, byte[] data) throws RuntimeIOException, RuntimeURISyntaxException;

    /**
     * @param url
     * @param data
     *
     * @throws RuntimeIOException         网络异常
     * @throws RuntimeURISyntaxException  url地址的语法错误
     */
    T postJson(String url, Map data) throws RuntimeIOException, RuntimeURISyntaxException;

    /**
     * @param url
     * @param data
     * @param headers
     *
     * @throws RuntimeIOException        网络异常
     * @throws RuntimeURISyntaxException url地址的语法错误
     */
    T postData(String url, byte[] data, Map headers) throws RuntimeIOException, RuntimeURISyntaxException;


     /**
      * POST with form params, extra headers and cookies; the response body is returned as text.
      */
     T post(String url,Map params,Map headers,Map cookies)throws RuntimeIOException,RuntimeURISyntaxException;

    /**
     * post请求，返回文本格式
     * @param url
     * @param params
     * @param headers
     */
     T post(String url,Map params,Map headers)throws RuntimeIOException, RuntimeURISyntaxException ;

    /**
     * post请求，返回文本格式
     * @param url
     * @param params
     */
     T post(String url,Map params)throws RuntimeIOException, RuntimeURISyntaxException;

    /**
     * get请求
     * @param url
     * @param params 参数
     * @param headers 头信息
     * @param cookies 携带的cookie
     */
     T get(String url, Map params, Map headers, Map cookies) throws RuntimeIOException, RuntimeURISyntaxException;

    /**
     * get请求
     * @param url
     * @param params
     * @param headers
     */
     T get(String url,Map params,Map headers)throws RuntimeIOException, RuntimeURISyntaxException ;

    /**
     * get请求
     * @param url
     * @param params
     */
     T get(String url,Map params)throws RuntimeIOException, RuntimeURISyntaxException ;

    /**
     * PUT whose params are serialized to a JSON body rather than form-encoded. Implementations
     * return the same wrapper as the other methods, typed as Object.
     */
    T put(String url, Map params) throws RuntimeIOException, RuntimeURISyntaxException;

}
