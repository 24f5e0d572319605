/*
 * Records a finished Alipay refund: it marks the refund record as successful, parses the refund
 * result details to flag each successfully refunded recharge and subtract its amount from the
 * user's deposit, then saves the user with the reduced deposit and a success refund status. Any
 * exception during these steps is replaced by an AlipayException.
 */
package com.neusoft.kora.service.impl.payment;

import com.neusoft.kora.dao.recharge.RtRechargeDao;
import com.neusoft.kora.dao.refund.RtRefundDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtRechargeEntity;
import com.neusoft.kora.domain.entity.RtRefundEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.service.AlipayRefundService;
import com.neusoft.kora.service.exception.payment.AlipayException;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 支付宝退款Service实现类。<br/>
 *
 */
@Service
@Transactional
public class AlipayRefundServiceImpl implements AlipayRefundService {

    @Autowired
    private RtRefundDao rtRefundDao;

    @Autowired
    private RtUserDao rtUserDao;

    @Autowired
    private RtRechargeDao rechargeDao ;

    private Logger logger = LoggerFactory.getLogger(AlipayRefundServiceImpl.class);

    @Override
    public RtRefundEntity getByBatchNo(String batchNo) throws Exception{
        return  rtRefundDao.getByBatchNo(batchNo);
    }

    @Override
    public boolean refundSave(RtRefundEntity refund,String resultDetails) throws Exception {
        // Any failure, whether from a DAO or from malformed details, is replaced by a new
        // AlipayException that does not carry the original exception.
        try {
            // 用户退款状态修改为退款成功
            refund.setRefundStatus(RtRefundEntity.Refund.REFUND_SUCCESS);
            refund.setRefundDate(new Date());
            rtRefundDao.update(refund);

            RtUserEntity user = rtUserDao.getByUsername(refund.getUserName());
            // 将用户押金、和 用户退款状态更新
            BigDecimal deposit = user.getDeposit();
            // The deposit is reduced only by the amounts of entries reported as SUCCESS.
            deposit = updateRechargeStatus(resultDetails, deposit);
            user.setDeposit(deposit);
            user.setRefundStatus(RtRefundEntity.Refund.REFUND_SUCCESS);
            rtUserDao.update(user);

            return true;
        }catch (Exception e) {
            throw new AlipayException();
        }
    }

    /**
     * 根据退款结果，判断，如果成功，则将对应的充值记录的退款标识记为：退款成功；
     * 和将真正退款金额从用户的 押金总额中扣除
     * @param resultDetails 退款结果明细
     * @param deposit 用户押金总额
     * @return 扣除退款金额后的押金总额
     */
    private BigDecimal updateRechargeStatus(String resultDetails, BigDecimal deposit) throws Exception {
        // Entries are separated by '#' and fields by '^', escaped because split takes a regex;
        // field 0 is the trade number, field 1 the amount, and the last field the result. For
        // example, "T1^100.00^SUCCESS#T2^50.00^FAIL" with a deposit of 300 flags T1 as refunded
        // and returns 200.
        String[] rechargeDetails = resultDetails.split("#");
        for (String rechargeDetail : rechargeDetails) {
            String[] refundDetail = rechargeDetail.split("\\^");
            String tradeNo = refundDetail [0];
            String rechargeAmount = refundDetail [1];
            String result = refundDetail [refundDetail.length - 1];
            // Entries with any other result leave both the recharge and the deposit unchanged.
            if ("SUCCESS".equals(result)) {
                logger.info(tradeNo +"交易状态成功");
                RtRechargeEntity recharge =  rechargeDao.getByTradeNo(tradeNo);
                recharge.setRefundFlag(RtRechargeEntity.RefundFlag.REFUNDED);
                rechargeDao.update(recharge);
                // The amount text is parsed as a BigDecimal, so a non-numeric field throws, and
                // refundSave turns that into an AlipayException.
                deposit = deposit.subtract(new BigDecimal(rechargeAmount));
            }
        }
        return deposit;
    }
}
