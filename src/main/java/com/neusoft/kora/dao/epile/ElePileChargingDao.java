/*
 * Mapper for ElePileChargingEntity that adds one filtered list query to BaseDao, with its
 * arguments bound by their @Param names. The pile id is a BigInteger and the meter reading a
 * BigDecimal, so the reading reaches the query as an exact decimal rather than a floating-point
 * value.
 */
package com.neusoft.kora.dao.epile;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.ElePileChargingEntity;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ElePileChargingDao extends BaseDao<ElePileChargingEntity> {

    /**
     * 根据充电桩系统ID查询结束度数大于等于一定度数的订单信息
     * @param elePileId
     * @param meterEnd
     * @return
     */
    List<ElePileChargingEntity> findByElePileIdAndMeterEnd(
            @Param(value = "elePileId") BigInteger elePileId,
            @Param(value = "meterEnd") BigDecimal meterEnd) throws Exception;
}
