/*
 * MyBatis mapper for refund-application rows. Beyond the inherited BaseDao operations, it returns
 * one row for a given batch number.
 */
package com.neusoft.kora.dao.refund;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtRefundEntity;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 退款申请表
 *
 */
@Repository
public interface RtRefundDao extends BaseDao<RtRefundEntity> {
    RtRefundEntity getByBatchNo(@Param("batchNo")String batchNo) throws Exception;
}
