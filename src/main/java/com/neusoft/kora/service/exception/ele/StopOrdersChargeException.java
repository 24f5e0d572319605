/*
 * Wraps a failure while stopping a charge under error code 5100 with a fixed message, keeping the
 * given throwable as cause.
 */
package com.neusoft.kora.service.exception.ele;

import com.neusoft.kora.exception.KoraServerException;

/**
 * 停止充电业务异常
 */
public class StopOrdersChargeException extends KoraServerException {


  private static final long serialVersionUID = -6655684096242801769L;


  public StopOrdersChargeException(Throwable e) {
    super(5100, new String[]{"停止充电错误!"}, e);
  }

}
