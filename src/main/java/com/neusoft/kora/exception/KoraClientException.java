/*
 * An exception type whose constructors all forward unchanged to KoraRuntimeException. Its code,
 * message array, message building and cause-chain searches all come from that parent.
 */
package com.neusoft.kora.exception;

public class KoraClientException extends KoraRuntimeException {

    /**
     * With only a code, the detail message stays null, so getMessage returns null.
     */
    public KoraClientException(int code) {
        super(code);
    }

    public KoraClientException(String msg) {
        super(msg);
    }

    public KoraClientException(int code, String[] msgs) {
        super(code, msgs);
    }

    public KoraClientException(int code, String msg) {
        super(code, msg);
    }

    public KoraClientException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public KoraClientException(String[] msg, Throwable cause) {
        super(msg, cause);
    }

    public KoraClientException(int code, String msg, Throwable cause) {
        super(code, msg, cause);
    }

    public KoraClientException(int code, String[] msgs, Throwable cause) {
        super(code, msgs, cause);
    }

    private static final long serialVersionUID = 8558960241270856569L;
}
