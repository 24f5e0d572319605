/*
 * Serves vehicle lookups, paged lists of berthed vehicles, deposit checks, fault reports and
 * status changes, reading entities through three DAOs and charge data from the cache. For the
 * paged list and getChargeInfo, a cached C05 entry keyed by the vehicle's VIN supplies the current
 * soc, which in the list overrides the stored power and a derived remaining mileage. Status and
 * fault updates treat an update count below one as failure and throw KoraServerException. Only the
 * booking path locks the row before checking the current status.
 */
package com.neusoft.kora.service.impl.vehicle;

import com.neusoft.kora.dao.car.RtVehicleDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.dao.vehiclepositionstatus.RtVehicleRealtimeDao;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.domain.entity.RtVehicleEntity;
import com.neusoft.kora.domain.entity.RtVehicleRealtimeEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.VehicleService;
import com.neusoft.kora.service.exception.DataNotExistException;

import java.math.BigDecimal;
import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class VehicleServiceImpl implements VehicleService {

    @Autowired
    private RtVehicleDao rtVehicleDao;

    @Autowired
    private RtUserDao rtUserDao;

    @Autowired
    private RtVehicleRealtimeDao rtVehicleRealtimeDao;

    @Autowired
    @Qualifier("koraCacheKeyType")
    private KoraCache koraCache;

    private static Logger logger = LoggerFactory.getLogger(VehicleServiceImpl.class);

    @Override
    public RtVehicleEntity getVehicleByOrderId(String orderId) throws Exception {
        return rtVehicleDao.getByOrderId(orderId);
    }

    @Override
    public List<RtVehicleEntity> getVehicleList(String branchId, int curPage, int showRecords) throws Exception {
        // Converts a 1-based page number into a row offset: curPage 3 with showRecords 10 gives st
        // 20, so the query returns rows 21 to 30.
        int st = (curPage - 1) * showRecords;
        // branchId is passed as the rental id, and only vehicles whose realtime status code is
        // BERTH are returned.
        List<RtVehicleEntity> datas = rtVehicleDao.findByRentalIdAndVehicleStatusInPage(branchId,
                RtVehicleRealtimeEntity.VehicleStatus.BERTH.getCode(), st, showRecords);
        for(RtVehicleEntity entity : datas){
            int maxMileage = entity.getRtVehicleModeEntity().getMaxMileage();
            // 从缓存中读取电量 soc 数据
            String info = koraCache.getObject(new CacheKey(CacheKey.Type.C05, String.valueOf(entity.getVin())));
            // Without a cached entry the entity keeps the power and mileage values loaded by the
            // DAO.
            if(null != info){
                JSONObject jsonData = JSONObject.fromObject(info);
                //根据电量soc 算出剩余里程数
                int soc = Integer.parseInt(jsonData.getString("soc"));
                // Multiplying before dividing keeps the integer result useful: maxMileage 300 and
                // soc 85 give 25500 / 100 = 255, whereas 85 / 100 would first truncate to 0.
                int leaveMileage = maxMileage*soc/100;
                //重新set一下
                entity.getRtVehicleRealtimeEntity().setPower(new BigDecimal(soc));
                entity.getRtVehicleRealtimeEntity().setVehicleMileage(leaveMileage);
            }
            
        }
        return datas;
    }

    /**
     * 根据ID获取车辆
     * 
     * @param vehicleId
     *            车辆ID
     * 
     * @return 对应车辆，找不到抛出异常
     * 
     * @throws Exception
     */
    @Override
    public RtVehicleEntity getVehicle(String vehicleId) throws Exception {
        // Unlike getVehicleByOrderId and getVehicleByEvdevId, which return whatever the DAO
        // yields, this lookup turns a missing vehicle into DataNotExistException with
        // Vehicle_NOT_FOUND.
        RtVehicleEntity rtVehicleEntity = rtVehicleDao.get(vehicleId);
        if (rtVehicleEntity == null) {
            throw new DataNotExistException(DataNotExistException.Vehicle_NOT_FOUND);
        }
        return rtVehicleEntity;
    }

    /**
     * 判断用户押金是否不足
     * 
     * @param vehicleEntity
     *            车辆vo
     * @param rtUserEntity
     *            用户实体
     * 
     * @return 押金不足时返回true
     *
     * @throws Exception
     */
    @Override
    public boolean hasNotEnoughDeposit(RtVehicleEntity vehicleEntity, RtUserEntity rtUserEntity) throws Exception {
        // 待支付用户押金需要支付的金额大于0即为不足
        return remainingDeposit(vehicleEntity, rtUserEntity).compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * 待支付押金额
     * 
     * @param vehicleEntity
     *            车辆实体
     * @param rtUserEntity
     *            用户实体
     * 
     * @return 返回 待支付用户押金需要支付的金额
     *
     * @throws Exception
     */
    @Override
    public BigDecimal remainingDeposit(RtVehicleEntity vehicleEntity, RtUserEntity rtUserEntity) throws Exception {
        BigDecimal userDeposit = rtUserEntity.getDeposit();
        BigDecimal deposit = vehicleEntity.getRtVehicleModeEntity().getDeposit();
        // Shortfall is the model's required deposit minus what the user holds: 2000 required and
        // 500 held gives 1500, which hasNotEnoughDeposit reports as insufficient; 3000 held gives
        // -1000, meaning no shortfall.
        return deposit.subtract(userDeposit);
    }

    /**
     * 更新车辆状态为（预约）
     * 
     * @param rtVehicleEntity
     *            车辆实体
     * 
     * @throws KoraServerException
     *             异常
     */
    @Override
    public void updateStatusToBooked(RtVehicleEntity rtVehicleEntity) throws KoraServerException {

        // 先加锁再判断车辆状态
        RtVehicleRealtimeEntity vehicle = this.rtVehicleRealtimeDao
                .getForUpdate(String.valueOf(rtVehicleEntity.getVehicleId()));

        // 车辆在泊时候进行预约
        if (vehicle.isBerth()) {
            // The prior status is saved in whereStatus before switching to BOOKED, so it records
            // the status the vehicle had at the moment of booking.
            vehicle.setWhereStatus(vehicle.getVehicleStatus());
            vehicle.setVehicleStatus(RtVehicleRealtimeEntity.VehicleStatus.BOOKED);
        }
        else {
            // 不在泊，抛出异常
            throw new KoraServerException();
        }

        int result = 0;

        // 更新加锁数据
        result = this.rtVehicleRealtimeDao.updateForUpdate(vehicle);

        // An update count below one means the locked row was not changed, and the booking is
        // rejected with KoraServerException.
        if (result < 1) {
            // 失败，抛出异常
            throw new KoraServerException();
        }

    }

    /**
     * 更新车辆状态为在泊
     * 
     * @param rtVehicleEntity
     *            车辆实体
     * 
     * @throws KoraServerException
     *             异常
     */
    @Override
    public void updateStatusToBerth(RtVehicleEntity rtVehicleEntity) throws KoraServerException {
        // Unlike booking, this reads without a row lock and sets BERTH whatever the current status
        // is, leaving whereStatus untouched.
        RtVehicleRealtimeEntity vehicle = this.rtVehicleRealtimeDao.get(String.valueOf(rtVehicleEntity.getVehicleId()));
        // 状态变为在泊
        vehicle.setVehicleStatus(RtVehicleRealtimeEntity.VehicleStatus.BERTH);
        int result = 0;
        // 更新不加锁数据
        result = this.rtVehicleRealtimeDao.update(vehicle);
        if (result < 1) {
            // 失败，抛出异常
            throw new KoraServerException();
        }
    }

    /**
     * 更新车辆状态为行驶中
     * 
     * @param rtVehicleEntity
     *            车辆实体
     * 
     * @throws KoraServerException
     *             异常
     */
    @Override
    public void updateStatusToDriving(RtVehicleEntity rtVehicleEntity) throws KoraServerException {
        // Same unlocked read-and-overwrite as updateStatusToBerth, setting DRIVING from any
        // current status.
        RtVehicleRealtimeEntity vehicle = this.rtVehicleRealtimeDao.get(String.valueOf(rtVehicleEntity.getVehicleId()));
        // 状态变为行驶中
        vehicle.setVehicleStatus(RtVehicleRealtimeEntity.VehicleStatus.DRIVING);

        int result = 0;
        // 更新不加锁数据
        result = this.rtVehicleRealtimeDao.update(vehicle);
        if (result < 1) {
            // 失败，抛出异常
            throw new KoraServerException();
        }
    }

    /**
     * 车辆故障通知
     * */
    @Override
    public void reportProblem(String evdevId, Integer errorId) throws Exception {
        // The lookup result is used directly, so a vehicle must exist for evdevId before errorId
        // is stored as its fault type.
        logger.info("service:VehicleServiceImpl.reportProblem车辆故障通知开始");
        // 车辆信息表
        RtVehicleEntity vehicle = this.rtVehicleDao.getByEvdevId(evdevId);
        // 更新故障状态
        vehicle.setFaultType(errorId);
        // The whole vehicle entity is written back, and a count below one is treated as failure.
        int result = this.rtVehicleDao.update(vehicle);
        if (result < 1) {
            // 失败，抛出异常
            throw new KoraServerException();
        }
        logger.info("service:VehicleServiceImpl.reportProblem车辆故障通知结束");
    }

    @Override
    public RtVehicleEntity getVehicleByEvdevId(String evdevId) throws Exception {
        // 车辆信息表
        return this.rtVehicleDao.getByEvdevId(evdevId);
    }

    @Override
    public JSONObject getChargeInfo(RtVehicleEntity vehicle) {

        // 从缓存中读取电量 soc 数据
        String info = koraCache.getObject(new CacheKey(CacheKey.Type.C05, vehicle.getVin()));
        // Returns the full cached C05 object rather than a derived mileage; the key uses the VIN
        // as is, while getVehicleList wraps it in String.valueOf.
        return JSONObject.fromObject(info);
    }
}
