/*
 * Carries one response's status code, body, cookies, headers and URI history. The fields are set
 * only in the constructor and read back through getters.
 */
package com.neusoft.kora.http.bean;

import java.net.URI;
import java.util.List;

import net.dongliu.requests.struct.Cookies;
import net.dongliu.requests.struct.Headers;

public class HttpMsg<T> {

    private int statusCode;
    private T body;
    private Cookies cookies;
    private Headers headers;
    private List<URI> history;

    /**
     * cookies, headers and history may be null, as in the status 500 fallback built by
     * DefaultHttp.buildHttpMsg.
     */
    public HttpMsg(int statusCode, T body, Cookies cookies, Headers headers, List<URI> history) {
        this.statusCode = statusCode;
        this.body = body;
        this.cookies = cookies;
        this.headers = headers;
        this.history = history;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public T getBody() {
        return body;
    }

    public Cookies getCookies() {
        return cookies;
    }

    public Headers getHeaders() {
        return headers;
    }

    public List<URI> getHistory() {
        return history;
    }


    /**
     * The whole body is included, so a large response produces an equally large string.
     */
    @Override
    public String toString() {
        return "HttpMsg{" +
                "statusCode=" + statusCode +
                ", body=" + body +
                ", cookies=" + cookies +
                ", headers=" + headers +
                ", history=" + history +
                '}';
    }
}
