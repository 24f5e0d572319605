/*
 * Unchecked exception for serialization failures; the no-argument and cause-only constructors use
 * one fixed default message, and the others pass their arguments straight to RuntimeException.
 */
package com.neusoft.kora.itools.exception;

public class SerializeRunException extends RuntimeException {
    public SerializeRunException() {
        super("序列化出现异常.操作失败!");
    }

    public SerializeRunException(String message) {
        super(message);
    }

    public SerializeRunException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Uses the fixed default message instead of cause.toString(), which
     * RuntimeException(Throwable) would use.
     */
    public SerializeRunException(Throwable cause) {
        super("序列化出现异常.操作失败!",cause);
    }

    public SerializeRunException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
