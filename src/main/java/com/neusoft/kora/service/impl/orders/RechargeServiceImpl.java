/*
 * Manages recharge orders keyed by phone number: finding a pending one that is not refunded,
 * creating a new one, soft-deleting an old one and moving a status from not recharged to
 * recharging. Every step reads or writes through RtRechargeDao.
 */
package com.neusoft.kora.service.impl.orders;

import com.neusoft.kora.dao.recharge.RtRechargeDao;
import com.neusoft.kora.domain.entity.BaseEntity;
import com.neusoft.kora.domain.entity.RtRechargeEntity;
import com.neusoft.kora.service.RechargeService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 充值订单Service实现类。<br/>
 *
 */
@Transactional
@Service
public class RechargeServiceImpl implements RechargeService {

    @Autowired
    private RtRechargeDao rechargeDao;

    @Override
    public RtRechargeEntity getRecharge(String phoneNo) throws Exception {

        int noRechargeStatus = RtRechargeEntity.RechargeStatus.NO_RECHARG.getCode();
        int rechargingStatus = RtRechargeEntity.RechargeStatus.RECHARGING.getCode();
        // The two status codes are added into one value, which is the only status argument given
        // to the DAO query.
        int status = noRechargeStatus + rechargingStatus ;
        List<RtRechargeEntity> recharges = rechargeDao.findByUserNameAndRefundFlagAndRechargeStatus(phoneNo,
                RtRechargeEntity.RefundFlag.NO_REFUND.getCode(), status);

        // Returns the first match in the order the DAO gives; an empty or null result gives null.
        if (recharges != null && !recharges.isEmpty()) {
            return recharges.get(0);
        }

        return null;
    }

    @Override
    public RtRechargeEntity createReChargeOrder(String phoneNo, BigDecimal rechargeAmount)
            throws Exception{

        // A new order starts as not recharged and not refunded, stamped with the current time.
        RtRechargeEntity recharge = new RtRechargeEntity();

        recharge.setUserName(phoneNo);
        recharge.setRechargeAmount(rechargeAmount);
        recharge.setRechargeStatus(RtRechargeEntity.RechargeStatus.NO_RECHARG);
        recharge.setRechargeTime(new Date());
        recharge.setRefundFlag(RtRechargeEntity.RefundFlag.NO_REFUND);

        // 插入数据库
        int count = rechargeDao.insert(recharge);

        // The entity is returned only if the insert reports at least one row; otherwise callers
        // get null.
        if (count > 0) {
            return recharge;
        }
        return null;
    }

    @Override
    public void delRechargeOldOrder(RtRechargeEntity rechargeOld) throws Exception {
        // Soft delete: the row is kept and only its delete flag is set before the update.
        rechargeOld.setDelFlag(BaseEntity.DelFlag.DELETE.getCodeStr());
        rechargeDao.update(rechargeOld);
    }

    @Override
    public boolean updateOrderStatus(String rechargeId) throws Exception{
        RtRechargeEntity recharge = rechargeDao.get(rechargeId);
        // Only a not-recharged order moves to recharging; any other status returns true with no
        // update, so repeated calls are harmless.
        if (RtRechargeEntity.RechargeStatus.NO_RECHARG.getCodeStr().equals(recharge.getRechargeStatus())) {
            recharge.setRechargeStatus(RtRechargeEntity.RechargeStatus.RECHARGING);
            return (rechargeDao.update(recharge) > 0);
        }
        return true;
    }
}
