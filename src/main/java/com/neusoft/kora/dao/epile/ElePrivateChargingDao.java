/*
 * Mapper for ElePrivateChargingEntity that adds three queries: a list by pile id filtered on meter
 * end, a new session id fetched from the database, and the latest record for a phone number.
 */
package com.neusoft.kora.dao.epile;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.ElePrivateChargingEntity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ElePrivateChargingDao extends BaseDao<ElePrivateChargingEntity> {

    /**
     * 根据充电桩系统ID查询结束度数大于等于一定度数的订单信息
     * @param elePileId
     * @param meterEnd
     * @return
     */
    List<ElePrivateChargingEntity> findByElePileIdAndMeterEnd(
            @Param(value = "elePileId") BigInteger elePileId,
            @Param(value = "meterEnd") BigDecimal meterEnd) throws Exception;
    /**
     * Takes no arguments, so the returned id comes entirely from its statement; unlike the list
     * query, it declares no checked exception.
     */
    String getNewSessionId();

    /**
     * 通过手机号得到最新订单
     * @param phoneNo
     * @return
     */
    ElePrivateChargingEntity getLastByPhoneNo(
            @Param(value = "phoneNo") String phoneNo);
}
