/*
 * Holds the injected KoraHttpConfig and the helpers that subclasses use to finish a request
 * builder and to wrap its response. charset and needProxy write into that config instead of a
 * per-request copy, so a change applies to every later request that reads it.
 */
package com.neusoft.kora.http;

import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.http.bean.KoraHttpConfig;

import net.dongliu.requests.RequestBuilder;
import net.dongliu.requests.Response;
import net.dongliu.requests.struct.Proxy;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class DefaultHttp<T> implements Http {

    @Autowired
    protected KoraHttpConfig config;

    @Override
    public DefaultHttp<T> charset(String charset) {
        config.setCharset(charset);
        return this;
    }

    @Override
    public DefaultHttp<T> needProxy(boolean needProxy) {
        config.setNeedProxy(needProxy);
        return this;
    }

    /**
     * With the proxy enabled, a port value that is not numeric makes Integer.parseInt throw
     * NumberFormatException before any request is sent.
     */
    protected RequestBuilder proxy(RequestBuilder requestBuilder) {
        if (config.isNeedProxy()) {
            requestBuilder = requestBuilder.proxy(Proxy
                    .httpProxy(config.getProxyIp(), Integer.parseInt(config.getProxyPort()), config.getProxyUser(),
                            config.getProxyPassword()));
        }
        return requestBuilder;
    }

    protected RequestBuilder timeout(RequestBuilder requestBuilder) {
        return requestBuilder.timeout(config.getHttpTimeout());
    }

    /**
     * A null response becomes status 500 with a fixed text body cast to T, and null cookies,
     * headers and history.
     */
    protected HttpMsg<T> buildHttpMsg(Response<T> response) {
        if (response == null) {
            return new HttpMsg<>(500, (T) "请求失败", null, null, null);
        }
        return new HttpMsg<>(response.getStatusCode(), response.getBody(), response.getCookies(), response.getHeaders(),
                response.getHistory());
    }
}
