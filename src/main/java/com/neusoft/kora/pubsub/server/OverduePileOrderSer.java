package com.neusoft.kora.pubsub.server;

import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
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
  @Autowired
  private RtOrderChargeDao rtOrderChargeDao;
  
  /**
   * 执行体逻辑.
   */
  public void executive(String key) {
    
	  try {
			System.out.println("监听到:key" + key);

			// The key is the pile's sedevId: its waiting order is cancelled. Any exception is printed
			// and swallowed, never rethrown.
			RtOrderChargeEntity order = rtOrderChargeDao.getByElePileIdAndOrderStatus(
					eleOrderService.findChargingPile(key).getId(),
					RtOrderChargeEntity.ChargeOrderStatus.WAIT_FOR_CHARGE.getCode());
			eleOrderService.cancelOrder(order.getId().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
	
  }
}
