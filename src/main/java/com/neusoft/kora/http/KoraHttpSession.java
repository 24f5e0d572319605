/*
 * Sends GET, form POST, raw-data POST and JSON POST requests through the instance's session, and a
 * JSON PUT outside it, then wraps each text response in an HttpMsg using the inherited
 * buildHttpMsg. Every method builds the request with the configured charset, passes it through
 * DefaultHttp's proxy step and, except for the two postJson methods, its timeout step, then sends
 * it with text(). Config is read on every call, so charset or needProxy changes made through the
 * inherited setters affect all later requests. Prototype scope means Spring creates a new
 * instance, and so a new session, each time the bean is requested.
 */
package com.neusoft.kora.http;

import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.itools.JsonUtil;

import java.util.Map;

import net.dongliu.requests.Requests;
import net.dongliu.requests.Response;
import net.dongliu.requests.Session;
import net.dongliu.requests.exception.RuntimeIOException;
import net.dongliu.requests.exception.RuntimeURISyntaxException;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Every request except put goes through one Session per instance, so cookies kept by the session
 * from earlier responses are sent again. Unlike KoraHttp, POSTs run on the caller's thread and
 * errors propagate.
 */
@Component("koraHttpSession")
@Scope("prototype")
public class KoraHttpSession<T> extends DefaultHttp {

    /**
     * One Session for the instance's whole lifetime; sharing the instance shares its cookies.
     */
    private Session session = Requests.session();

    @Override
    public HttpMsg<T> postJson(String url, byte[] data) {
        // Only proxy is applied, so the configured httpTimeout does not limit this request.
        Response<String> response = proxy(session.post(url).charset(config.getCharset()).header("Content-type", "application/json").data(data)).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> postJson(String url, Map data) {
        // The map is serialized by JsonUtil; as with the byte version, no timeout is applied.
        Response<String> response = proxy(session.post(url).charset(config.getCharset()).header("Content-type", "application/json").data(JsonUtil.objectToJson(data))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> postData(String url, byte[] data, Map headers) {
        // No content type is set here, so the caller's headers decide how the raw bytes are
        // labelled.
        Response<String> response =  timeout(proxy(session.post(url).charset(config.getCharset()).headers(
                headers).data(data))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> post(String url, Map params, Map headers, Map cookies) {
        // Proxy is applied before timeout, matching the order used by every other method here.
        Response<String> response =  timeout(proxy(session.post(url).charset(config.getCharset()).headers(
                headers).cookies(cookies).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> post(String url, Map params, Map headers) {
        Response<String> response = timeout(proxy(session.post(url).charset(config.getCharset()).headers(
                headers).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> post(String url, Map params) {
        // With no headers or cookies given, only the session's own state and the charset shape the
        // request.
        Response<String> response = timeout(proxy(session.post(url).charset(config.getCharset()).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> get(String url, Map params, Map headers, Map cookies) {
        Response<String> response = timeout(proxy(session.get(url).charset(config.getCharset()).headers(
                headers).cookies(cookies).params(params))).text();
        return  buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> get(String url, Map params, Map headers) {
        Response<String> response =  timeout(proxy(session.get(url).charset(config.getCharset()).headers(
                headers).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> get(String url, Map params) {
        Response<String> response = timeout(proxy(session.get(url).charset(config.getCharset()).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public Object put(String url, Map params) throws RuntimeIOException, RuntimeURISyntaxException {
        // Uses Requests.put rather than the session, so session cookies are not sent here and this
        // response's cookies are not kept.
        Response<String> response = timeout(proxy(Requests.put(url).charset(config.getCharset()).header("Content-type", "application/json").data(JsonUtil.objectToJson(params)))).text();
        // The response still goes through buildHttpMsg, so the returned Object is an HttpMsg like
        // the other methods return.
        return buildHttpMsg(response);
    }
}
