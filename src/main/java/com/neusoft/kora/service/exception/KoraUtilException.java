/*
 * A checked exception for utility failures such as data parsing or an expired login, with a
 * message and an optional cause.
 */
package com.neusoft.kora.service.exception;

public class KoraUtilException extends Exception {
  public static final String Data_Parse = "数据解析错误";
  public static final String Token_Expired = "登录已过期";

  public KoraUtilException(String message) {
    super(message);
  }

  public KoraUtilException(String message, Throwable cause) {
    super(message, cause);
  }
}
