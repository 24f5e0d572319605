/*
 * Unchecked exception carrying only a message; the validator throws it when a constraint is
 * violated.
 */
package com.neusoft.kora.push.exception;

public class KoraPushException extends RuntimeException {

    public KoraPushException(String message) {
        super(message);
    }

}
