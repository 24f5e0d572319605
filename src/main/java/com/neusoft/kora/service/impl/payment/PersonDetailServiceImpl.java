/*
 * Handles the two deposit changes for a user found by phone number: starting a refund and
 * crediting a recharge. applyForRefund updates the user, inserts a refund record and tags matching
 * recharges, while updatePersonDetail adds one recharge amount to the user's deposit and then
 * marks that recharge successful. Both work through the user, refund and recharge DAOs. The
 * class-level @Transactional runs each public method in a transaction.
 */
package com.neusoft.kora.service.impl.payment;

import com.neusoft.kora.dao.recharge.RtRechargeDao;
import com.neusoft.kora.dao.refund.RtRefundDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtRechargeEntity;
import com.neusoft.kora.domain.entity.RtRefundEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.service.PersonDetailService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.utils.UUIDGenerator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class PersonDetailServiceImpl implements PersonDetailService{

    @Autowired
    private RtUserDao rtUserDao;

    @Autowired
    private RtRefundDao rtRefundDao;

    @Autowired
    private RtRechargeDao rechargeDao;

    private static final Logger logger = LoggerFactory.getLogger(PersonDetailServiceImpl.class);

     /**
      * Starts a deposit refund. It marks the user REFUND_ING, records an AUDITING refund for the
      * full deposit, and stamps the user's successful, non-refunded recharges with the same new
      * batch number.
      */
     @Override
     public boolean applyForRefund(String phoneNo) throws Exception {

         RtUserEntity rtUserEntity = rtUserDao.getByUsername(phoneNo);

         if(rtUserEntity == null) {
             throw new DataNotExistException(DataNotExistException.USER_NOT_FOUND);
         }

         // 1、更新个人账户信息表 。更改押金退款状态。
         rtUserEntity.setRefundStatus(RtUserEntity.DepositRefundState.REFUND_ING.getCode());
         rtUserDao.update(rtUserEntity);

         // 2、创建退款记录。
         RtRefundEntity refund = new RtRefundEntity();
         // The refund gets a numeric UUID as its id, set here before the insert.
         refund.setId(UUIDGenerator.getNumberUUID());
         refund.setUserName(phoneNo);
         refund.setRefundStatus(RtRefundEntity.Refund.AUDITING);
         // 预计退款金额（全部退款）
         refund.setDeposit(rtUserEntity.getDeposit());
         // One batch number is generated and shared by the refund record and every recharge tagged
         // below, which links the refund to the recharges it covers.
         String batchNo = UUIDGenerator.getDateUUID();
         refund.setBatchNo(batchNo);
         refund.setApplyDate(new Date());
         rtRefundDao.insert(refund);

         // 3、充值表：更新退款标识，退款批次号.
         List<RtRechargeEntity> recharges = rechargeDao.findByUserNameAndRefundFlagAndRechargeStatus(phoneNo,
                 RtRechargeEntity.RefundFlag.NO_REFUND.getCode(),
                 RtRechargeEntity.RechargeStatus.RECHARGE_SUCCESS.getCode());

         // An empty list skips the loop, but the refund record and the user's refund status are
         // still written.
         for (RtRechargeEntity recharge : recharges) {
             recharge.setBatchNo(batchNo);
             rechargeDao.update(recharge);
         }

         // Always true when it returns; a missing user ends in DataNotExistException instead.
         return true;
        }

    /**
     * Credits one recharge to the user's deposit. It throws when the order is missing or belongs
     * to a different phone number. An order already marked RECHARGE_SUCCESS returns true without
     * adding again, so repeated calls are harmless.
     */
    @Override
    public boolean updatePersonDetail(String orderId, String phoneNo) throws Exception {
        logger.debug("updatePersonDetail begin");

        RtRechargeEntity order = rechargeDao.get(orderId);

        // The ownership check stops one user's phone number from crediting another user's recharge
        // order.
        if (order == null || !phoneNo.equals(order.getUserName())) {
            throw new DataNotExistException("充值订单不存在");
        }

        // 已充值成功的订单不再重复增加押金。
        if (RtRechargeEntity.RechargeStatus.RECHARGE_SUCCESS.getCodeStr().equals(order.getRechargeStatus())) {
            logger.debug("updatePersonDetail end");
            return true;
        }

        // Worked example: a deposit of 100 and a recharge of 50 become 150, and the user's refund
        // status is reset to WITHOUT_REQ.
        RtUserEntity personDetail = rtUserDao.getByUsername(phoneNo);

        // 充值金额。
        BigDecimal addFee = order.getRechargeAmount();

        // 获取用户押金。
        BigDecimal deposit = personDetail.getDeposit();

        // 给用户增加的押金。
        deposit  = deposit.add(addFee);

        // 更新用户信息表。
        personDetail.setDeposit(deposit);

        // 更新退款状态：无退款请求。
        personDetail.setRefundStatus(RtRefundEntity.Refund.WITHOUT_REQ);

        logger.debug(personDetail.toString());
        // 更新个人账户信息。
        rtUserDao.update(personDetail);

        // 更新订单表。
        order.setRechargeStatus(RtRechargeEntity.RechargeStatus.RECHARGE_SUCCESS);
        // The recharge is marked RECHARGE_SUCCESS only after the deposit update. A second call for
        // the same order then stops at the status check above and does not add the amount again.
        rechargeDao.update(order);

        logger.debug("updatePersonDetail end");
        return true;
    }

}
