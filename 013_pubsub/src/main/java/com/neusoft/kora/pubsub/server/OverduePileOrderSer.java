package com.neusoft.kora.pubsub.server;

import com.neusoft.kora.service.EleOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 取消订单.
 */
@Service
public class OverduePileOrderSer {
	
  
  @Autowired
  private EleOrderService eleOrderService;
  
  /**
   * 执行体逻辑.
   */
  public void executive(String key) {
    
	  try {
			System.out.println("监听到:key" + key);

			// The key is passed through unchanged; any exception is printed and swallowed, never
			// rethrown.
			eleOrderService.cancelOrder(key);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	
  }
}
