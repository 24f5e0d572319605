/*
 * An abstract unchecked exception that carries an int code and an optional message array alongside
 * the usual message and cause. Each constructor fills a different subset of these, and any field
 * left unset stays 0 or null. getMessage and getMessageCause both format through buildMessage.
 * getRootCause, getMostSpecificCause and contains walk the cause chain.
 */
package com.neusoft.kora.exception;

/**
 * Kora运行时异常抽象父类
 */
public abstract class KoraRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 6362399925738747938L;

    /**
     * Shared code constants for subclasses; KoraServerException's no-argument constructor uses
     * 500.
     */
    public static final int Etype_Code_200 = 200;

    public static final int Etype_Code_300 = 300;

    public static final int Etype_Code_400 = 400;

    public static final int Etype_Code_500 = 500;

    /**
     * 异常code码
     */
    private int code;

    /**
     * 异常多参数
     */
    private String[] msgs;

    public KoraRuntimeException(int code) {
        super();
        this.code = code;
    }

    public KoraRuntimeException(String msg) {
        super(msg);
    }

    public KoraRuntimeException(int code, String[] msgs) {
        super();
        this.code = code;
        this.msgs = msgs;
    }

    public KoraRuntimeException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public KoraRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }

    /**
     * Throwable(Throwable) sets the detail message to cause.toString() when the cause is non-null,
     * so getMessage returns the cause's text, not anything from msg.
     */
    public KoraRuntimeException(String[] msg, Throwable cause) {
        super(cause);
        this.msgs = msg;
    }

    public KoraRuntimeException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
    }

    public KoraRuntimeException(int code, String[] msgs, Throwable cause) {
        super(cause);
        this.code = code;
        this.msgs = msgs;
    }

    @Override
    public String getMessage() {
        // Passes a null cause, so the stored message comes back unchanged; only getMessageCause
        // appends the nested cause.
        return buildMessage(super.getMessage(), null);
    }


    public String getMessageCause() {
        return buildMessage(super.getMessage(), this.getCause());
    }

    public String[] getMsgs() {
        return msgs;
    }


    public int getCode() {
        return code;
    }

    /**
     * 返回顶层异常
     */
    public Throwable getRootCause() {
        // Follows getCause to the last link, so for A caused by B caused by C, the result is C.
        // The loop also stops if a cause refers back to itself, and it returns null when there is
        // no cause at all.
        Throwable rootCause = null;
        Throwable cause = getCause();
        while (cause != null && cause != rootCause) {
            rootCause = cause;
            cause = cause.getCause();
        }
        return rootCause;
    }

    /**
     * 返回最后一次异常
     */
    public Throwable getMostSpecificCause() {
        Throwable rootCause = getRootCause();
        // Returns this exception itself when it has no cause, so the result is never null.
        return (rootCause != null ? rootCause : this);
    }

    /**
     * 根据类型检查是否存在
     */
    public boolean contains(Class<?> exType) {
        // Checks this exception first. It hands recursion to a nested KoraRuntimeException and
        // otherwise walks a plain cause chain one step at a time, stopping at a self-referencing
        // cause.
        if (exType == null) {
            return false;
        }
        if (exType.isInstance(this)) {
            return true;
        }
        Throwable cause = getCause();
        if (cause == this) {
            return false;
        }
        if (cause instanceof KoraRuntimeException) {
            return ((KoraRuntimeException) cause).contains(exType);
        } else {
            while (cause != null) {
                if (exType.isInstance(cause)) {
                    return true;
                }
                if (cause.getCause() == cause) {
                    break;
                }
                cause = cause.getCause();
            }
            return false;
        }
    }
    /**
     * With message "x" and an IOException cause with text "y", the result is "x; nested exception
     * is java.io.IOException: y". With a null message, the result starts at "nested exception is".
     * With no cause, the message is returned unchanged, even if it is null.
     */
    private String buildMessage(String message, Throwable cause) {
        if (cause != null) {
            StringBuilder sb = new StringBuilder();
            if (message != null) {
                sb.append(message).append("; ");
            }
            sb.append("nested exception is ").append(cause);
            return sb.toString();
        } else {
            return message;
        }
    }
}
