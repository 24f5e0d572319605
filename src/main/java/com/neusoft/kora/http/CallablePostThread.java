/*
 * Runs one form-style POST as a Callable so KoraHttp can execute it on its thread pool. call()
 * builds the request from the shared KoraHttp instance's charset, proxy and timeout settings,
 * reads the response as text and turns it into an HttpMsg through buildHttpMsg. Headers and
 * cookies stay empty maps unless one of the wider constructors supplies them.
 */
package com.neusoft.kora.http;

import com.neusoft.kora.http.bean.HttpMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import net.dongliu.requests.Requests;
import net.dongliu.requests.Response;

public class CallablePostThread<T> implements Callable<HttpMsg> {

    private String url;
    private Map params;
    /**
     * Starts as an empty map, so the shorter constructors still hand a map to headers(...) and
     * cookies(...).
     */
    private Map headers = new HashMap<>();
    private Map cookies = new HashMap<>();
    private KoraHttp koraHttp;

    public CallablePostThread(String url, Map params, KoraHttp koraHttp) {
        this.url = url;
        this.params = params;
        this.koraHttp = koraHttp;
    }

    public CallablePostThread(String url, Map params, Map headers, KoraHttp koraHttp) {
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.koraHttp = koraHttp;
    }

    public CallablePostThread(String url, Map params, Map headers, Map cookies, KoraHttp koraHttp) {
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.cookies = cookies;
        this.koraHttp = koraHttp;
    }

    @Override
    public HttpMsg<T> call() throws Exception {
        // The builder is wrapped by proxy first and then by timeout; text() sends the request and
        // decodes the body with the configured charset.
        Response<String> response = koraHttp.timeout(
                koraHttp.proxy(
                        Requests.post(url).charset(koraHttp.config.getCharset()).headers(headers).cookies(cookies).params(params)))
                .text();
        return koraHttp.buildHttpMsg(response);
    }
}
