package com.neusoft.kora.service.impl.vehicle;

import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.ElePileChargingService;
import com.neusoft.kora.service.OrderRentalService;
import com.neusoft.kora.service.VehicleControlService;
import com.neusoft.kora.service.VehicleService;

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
     * 预约中的订单解锁车辆
     */
    @Override
    public void doUnlocking(RtOrderEntity rtOrderEntity) throws Exception {
        // Only booked orders are unlocked. Any other status makes this call do nothing.
        if (rtOrderEntity.getOrderStatus() == RtOrderEntity.RentalOrderStatus.BOOKED.getCode()) {
            // 1.取消自动取消订单的Task
            removeCancelTask(rtOrderEntity.getOrderId() + "^" + rtOrderEntity.getRtUserEntity().getUserName());

            // 2.删除APP预约解锁缓存(CD02+设备id)
            this.koraCache.del(new CacheKey("CD02", rtOrderEntity.getRtVehicleEntity().getEvdevId()));

            // 3.删除APP预约开锁缓存(P02+Evdevid)
            this.koraCache.del(new CacheKey(CacheKey.Type.P02, rtOrderEntity.getRtVehicleEntity().getEvdevId()));

            // 4.更改订单状态为（等待还车）
            orderRentalService.updateOrderStatusToWaitingReturn(rtOrderEntity);

            // 5.车辆解锁 车辆状态变为行驶中
            vehicleService.updateStatusToDriving(rtOrderEntity.getRtVehicleEntity());
            
            // 6.更新充电桩状态为可用
            elePileChargingService.updateElePileStatusToAvailable(rtOrderEntity.getRtVehicleEntity().getEvdevId());
        }
    }

    @Override
    public void doLocking(RtOrderEntity rtOrderEntity) {}

    @Override
    public void doKlaxon(RtOrderEntity rtOrderEntity) {}

    /**
     * 取消未开锁时自动取消订单的计时任务
     */
    private void removeCancelTask(String phoneNo) {
        // R01+订单编号^用户手机
        CacheKey key = new CacheKey(CacheKey.Type.R01, phoneNo);
        // taskKey taskId
        String taskKey = (String) koraCache.get(key);
        // The R01 entry is deleted even when it holds no task key.
        koraCache.del(key);
        // The R01 value is the cache key of the timed cancel task. Deleting that entry too drops
        // the task. A null value means there is no task to remove.
        if (taskKey != null) {
            koraCache.del(new CacheKey(taskKey));
        }
    }
}
