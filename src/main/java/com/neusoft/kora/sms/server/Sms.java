package com.neusoft.kora.sms.server;

import com.neusoft.kora.sms.KoraSMSConfig;
import com.neusoft.kora.sms.bean.Codes;
import com.neusoft.kora.sms.bean.ReturnMessage;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dongliu.requests.RequestBuilder;
import net.dongliu.requests.Requests;
import net.dongliu.requests.Response;
import net.dongliu.requests.struct.Proxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * WEBSERVICE HTTP短信接口业务操作基础类
 */
public abstract class Sms {

    /**
     * Must be injected before any send. Every request reads its URL, charset, proxy and retry
     * settings from here.
     */
    @Autowired
    protected KoraSMSConfig koraSMSConfig;

    protected Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * 短信发送基础模板方法
     *
     * @param paraMap
     * @param url 接口地址(发送、状态报告、号码筛选、上行)
     */
    protected ReturnMessage sendModel(Map<String,String> paraMap,String url){
        //构建请求参数
        Map<String,String> formData = getMap(paraMap);
        //执行HTTP POST请求
        String body = excuteHttpPost(formData,url,0);
        //解析返回值
        return analyticalBody(body);
    }

    //解析手机号码
    protected String analyticalPhones(List<String> phones){
        // Joins in list order with no trailing comma, e.g. ["138","139"] gives "138,139". An empty
        // list gives "".
        StringBuffer phoneBuff = new StringBuffer();
        for(int i=0;i<phones.size();i++){
            phoneBuff.append(phones.get(i));
            if(i<(phones.size()-1)){
                phoneBuff.append(",");
            }
        }
        return phoneBuff.toString();
    }

    /***
     * 解析返回值
     * @param body
     * @return
     */
    private ReturnMessage analyticalBody(String body){
        // Each key=value pair calls the matching one-String setter, e.g. "result=0" calls
        // setResult("0"). A pair is skipped if it has no "=", has an empty value ("a=" splits to
        // one part), has an empty key, or has no such setter. A value that holds "=" keeps only
        // its text before that "=".
        ReturnMessage message = new ReturnMessage();
        Class clazz = message.getClass();
        String[] pairs = body.split("&");
        for (String pair:pairs) {
            String[] keyValue = pair.split("=");
            if(keyValue.length!=1){
                try {
                    clazz.getMethod("set"+(keyValue[0].substring(0,1).toUpperCase()+keyValue[0].substring(1)),String.class)
                            .invoke(message,keyValue[1]);
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                } catch (NoSuchMethodException e) {
                } catch (StringIndexOutOfBoundsException e) {
                } catch (ArrayIndexOutOfBoundsException e){
                }
            }
        }
        return message;
    }

    /**
     * 执行HTTP-POST请求
     * @param formData
     * @return
     */
    private String excuteHttpPost(Map<String,String> formData,String url,int onceMore){
        Response<String> resp;
        try {
            resp = buildRequests(url).data(formData).text();
            // Only 407 is turned into a code. Any other status returns the body as is.
            if(Codes.Code_407.getCode() == resp.getStatusCode()){
                return Codes.Code_407.toString();
            }else{
                return resp.getBody();
            }
        } catch (Exception e) {
            // Failures are told apart only by the exception message. Each kind retries first and
            // returns its own code only when no retry is left. Because a retry returns the next
            // attempt's result, the caller gets the outcome of the last try. An exception without
            // a message is one of the other kinds.
            String error = String.valueOf(e.getMessage());
            if(error.endsWith("connect timed out")){
                String retryBody = excuteOnceMore(++onceMore, formData, url);
                if (null != retryBody) return retryBody;
                return Codes.Code_500.toString();
            }else if(error.startsWith("java.net.UnknownHostException")){
                String retryBody = excuteOnceMore(++onceMore, formData, url);
                if (null != retryBody) return retryBody;
                return Codes.Code_501.toString();
            }else if(error.startsWith("java.net.SocketTimeoutException")){
                String retryBody = excuteOnceMore(++onceMore, formData, url);
                if (null != retryBody) return retryBody;
                return Codes.Code_502.toString();
            }else {
                String retryBody = excuteOnceMore(++onceMore, formData, url);
                if (null != retryBody) return retryBody;
                return Codes.Code_666.toString();
            }
        }
    }

    /**
     * 构建
     * @param url
     * @return
     */
    private RequestBuilder buildRequests(String url) {
        RequestBuilder builder =  Requests.post(url).charset(koraSMSConfig.getCharset());
        if(koraSMSConfig.getNeedProxy()){
            // A non-numeric port throws here, inside the caller's try, so it is handled like a
            // failed request and retried.
            builder.proxy(Proxy.httpProxy(koraSMSConfig.getProxyIp(), Integer.parseInt(koraSMSConfig.getProxyPort()), koraSMSConfig.getProxyUser(), koraSMSConfig.getProxyPassword()));
        }
       return builder;
    }

    /**
     * 对请求再次重发
     *
     * @param onceMore
     * @param formData
     * @param url 失败的接口地址
     * @return
     */
    private String excuteOnceMore(int onceMore, Map<String, String> formData, String url) {
        try {
            // onceMore counts tries already made. With a limit of 3, posts run at counts 0, 1 and
            // 2: three posts and three waits.
            logger.debug("重发次数: {}  重发间隔: {}",onceMore,koraSMSConfig.getOnceMoreTime());
            // The wait comes before the limit check, so it is also spent after the final failure.
            Thread.sleep(koraSMSConfig.getOnceMoreTime());
            if(onceMore>=koraSMSConfig.getOnceMore()){
                return null;
            }
            // The current count is passed on. The next failure adds one before it comes back here.
            return  excuteHttpPost(formData,url,onceMore);
        } catch (InterruptedException e1) {
            Thread.currentThread().interrupt();
        }
        // Reached when the limit is hit or the wait is interrupted, so an interrupt ends retrying
        // and stays set on the thread.
        return null;
    }

    /**
     * 获取发送参数
     *
     * @param paraMap
     * @return
     */
    private Map<String, String> getMap(Map<String, String> paraMap) {
        // A new map is made on each call, so the caller's map is not changed. putAll runs last, so
        // a paraMap key with the same name replaces the config value.
        Map<String, String> formData = new HashMap<>();
        formData.put("SpCode", koraSMSConfig.getSpCode());
        formData.put("LoginName", koraSMSConfig.getLoginName());
        formData.put("Password", koraSMSConfig.getPassword());
        formData.put("f", koraSMSConfig.getFff());
        formData.putAll(paraMap);
        return formData;
    }
}
