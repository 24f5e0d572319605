/*
 * Stops charging on the pile whose product id is the key, calling the charging service with fixed
 * other arguments and printing, not rethrowing, any exception.
 */
package com.neusoft.kora.pubsub.server;

import com.neusoft.kora.service.ElePrivateChargingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 过期结束充电.
 */
@Service
public class OverdueChargeSer{
	
		  @Autowired
		  private ElePrivateChargingService chargingService;
		
		  
		  /**
		   * 执行体逻辑.
		   *
		   * @param key 电桩产品id
		   */
		  public void executive(String key) {
		    
			  try {
					System.out.println("监听到:过期结束充电:" + key);
					String sedevId = key;
					// Both a null and an empty key are only logged, never sent to the service.
					if (!StringUtils.isEmpty(sedevId)) {
						// 停止充电
						chargingService.chargeStopped(sedevId, "", "0", "");
					} else {
						System.out.println("无法解析出电桩产品Id.错误的key:" + key);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	

		   }

}
