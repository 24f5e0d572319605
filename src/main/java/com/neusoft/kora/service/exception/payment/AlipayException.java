/*
 * Reports a failure to store Alipay data, always with code 5200 and a fixed message, and takes no
 * arguments.
 */
package com.neusoft.kora.service.exception.payment;

import com.neusoft.kora.exception.KoraServerException;

public class AlipayException extends KoraServerException {

  public static final int Etype_Code_5200 = 5200;
  private static final long serialVersionUID = -1777727556749874701L;

  public AlipayException() {
    super(Etype_Code_5200, new String[]{"支付宝数据存储失败"});
  }


}
