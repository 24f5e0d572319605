/*
 * Generic pair of a head and a body that share one type parameter; the setters and build return
 * this same object, typed as raw Message.
 */
package com.neusoft.kora.geteway.parser;

public class Message<T> {

    private T headBean;
    private T bodyBean;

    public T getHeadBean() {
        return headBean;
    }

    /**
     * The raw return type drops T, so chained calls lose compile-time type checks.
     */
    public Message setHeadBean(T headBean) {
        this.headBean = headBean;
        return this;
    }

    public T getBodyBean() {
        return bodyBean;
    }

    public Message setBodyBean(T bodyBean) {
        this.bodyBean = bodyBean;
        return this;
    }

    public Message build() {
        return this;
    }

    @Override
    public String toString() {
        return "Message{" +
                "headBean=" + headBean +
                ", bodyBean=" + bodyBean +
                '}';
    }
}
