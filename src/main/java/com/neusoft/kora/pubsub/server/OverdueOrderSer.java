/*
 * Cancels a rental order as timed out, reading order id and phone number from an order^phone key;
 * malformed keys are only logged and exceptions printed.
 */
package com.neusoft.kora.pubsub.server;

import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.service.OrderRentalService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 取消过期订单.
 */
@Service
public class OverdueOrderSer {
	
  
  @Autowired
  private OrderRentalService orderRentalService;
  
  /**
   * 执行体逻辑.
   *
   * @param key 订单信息 订单编号^电话号码
   */
  public void executive(String key) {
    
	  try {
			System.out.println("监听到:过期订单:" + key);
			String phoneNo = null;
			String orderId = null;

			// A '^' at index 0 fails here, rejecting an empty order id; "A1^555" yields A1 and
			// 555.
			if (key.indexOf("^") > 0) {
				String[] keyArr = key.split("\\^");
				// "A1^" yields one element, since split drops trailing empty strings.
				if (keyArr.length > 1) {
					orderId = keyArr[0];
					phoneNo = keyArr[1];
				}
			}

			if (orderId == null || phoneNo == null) {
				System.out.println("无法解析出订单编号和电话号码.错误的key:" + key);

			} else {
				// 取消订单
				orderRentalService.cancelOrder(phoneNo, orderId, RtOrderEntity.RentalOrderStatus.TIMEOUT.getCode());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	
  }
  
  
}
