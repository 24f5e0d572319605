/*
 * Posts a pile's sedevId and a user name as JSON to the given URL through the shared koraHttp
 * client, with no proxy, and reduces the outcome to a code. The code is 0 only when the reply has
 * HTTP status 200 and its JSON field result equals 1, and 1 in every other case.
 * EleOrderServiceImpl uses it to send the stop-charge command.
 */
package com.neusoft.kora.service.impl.orders;

import com.neusoft.kora.http.Http;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.service.AfterOrderOvertime;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AfterOrderOvertimeImpl implements AfterOrderOvertime {
  @Autowired
  @Qualifier("koraHttp")
  private Http<HttpMsg<String>> http;

  @Override
  public int execute(String url, String sedevId, String userName) {
    // 订单超时
    int result = 0;
    // A null sedevId or user name skips the request entirely and reports failure (1).
    if (sedevId != null && userName != null) {
      Map<String, String> paraMap = new HashMap<String, String>();
      paraMap.put("sedevId", sedevId);
      paraMap.put("userName", userName);
      HttpMsg<String> httpMsg = http.needProxy(false).postJson(url, paraMap);
      if (httpMsg.getStatusCode() == 200) {
        JSONObject json = JSONObject.fromObject(httpMsg.getBody());
        int resCode = json.getInt("result");
        if (resCode == 1) {
          // 成功
          result = 0;
        } else {
          result = 1;
        }
      }else{
        result = 1;
      }
    } else {
      result = 1;
    }
    return result;
  }
}
