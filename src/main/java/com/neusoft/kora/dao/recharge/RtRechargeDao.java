/*
 * Mapper for RtRechargeEntity that adds a list filtered by user name, refund flag and status, and
 * a lookup by trade number.
 */
package com.neusoft.kora.dao.recharge;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtRechargeEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RtRechargeDao extends BaseDao<RtRechargeEntity> {

	/**
	 * refundFlag and rechargeStatus are boxed Integers, so null can be passed through to the
	 * query.
	 */
	List<RtRechargeEntity> findByUserNameAndRefundFlagAndRechargeStatus(
            @Param(value = "userName") String userName,
            @Param(value = "refundFlag") Integer refundFlag,
            @Param(value = "rechargeStatus") Integer rechargeStatus) throws Exception;

	public RtRechargeEntity getByTradeNo(@Param(value = "tradeNo") String tradeNo) throws Exception;
}
