/*
 * Converts with fastjson's static JSON methods and rethrows any runtime failure as
 * SerializeRunException with the original exception as cause, so callers only need to catch one
 * type.
 */
package com.neusoft.kora.itools;

import com.alibaba.fastjson.JSON;
import com.neusoft.kora.itools.exception.SerializeRunException;

/**
 * JSON text to and from objects; a failure becomes a SerializeRunException.
 */
public class JsonUtil {

    public static String objectToJson(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (RuntimeException e) {
            throw new SerializeRunException(e);
        }
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            throw new SerializeRunException(e);
        }
    }
}
