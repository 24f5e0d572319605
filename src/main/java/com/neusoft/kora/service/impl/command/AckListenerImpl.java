/*
 * Handles acknowledgements for vehicle control commands, where each JSON receipt carries a result,
 * a VIN and an event id. The command sent earlier is read back from Redis under that event id.
 * Result "0" records the matching success code under the VIN key and, for a lock command on a
 * booked order, hands the order to the vehicle control service. Result "1" records the failure
 * code, and any other result changes nothing. Failures inside the lookup and update step are
 * printed and rethrown wrapped in KoraServerException with the raw receipt.
 */
package com.neusoft.kora.service.impl.command;

import com.alibaba.fastjson.JSONObject;
import com.kora.push.message.AckListener;
import com.neusoft.kora.common.dic.EnumUtils;
import com.neusoft.kora.common.dic.MsgCommonEnum;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.redis.Redis;
import com.neusoft.kora.service.OrderRentalService;
import com.neusoft.kora.service.VehicleControlService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 车辆控制指令回执监听
 *
 */
@Service
@Transactional
public class AckListenerImpl implements AckListener {

    @Autowired
    private OrderRentalService orderRentalService;
    @Autowired
    private VehicleControlService vehicleControlService;
    @Autowired
    @Qualifier("koraCacheKeyType")
    Redis redisService;

    @Override
    public void onAck(String resultAck) {
    	//1.解析回执消息，结果保存到Redis
		JSONObject joMap = JSONObject.parseObject(resultAck);
		// Parsing and these casts sit outside the try block, so malformed JSON or non-string
		// fields throw without the KoraServerException wrapping.
		String callBackResult = (String)joMap.get("result");
		String callBackVin = (String)joMap.get("vin");
		String callBackEventId = (String)joMap.get("eventId");
		// A missing event key makes parseInt fail and a missing result makes the equals call fail;
		// both end up in the catch below.
		try {
            // 根据事件id取redis里面保存的控制指令
			int clockCommand = Integer.parseInt(redisService.get(callBackEventId));
            //  通过回调函数返回的结果code变更redis的key对应的结果值
			if(callBackResult.equals("0")){
            	commandSuccess(clockCommand,callBackVin);
				//指令成功时更新订单和车辆的状态
				updateOrdersAndPositionStatus(clockCommand,callBackEventId);
            }else if(callBackResult.equals("1")){
            	commandFail(clockCommand,callBackVin);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 回执处理失败（事件id不存在、无结果、订单不存在等）：回滚并报告
            throw new KoraServerException("回执处理失败:" + resultAck, e);
        }
    }

    /**
     * 指令回调成功，设置redis返回值
     * @param clockCommand
     * @param vin
     * @throws Exception
     */
    private void commandSuccess(int clockCommand, String vin)throws Exception{
    	// Only the three known commands write a value, and any other command code leaves the VIN
    	// key untouched. The value written overwrites whatever the key held before.
    	if (clockCommand == EnumUtils.ClockCommand.ON_LOCK.getCode()) {
            redisService.set(vin, String.valueOf(MsgCommonEnum.ON_LOCK_SUCCESS.getCode()));
        }else if(clockCommand == EnumUtils.ClockCommand.OFF_LOCK.getCode()) {
            redisService.set(vin, String.valueOf(MsgCommonEnum.OFF_LOCK_SUCCESS.getCode()));
        }else if (clockCommand == EnumUtils.ClockCommand.SOUND.getCode()) {
            redisService.set(vin, String.valueOf(MsgCommonEnum.SOUND_SUCCESS.getCode()));
        }
    }
    /**
     * 指令回调失败，设置redis返回值
     * @param clockCommand
     * @param vin
     * @throws Exception
     */
    private void commandFail(int clockCommand, String vin)throws Exception{
    	// Mirrors commandSuccess with the failure codes, matching on the same three commands.
    	if (clockCommand == EnumUtils.ClockCommand.ON_LOCK.getCode()) {
            redisService.set(vin, String.valueOf(MsgCommonEnum.ON_LOCK_FAIL.getCode()));
        }else if(clockCommand == EnumUtils.ClockCommand.OFF_LOCK.getCode()) {
            redisService.set(vin, String.valueOf(MsgCommonEnum.OFF_LOCK_FAIL.getCode()));
        }else if (clockCommand == EnumUtils.ClockCommand.SOUND.getCode()) {
            redisService.set(vin, String.valueOf(MsgCommonEnum.SOUND_FAIL.getCode()));
        }
    }

    /**
     * 若用户前定的车生成订单，车辆状态变为出租，出车状态查询
     * @throws Exception
     */
    private void updateOrdersAndPositionStatus(int clockCommand,String eventId) throws Exception{
    	// The order id is stored under "orderId" followed by the event id; for example, event id
    	// E1 gives the key orderIdE1.
    	String orderId = redisService.get("orderId" + eventId);
    	RtOrderEntity order = orderRentalService.getOrder(orderId);
    	// A null order throws here, and onAck wraps that like any other failure.
    	int orderStatus = order.getOrderStatus();
    	// 订单为预约状态并且为上锁指令时，更新订单和车位状态
    	if( orderStatus == RtOrderEntity.RentalOrderStatus.BOOKED.getCode() && clockCommand == EnumUtils.ClockCommand.ON_LOCK.getCode()){
    		// This call is reached only when the order is still BOOKED and the acknowledged
    		// command was ON_LOCK; every other combination leaves the order and vehicle unchanged.
    		vehicleControlService.doUnlocking(order);
    	}
    }
}
