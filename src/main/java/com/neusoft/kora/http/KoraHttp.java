/*
 * Spring component that implements the Http calls with the requests library. Each method builds a
 * request, passes it through proxy (and in most methods timeout), runs it with text() and converts
 * the Response through buildHttpMsg. The three post overloads hand the work to a
 * CallablePostThread on a shared pool and block on its Future, so callers still wait for the
 * result. Gets, put, postJson and postData run on the caller's own thread. interrupted and cause
 * handle the two ways the blocking wait on a post can fail.
 */
package com.neusoft.kora.http;

import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.itools.JsonUtil;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.dongliu.requests.Requests;
import net.dongliu.requests.Response;
import net.dongliu.requests.exception.RuntimeIOException;
import net.dongliu.requests.exception.RuntimeURISyntaxException;

import org.springframework.stereotype.Component;

@Component("koraHttp")
public class KoraHttp<T> extends DefaultHttp {

    /**
     * Static, so every instance shares one pool: at most five posts run at once and the rest wait
     * in the pool's queue.
     */
    private static ExecutorService exs = Executors.newFixedThreadPool(5);

    @Override
    public HttpMsg<T> postJson(String url, byte[] data) {
        // The byte array is sent unchanged as the body, labelled as JSON.
        Response<String> response = proxy(
                Requests.post(url).charset(config.getCharset()).header("Content-type", "application/json").data(data)).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> postJson(String url, Map data) {
        // The map is serialised to JSON text by JsonUtil before it is sent.
        Response<String> response = proxy(Requests.post(url).charset(config.getCharset()).header("Content-type", "application/json")
                .data(JsonUtil.objectToJson(data))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> postData(String url, byte[] data, Map headers) {
        Response<String> response =
                timeout(proxy(Requests.post(url).charset(config.getCharset())
                        .headers(headers).data(data))).text();
       return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> post(String url, Map params, Map headers, Map cookies) {
        // Passing this lets the worker use this instance's config, proxy, timeout and
        // buildHttpMsg.
        Future<HttpMsg> future = exs.submit(new CallablePostThread(url, params, headers, cookies, this));
        try {
            // An exception thrown inside call(), such as a network error, propagates as the get
            // methods let it. An interrupt cancels the post, keeps the thread's interrupt flag and
            // becomes the 500 result.
            return future.get();
        } catch (InterruptedException e) {
            return interrupted(future);
        } catch (ExecutionException e) {
            throw cause(e);
        }
    }

    @Override
    public HttpMsg<T> post(String url, Map params, Map headers) {
        // No cookies are given, so the callable sends its default empty cookie map.
        Future<HttpMsg> future = exs.submit(new CallablePostThread(url, params, headers, this));
        try {
            return future.get();
        } catch (InterruptedException e) {
            return interrupted(future);
        } catch (ExecutionException e) {
            throw cause(e);
        }
    }


    @Override
    public HttpMsg<T> post(String url, Map params) {
        Future<HttpMsg> future = exs.submit(new CallablePostThread(url, params, this));
        try {
            return future.get();
        } catch (InterruptedException e) {
            return interrupted(future);
        } catch (ExecutionException e) {
            throw cause(e);
        }
    }

    /**
     * cancel(true) interrupts the worker if it is still running. Re-setting the interrupt flag
     * lets code further up the caller's stack still see the interrupt, and the caller gets the 500
     * result of buildHttpMsg(null).
     */
    private HttpMsg<T> interrupted(Future<HttpMsg> future) {
        future.cancel(true);
        Thread.currentThread().interrupt();
        return buildHttpMsg(null);
    }

    /**
     * Unwraps the worker's failure so that, for example, a RuntimeIOException thrown in call()
     * reaches the caller as itself. A checked cause is wrapped in a plain RuntimeException.
     */
    private static RuntimeException cause(ExecutionException e) {
        return e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    }

    @Override
    public HttpMsg<T> get(String url, Map params, Map headers, Map cookies) {
        // params are sent as query parameters on the GET.
        Response<String> response = timeout(
                proxy(Requests.get(url).charset(config.getCharset()).headers(headers).cookies(cookies).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> get(String url, Map params, Map headers) {
        Response<String> response =
                timeout(proxy(Requests.get(url).charset(config.getCharset()).headers(headers).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public HttpMsg<T> get(String url, Map params) {
        Response<String> response = timeout(proxy(Requests.get(url).charset(config.getCharset()).params(params))).text();
        return buildHttpMsg(response);
    }

    @Override
    public Object put(String url, Map params) throws RuntimeIOException, RuntimeURISyntaxException {
        // Unlike post, put sends params as a JSON body rather than as form parameters.
        Response<String> response = timeout(proxy(Requests.put(url).charset(config.getCharset()).header("Content-type", "application/json")
                .data(JsonUtil.objectToJson(params)))).text();
        return buildHttpMsg(response);
    }
}
