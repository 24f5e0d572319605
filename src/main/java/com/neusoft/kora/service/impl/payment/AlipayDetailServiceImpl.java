/*
 * Records payment notifications as RtPaymentDetailEntity rows through PaymentDetailDao, inside a
 * Spring transaction. The map-based insert derives the order number, the paying user and a status
 * flag from the notification fields. The user comes from the recharge record with that order
 * number, resolved through the userInfoService inherited from BaseService. The entity-based insert
 * only stamps the creation time. Both inserts report success as an insert count above zero, and
 * the remaining methods read or update a detail row by id.
 */
package com.neusoft.kora.service.impl.payment;

import com.neusoft.kora.common.BaseService;
import com.neusoft.kora.dao.alipay.PaymentDetailDao;
import com.neusoft.kora.dao.recharge.RtRechargeDao;
import com.neusoft.kora.domain.entity.RtPaymentDetailEntity;
import com.neusoft.kora.domain.entity.RtRechargeEntity;
import com.neusoft.kora.service.AlipayDetailService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 支付宝支付记录Service实现类
 *
 */
@Transactional
@Service
public class AlipayDetailServiceImpl extends BaseService implements AlipayDetailService{

    @Autowired
    private PaymentDetailDao paymentDetailDao;

    @Autowired
    private RtRechargeDao rtRechargeDao;

    private static final Logger logger = LoggerFactory.getLogger(AlipayDetailServiceImpl.class);
    /**
     *  插入支付宝支付返回信息
     */
    @Override
    public boolean insertAlipayDetail(Map<String, String> alipayParamMap) throws Exception {

        logger.info("insertAlipayDetail function start");

        RtPaymentDetailEntity alipayDetail = new RtPaymentDetailEntity();

        // 商户网站唯一订单号
        BigInteger outTradeNo = new BigInteger(alipayParamMap.get("out_trade_no"));
        // 用户id：该充值订单的用户（不是充值订单时为空）
        RtRechargeEntity recharge = rtRechargeDao.get(outTradeNo.toString());
        // The lookup key is the number as re-rendered by BigInteger, so "00123" is searched as
        // "123". A missing recharge leaves userId null instead of failing.
        BigInteger userId = recharge != null ? userInfoService.getUser(recharge.getUserName()).getUserId() : null;
        // 总金额
        BigDecimal totalFee = new BigDecimal(alipayParamMap.get("total_fee"));

        // userId may be null at this point and then prints as "null".
        logger.info("outTradeNo ,userId, totalFee" + outTradeNo + "  " + userId + "  "+ totalFee);

        alipayDetail.setOrderId(outTradeNo);
        alipayDetail.setUserId(userId);
        alipayDetail.setOrderType(alipayParamMap.get("payment_type"));
        alipayDetail.setPaymentType(alipayParamMap.get("payment_type"));
        alipayDetail.setTradeNo(alipayParamMap.get("trade_no"));

        /*
            交易状态
            只有是TRADE_SUCCESS的时候，才是支付成功，其他时候都是不成功。
          */

        logger.debug("trade_status" + alipayParamMap.get("trade_status"));

        // Every trade_status other than TRADE_SUCCESS is stored as "2", including a missing one.
        // Only TRADE_SUCCESS becomes "1".
        String status = "2";
        // Putting the constant first keeps an absent trade_status from causing a
        // NullPointerException.
        if("TRADE_SUCCESS".equals(alipayParamMap.get("trade_status"))){
            status = "1";
        }
        alipayDetail.setTradeStatus(status);

        // buyer_id is the only buyer field copied from the notification; the method reads no other
        // buyer entries from the map.
        alipayDetail.setBuyerId(alipayParamMap.get("buyer_id"));
        alipayDetail.setTradeTotalFee(totalFee);
        // The creation time is the server clock at insert, not a time taken from the notification.
        alipayDetail.setTradeCtime(new Date());

        // A false result means the insert reported zero rows. DAO exceptions are printed and then
        // rethrown, so the caller still sees the failure.
        boolean result = false;
        try {
            // 插入数据库
            int cnt = paymentDetailDao.insert(alipayDetail);

            if(cnt > 0){
                result = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return result;
    }

    /**
     *  插入支付
     */
    @Override
    public boolean insertAlipayDetail(RtPaymentDetailEntity alipayDetail) throws Exception {

        logger.info("insertAlipayDetail function start");

        // Overwrites any creation time the caller set, so the stored time is always the insert
        // time.
        alipayDetail.setTradeCtime(new Date());

        boolean result = false;
        try {
            // 插入数据库
            int cnt = paymentDetailDao.insert(alipayDetail);

            if(cnt > 0){
                result = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return result;
    }

    @Override
    public RtPaymentDetailEntity getPaymentDetail(String paymentId) {
        // Returns whatever the DAO finds for the id, with no extra checks.
        return paymentDetailDao.get(paymentId);
    }

    @Override
    public int updatePaymentDetail(RtPaymentDetailEntity rtPaymentDetailEntity) {
        // Returns the DAO's count unchanged.
        return paymentDetailDao.update(rtPaymentDetailEntity);
    }

}
