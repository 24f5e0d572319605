/*
 * Runs Bean Validation constraints against a message bean, either collecting every violation
 * message or failing fast with a KoraPushException. A single ValidatorFactory is built when the
 * class loads and is shared by all instances; each call asks it for a Validator.
 */
package com.neusoft.kora.push.validate;

import com.neusoft.kora.push.exception.KoraPushException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageParamsValidator<T> {

    private static final Logger log = LoggerFactory.getLogger(MessageParamsValidator.class);
    private static ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
    static {
        log.info("validate factory finish init...");
    }

    /**
     * Returns an empty list when the bean satisfies all constraints; otherwise it returns one
     * message per violation, in the set's iteration order.
     */
    public List<String> validate(T targetObj) {
        List<String> results = new ArrayList<>();

        Validator validator = factory.getValidator();
        Set<ConstraintViolation<T>> constraintViolations = validator.validate(targetObj);
        for (ConstraintViolation<T> constraintViolation : constraintViolations) {
            results.add(constraintViolation.getMessage());
        }

        return results;

    }

    public void isValidate(T targetObj) throws KoraPushException {
        Validator validator = factory.getValidator();
        Set<ConstraintViolation<T>> constraintViolations = validator.validate(targetObj);

        // Throws on the first violation the loop reaches, so only one message is reported even
        // when several constraints fail.
        for (ConstraintViolation<T> constraintViolation : constraintViolations) {
            throw new KoraPushException(constraintViolation.getMessage());
        }
    }
}
