/*
 * Tracks a charging session between a charging pile (sedevId) and a vehicle (evdevId) by keeping
 * three stores in step: a database row per session, the pile's status row, and a cached ChargeInfo
 * per pile. authorize opens a session. It inserts a row with zero meter readings, marks the pile
 * unavailable, caches a not-charging ChargeInfo and caches the vehicle-to-pile binding under a P02
 * key. receiveInfo then merges each pile report into the cached ChargeInfo, and the first report
 * sets the session's start meter and start time. chargeStopped closes one session by its id, and
 * reset closes every still-open row of a pile and drops its P01 cache entry. receiveInfo and
 * chargeStopped throw DataNotExistException when no ChargeInfo is cached for the pile, so they
 * rely on authorize having run first.
 */
package com.neusoft.kora.service.impl.pile;

import com.neusoft.kora.dao.car.PrivehicleInfosDao;
import com.neusoft.kora.dao.car.RtVehicleDao;
import com.neusoft.kora.dao.epile.ElePileChargingDao;
import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.BaseEntity;
import com.neusoft.kora.domain.entity.ElePileChargingEntity;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.domain.entity.PrivehicleInfos;
import com.neusoft.kora.domain.entity.RtVehicleEntity;
import com.neusoft.kora.domain.entity.RtVehicleRealtimeEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.ElePileChargingService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.utils.ChargeInfoUtil;
import com.neusoft.kora.utils.SessionIdUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 电桩充电关系service实现
 *
 */
@Service
@Transactional
public class ElePileChargingServiceImpl implements ElePileChargingService {

    @Autowired
    private ElePileChargingDao pileChargingDao;

    @Autowired
    private ElePileDao elePileDao;

    @Autowired
    private RtVehicleDao rtVehicleDao;

    @Autowired
    private PrivehicleInfosDao privehicleInfosDao;

    /**
     * Used directly for the P02 vehicle-to-pile binding and for deleting P01 entries, while
     * ChargeInfo itself is read and written through chargeInfoUtil.
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    private KoraCache koraCache;

    @Autowired
    private ChargeInfoUtil chargeInfoUtil;

    private static Logger logger = LoggerFactory.getLogger(ElePileChargingServiceImpl.class);

    /**
     * Returns the new session id after four steps in this order: the database row, the pile
     * status, the cached ChargeInfo, and then the P02 binding.
     */
    @Override
    public String authorize(String sedevId, String evdevId) throws Exception {

        logger.info("service:ElePileChargingServiceImpl.authorize" + "关系认证开始");

        // 生成会话Id
        String sessionId = SessionIdUtil.createSessionId(SessionIdUtil.ChargeType.CHARGE_PILE);

        // 存入mysql租赁充电信息表
        savePileCharging(sessionId, sedevId, evdevId);

        // 更新mysql电桩信息表充电状态
        updatePileStatus(sedevId, ElePileEntity.ElePileStatus.UNAVAILABLE, null);

        // 往cache中存入充电信息

        ChargeInfo chargeInfo = new ChargeInfo();
        chargeInfo.setEvdevId(evdevId);
        chargeInfo.setSessionId(sessionId);
        // The status stays NO_CHARGING until the pile's first report arrives through receiveInfo.
        chargeInfo.setChargingStatus(ChargeInfo.ChargingStatus.NO_CHARGING);
        chargeInfo.setTime(new Date());
        // The cached user is the rental vehicle's vno, so this path expects evdevId to resolve to
        // a rental vehicle record.
        chargeInfo.setUser(rtVehicleDao.getByEvdevId(evdevId).getVno());
        chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
        // 存入evdevId与sedevId的对应关系到cache
        saveEvdevIdCache(evdevId, sedevId);
        logger.info("service:ElePileChargingServiceImpl.authorize" + "关系认证结束");
        return sessionId;
    }

    /**
     * Merges one pile report into the cached ChargeInfo and returns true when it completes.
     */
    @Override
    public boolean receiveInfo(String sedevId, String evdevId, String chargingStatus,
            String soc, String meterNow, String sessionId, String power) throws Exception {

        logger.info("service:ElePileChargingServiceImpl.receiveInfo" + "接收消息开始");

        // 获取订单充电信息
        ChargeInfo chargeInfo = chargeInfoUtil.getChargeInfo(sedevId);
        if (chargeInfo == null) {
            throw new DataNotExistException(DataNotExistException.ORDER_Charge_Info_NOT_FOUND);
        }
        // 从缓存中获取电表读数
        String meterCache = chargeInfo.getMeterNow();
        // 从缓存中获取soc
        String socCache = chargeInfo.getSoc();

        // The stored reading is chosen by chargeInfoUtil.getValueForSave from the cached and the
        // reported values, and soc goes through the same rule below.
        String meterForSave = chargeInfoUtil.getValueForSave(meterCache, meterNow);

        // 如果未设置充电表显示初始值，则此时为充电表显示初始值
        logger.info("cache中电表读数meterCache:" + meterCache);
        logger.info("\"meterCache\"的值 不存在更新mysql(电表初始读数)");
        // An empty cached meter reading marks the first report of the session, because authorize
        // does not set it. Only then are the start meter and start time written, to both the
        // session row and the cache. The row takes the raw meterNow, parsed as a BigDecimal, while
        // the cache takes meterForSave.
        if (StringUtils.isEmpty(meterCache)) {
            // 更新租赁充电信息表电桩初始充电量和开始充电时间
            ElePileChargingEntity pileCharging = getPileCharging(sessionId);
            pileCharging.setMeterStart(new BigDecimal(meterNow));
            pileCharging.setChargingStime(new Date());
            updatePileCharging(pileCharging);
            // 设置给cache电表显示初始值
            chargeInfo.setStartChargingMeter(meterForSave);

            // 设置开始充电时间，以ms
            chargeInfo.setStartChargingDate(new Date().getTime());
        }
        // These fields are overwritten on every report, so the cache always reflects the latest
        // status, meter, soc and power.
        chargeInfo.setChargingStatus(chargingStatus);
        chargeInfo.setMeterNow(meterForSave);

        chargeInfo.setSoc(chargeInfoUtil.getValueForSave(socCache, soc));
        // 充电功率
        chargeInfo.setPower(power);
        chargeInfo.setTime(new Date());
        // 更新cache电桩透传数据
        chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
        logger.info("service:ElePileChargingServiceImpl.receiveInfo" + "接收消息结束");
        return true;
    }

    @Override
    public boolean reset(String sedevId, ChargeInfo chargeInfo) throws Exception {
        logger.info("service:ElePileChargingServiceImpl.reset" + "重置开始");

        // 通过电桩产品id获取租赁充电信息
        List<ElePileChargingEntity> pileChargings = findPileChargingBySedevId(sedevId);
        // 更新mysql租赁充电信息表
        logger.info("更新mysql");
        if (pileChargings != null && !pileChargings.isEmpty()) {
            // This is parsed once and shared by all rows. chargeInfo is read only when open rows
            // exist.
            BigDecimal meter = new BigDecimal(chargeInfo.getMeterNow());
            for (ElePileChargingEntity pileCharging : pileChargings) {
                pileCharging.setMeterEnd(meter);
                pileCharging.setChargingEtime(new Date());
                if (pileCharging.getMeterStart() == null
                        || pileCharging.getMeterStart().compareTo(BigDecimal.ZERO) == 0) {
                    logger.info("脏数据处理:起始读数，结束读数置相同，并删除");
                    pileCharging.setMeterStart(meter);
                    pileCharging.setChargingStime(new Date());
                    pileCharging.setDelFlag(BaseEntity.DelFlag.DELETE);
                }
                updatePileCharging(pileCharging);
            }

            // The status returns to AVAILABLE and the fault is cleared only when at least one open
            // row was found.
            updatePileStatus(sedevId, ElePileEntity.ElePileStatus.AVAILABLE, ElePileEntity.ElePileFaultType.NO_FAULT);
        }
        // 电桩透传数据的删除(充电)
        logger.info("删除充电cache:P01#" + sedevId);
        // This is deleted whether or not any open row was found.
        koraCache.del(new CacheKey(CacheKey.Type.P01, sedevId));

        logger.info("service:ElePileChargingServiceImpl.reset" + "重置结束");
        return true;
    }

    @Override
    public boolean chargeStopped(String sedevId, String evdevId, String meterNow, String sessionId)
            throws Exception {

        logger.info("service:ElePileChargingServiceImpl.chargeStopped" + "结束充电开始");

        // 获取订单充电信息
        ChargeInfo chargeInfo = chargeInfoUtil.getChargeInfo(sedevId);
        if (chargeInfo == null) {
            throw new DataNotExistException(DataNotExistException.ORDER_Charge_Info_NOT_FOUND);
        }
        // An empty evdevId falls back to the one cached at authorize. getVehicleStatusByEvdevId
        // would throw on an empty id.
        if (StringUtils.isEmpty(evdevId)) {
            evdevId = chargeInfo.getEvdevId();
        }

        String meterForSave = chargeInfoUtil.getValueForSave(chargeInfo.getMeterNow(), meterNow);

        // 更新mysql租赁充电信息表
        logger.info("更新mysql");
        ElePileChargingEntity pileCharging = getPileCharging(sessionId);

        // 终度数
        BigDecimal meterEnd = new BigDecimal(meterForSave);
        pileCharging.setMeterEnd(meterEnd);
        pileCharging.setChargingEtime(new Date());

        updatePileCharging(pileCharging);
        updatePileStatus(sedevId, ElePileEntity.ElePileStatus.AVAILABLE, null);

        // 删除cache中车和桩的绑定关系
        logger.info("车辆租用中(行驶)删除cache中车和桩的绑定关系P02#" + evdevId);
        // 获取车辆状态
        Integer vehicleStatus = getVehicleStatusByEvdevId(evdevId);
        // 车辆行驶中时删除绑定关系
        if (RtVehicleRealtimeEntity.VehicleStatus.DRIVING.getCode() == vehicleStatus) {
            koraCache.del(new CacheKey(CacheKey.Type.P02, evdevId));
        }

        chargeInfo.setMeterNow(meterForSave);
        chargeInfo.setChargingStatus(ChargeInfo.ChargingStatus.NO_CHARGING);
        chargeInfo.setTime(new Date());

        chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
        logger.info("service:ElePileChargingServiceImpl.chargeStopped" + "结束充电结束");

        return true;
    }

    @Override
    public String checkSedevIdAndEvdevId(String sedevId, String evdevId) throws Exception {

        logger.info("验证服务器上是否存在电桩产品ID和车辆设备ID");
        ElePileEntity pile = elePileDao.getBySedevId(sedevId);
        if (pile == null) {
            throw new DataNotExistException(DataNotExistException.EvdevID_Ele_Pile_Not_Find);
        }

        // 租赁车
        RtVehicleEntity vehicle = rtVehicleDao.getByEvdevId(evdevId);
        if (vehicle != null) {
            logger.info("租赁车");
            return "";
        }

        // 私家车
        PrivehicleInfos privehicleInfos = privehicleInfosDao.getByEvdevId(evdevId);
        if (privehicleInfos != null) {
            logger.info("私家车");
            return privehicleInfos.getUser();
        }

        throw new DataNotExistException(DataNotExistException.EvdevID_Vehicle_NOT_FOUND);
    }

    /**
     * 保存evdevId、sedevId到cache
     *
     * @param evdevId 车子的evdevId
     * @param sedevId 桩的sedevId
     */
    private void saveEvdevIdCache(String evdevId, String sedevId) {

        logger.info("evdevId(车辆设备ID)对应sedevId(电桩产品ID)存入cache:P02#" + evdevId + ":" + sedevId);

        // The P02 key maps a vehicle to its pile. chargeStopped deletes it for driving vehicles,
        // and updateElePileStatusToAvailable reads it.
        koraCache.setObject(new CacheKey(CacheKey.Type.P02, evdevId), sedevId);

    }

    /**
     * 通过车辆设备Id获取车辆状态
     *
     * @param evdevId
     *            车辆设备Id
     * @return 车辆状态
     */
    private Integer getVehicleStatusByEvdevId(String evdevId) throws Exception {

        logger.info("通过车辆设备Id获取车辆状态");

        Integer vehicleStatus = null;

        if (!StringUtils.isEmpty(evdevId)) {
            RtVehicleEntity rtVehicleEntity = rtVehicleDao.getByEvdevId(evdevId);

            RtVehicleRealtimeEntity rtVehicleRealtimeEntity =
                    rtVehicleEntity.getRtVehicleRealtimeEntity();
            vehicleStatus = rtVehicleRealtimeEntity.getVehicleStatus();
        } else {
            throw new KoraServerException();
        }
        return vehicleStatus;
    }

    /**
     * 更新电桩信息表 充电状态,电桩故障
     *
     * @param sedevId
     *            电桩产品ID
     * @param status
     *            充电状态
     * @param faultType
     *            故障原因
     */
    private void updatePileStatus(String sedevId, ElePileEntity.ElePileStatus status,
            ElePileEntity.ElePileFaultType faultType) throws Exception {

        logger.info("更新mysql电桩信息表充电状态");

        ElePileEntity pile = elePileDao.getBySedevId(sedevId);
        pile.setStatus(status);
        if (faultType != null) {
            pile.setFaultType(faultType);
        }

        elePileDao.update(pile);

        logger.info(status.toString() + "存入数据库中");
    }

    /**
     * 存入mysql 租赁充电信息表
     *
     * @param sessionId
     *            充电id
     * @param sedevId
     *            电桩产品ID
     * @param evdevId
     *            车辆设备ID
     */
    private void savePileCharging(String sessionId, String sedevId, String evdevId)
            throws Exception {

        logger.info("存入mysql租赁充电信息表");

        ElePileChargingEntity pileCharging = new ElePileChargingEntity();
        pileCharging.setSessionId(sessionId);

        ElePileEntity pile = elePileDao.getBySedevId(sedevId);
        pileCharging.setElePileEntity(pile);

        RtVehicleEntity vehicle = rtVehicleDao.getByEvdevId(evdevId);
        pileCharging.setRtVehicleEntity(vehicle);

        // 初始充电表读数
        pileCharging.setMeterStart(BigDecimal.ZERO);
        // 开始充电时间
        pileCharging.setChargingStime(null);
        // 结束充电表读数
        pileCharging.setMeterEnd(BigDecimal.ZERO);
        // 结束充电时间
        pileCharging.setChargingEtime(null);

        pileChargingDao.insert(pileCharging);

        logger.info(pileCharging.toString() + "存入数据库中");
    }

    /**
     * 更新mysql 租赁充电信息表
     *
     * @param elePileCharging
     *            租赁充电实体
     */
    private void updatePileCharging(ElePileChargingEntity elePileCharging) {

        logger.info("更新mysql租赁充电表");

        pileChargingDao.update(elePileCharging);
    }

    /**
     * 通过会话Id（主键）获取租赁充电实体
     *
     * @param sessionId 会话Id
     * @return 租赁充电实体
     */
    private ElePileChargingEntity getPileCharging(String sessionId) throws Exception {

        logger.info("通过会话Id（主键）获取租赁充电实体");

        return pileChargingDao.get(sessionId);
    }

    /**
     * 通过电桩产品ID获取结束读数为0的租赁充电实体
     *
     * @param sedevId 电桩id
     * @return 租赁充电实体
     */
    private List<ElePileChargingEntity> findPileChargingBySedevId(String sedevId) throws Exception {

        logger.info("通过会话Id（主键）获取租赁充电实体");
        BigInteger elePileId = elePileDao.getBySedevId(sedevId).getId();
        return pileChargingDao.findByElePileIdAndMeterEnd(elePileId, BigDecimal.ZERO);
    }

    /**
     * 将车辆绑定的电桩状态修改为可用
     */
    @Override
    public void updateElePileStatusToAvailable(String evdevId) throws Exception {
        CacheKey cacheKey = new CacheKey(CacheKey.Type.P02, evdevId);
        String sedevId = koraCache.getObject(cacheKey);
        ElePileEntity elePileEntity = elePileDao.getBySedevId(sedevId);
        if (null != elePileEntity) {
            elePileEntity.setStatus(ElePileEntity.ElePileStatus.AVAILABLE);
            elePileDao.update(elePileEntity);
        }
    }

}
