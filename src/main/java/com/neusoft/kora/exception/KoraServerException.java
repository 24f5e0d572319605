/*
 * A server-side exception type that forwards each constructor to KoraRuntimeException. It adds a
 * no-argument form that fills in code 500 and a one-element message array.
 */
package com.neusoft.kora.exception;

/**
 * 服务端各种异常处理总类
 */
public class KoraServerException extends KoraRuntimeException {

    private static final long serialVersionUID = -8230127604784467917L;

    /**
     * The text goes into msgs, not the detail message, so getMessage still returns null; readers
     * must use getMsgs to see "服务端错误".
     */
    public KoraServerException() {
        super(Etype_Code_500, new String[]{"服务端错误"});
    }

    public KoraServerException(int code) {
        super(code);
    }

    public KoraServerException(String msg) {
        super(msg);
    }

    public KoraServerException(int code, String[] msgs) {
        super(code, msgs);
    }

    public KoraServerException(int code, String msg) {
        super(code, msg);
    }

    public KoraServerException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public KoraServerException(String[] msg, Throwable cause) {
        super(msg, cause);
    }

    public KoraServerException(int code, String msg, Throwable cause) {
        super(code, msg, cause);
    }

    public KoraServerException(int code, String[] msgs, Throwable cause) {
        super(code, msgs, cause);
    }
}
