/*
 * Carries out vehicle control for rental orders. doUnlocking runs a booked order's unlock sequence
 * across the cache, charging pile, order and vehicle services. doLocking and doKlaxon each post
 * one command code to a remote control endpoint through sendCommand. A 200 reply has its event id
 * stored in Redis for later lookup.
 */
package com.neusoft.kora.service.impl.vehicle;

import com.neusoft.kora.common.dic.EnumUtils;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.http.Http;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.redis.Redis;
import com.neusoft.kora.service.ElePileChargingService;
import com.neusoft.kora.service.OrderRentalService;
import com.neusoft.kora.service.VehicleControlService;
import com.neusoft.kora.service.VehicleService;
import com.neusoft.kora.utils.KoraAppPropertyUtil;

import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a transaction, so the unlock steps below commit or fail together.
 */
@Transactional
@Service
public class VehicleControlServiceImpl implements VehicleControlService {
    /**
     * Moves the order to waiting-return during doUnlocking, after the cache entries are cleared.
     */
    @Autowired
    @Qualifier("orderRentalServiceImpl")
    private OrderRentalService orderRentalService;
    @Autowired
    @Qualifier("koraCacheKeyType")
    protected KoraCache koraCache;
    @Autowired
    @Qualifier("vehicleServiceImpl")
    private VehicleService vehicleService;
    @Autowired
    @Qualifier("elePileChargingServiceImpl")
    private ElePileChargingService elePileChargingService;
    /**
     * Wired from the same koraCacheKeyType bean as koraCache, but sendCommand uses it with plain
     * string keys instead of CacheKey objects.
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    private Redis redisService;
    /**
     * Carries the command posts in sendCommand. Each call's result is a status code plus a string
     * body.
     */
    @Autowired
    @Qualifier("koraHttp")
    private Http<HttpMsg<String>> http;

    /**
     * 预约中的订单解锁车辆
     */
    @Override
    public void doUnlocking(RtOrderEntity rtOrderEntity) throws Exception {
        // Only booked orders are unlocked. Any other status makes this call do nothing.
        if (rtOrderEntity.getOrderStatus() == RtOrderEntity.RentalOrderStatus.BOOKED.getCode()) {
            // 1.取消自动取消订单的Task
            removeCancelTask(rtOrderEntity.getOrderId() + "^" + rtOrderEntity.getRtUserEntity().getUserName());

            // 2.删除APP预约解锁缓存(CD02+设备id)
            this.koraCache.del(new CacheKey(CacheKey.Type.CD02, rtOrderEntity.getRtVehicleEntity().getEvdevId()));

            // 6.更新充电桩状态为可用(P02记录删除前读取车辆所在的电桩)
            elePileChargingService.updateElePileStatusToAvailable(rtOrderEntity.getRtVehicleEntity().getEvdevId());

            // 3.删除APP预约开锁缓存(P02+Evdevid)
            this.koraCache.del(new CacheKey(CacheKey.Type.P02, rtOrderEntity.getRtVehicleEntity().getEvdevId()));

            // 4.更改订单状态为（等待还车）
            orderRentalService.updateOrderStatusToWaitingReturn(rtOrderEntity);

            // 5.车辆解锁 车辆状态变为行驶中
            vehicleService.updateStatusToDriving(rtOrderEntity.getRtVehicleEntity());
        }
    }

    @Override
    public void doLocking(RtOrderEntity rtOrderEntity) {
        // Returns nothing to the caller. Whether the command was accepted is known only from the
        // Redis entries sendCommand may write.
        sendCommand(rtOrderEntity, EnumUtils.ClockCommand.OFF_LOCK);
    }

    @Override
    public void doKlaxon(RtOrderEntity rtOrderEntity) {
        sendCommand(rtOrderEntity, EnumUtils.ClockCommand.SOUND);
    }

    /**
     * 向车辆控制服务发送指令(车辆vin、指令code)，按返回的事件id保存指令和订单id，回执(AckListenerImpl)按事件id读取
     */
    private void sendCommand(RtOrderEntity rtOrderEntity, EnumUtils.ClockCommand command) {
        // The request body holds two fields: the vehicle VIN and the command code as a decimal
        // string.
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("vin", rtOrderEntity.getRtVehicleEntity().getVin());
        paraMap.put("command", String.valueOf(command.getCode()));
        // The endpoint is read from the vehicle_Control property on every call, not cached in a
        // field.
        String url = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.vehicle_Control);
        // Posts the map as JSON with the proxy turned off for this request.
        HttpMsg<String> httpMsg = http.needProxy(false).postJson(url, paraMap);
        // Any status other than 200 is dropped without an exception or a cache write, so the
        // caller cannot tell a failed send apart.
        if (httpMsg.getStatusCode() == 200) {
            // json-lib's getString throws a JSONException if the reply body has no eventId field.
            String eventId = JSONObject.fromObject(httpMsg.getBody()).getString("eventId");
            // Two keys are written per event. For eventId "E7" they are "E7", holding the command
            // code, and "orderIdE7", holding the order id.
            redisService.set(eventId, String.valueOf(command.getCode()));
            redisService.set("orderId" + eventId, rtOrderEntity.getOrderId().toString());
        }
    }

    /**
     * 取消未开锁时自动取消订单的计时任务
     */
    private void removeCancelTask(String orderIdAndPhoneNo) {
        // R01+订单编号^用户手机
        CacheKey key = new CacheKey(CacheKey.Type.R01, orderIdAndPhoneNo);
        // taskKey taskId
        String taskKey = koraCache.get(key);
        // The R01 entry is deleted even when it holds no task key.
        koraCache.del(key);
        // The R01 value is the cache key of the timed cancel task. Deleting that entry too drops
        // the task. A null value means there is no task to remove.
        if (taskKey != null) {
            koraCache.del(new CacheKey(taskKey));
        }
    }
}
