/*
 * Turns the parameter map of a payment notification into an AlipayEntity and stores it through
 * AlipayDao. The paying user is found from the phone number sent back in the body parameter.
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.utils.CommonUtil;
import com.neusoft.kora.dao.alipay.AlipayDao;
import com.neusoft.kora.dao.user.UserDao;
import com.neusoft.kora.domain.entity.AlipayEntity;
import com.neusoft.kora.service.AlipayDetailService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付宝信息Service点实现类
 */
@Service
public class AlipayDetailServiceImpl implements AlipayDetailService{

    @Autowired
    private AlipayDao alipayDao;

    @Autowired
    private UserDao userDao;

    /**
     * 新增支付信息
     * @param alipayParamMap 支付返回参数
     * @return  true为成功， false为失败
     */
    @Override
    public boolean insertAlipayDetail(Map<String, String> alipayParamMap) throws Exception {
        AlipayEntity alipayDetail = new AlipayEntity();
        // The order number must be a decimal integer string; an absent or non-numeric value throws
        // before anything is stored.
        BigInteger outTradeNo = new BigInteger(alipayParamMap.get("out_trade_no"));
        // 用户id：回传参数body为用户手机号
        BigInteger userId = userDao.getUser(alipayParamMap.get("body")).getUserId();
        BigDecimal totalFee = new BigDecimal(alipayParamMap.get("total_fee"));
        alipayDetail.setOrderId(outTradeNo);
        alipayDetail.setUserId(userId);
        alipayDetail.setTradeNo(alipayParamMap.get("trade_no"));
        // payment_type is parsed as an int, so an absent or non-numeric value throws
        // NumberFormatException here.
        alipayDetail.setPaymentType(Integer.parseInt(alipayParamMap.get("payment_type")));
        alipayDetail.setTradeStatus(alipayParamMap.get("trade_status"));
        alipayDetail.setBuyerId(alipayParamMap.get("buyer_id"));
        alipayDetail.setBuyerEmail(alipayParamMap.get("buyer_email"));
        alipayDetail.setTotalFee(totalFee);
        // Each of the four timestamps comes from its own getTimestamp call, so they can differ by
        // the time that passes between calls.
        alipayDetail.setAlipayCtime(CommonUtil.getTimestamp());
        alipayDetail.setAlipayUtime(CommonUtil.getTimestamp());
        alipayDetail.setCtime(CommonUtil.getTimestamp());
        alipayDetail.setUtime(CommonUtil.getTimestamp());
        return alipayDao.insertAlipayDetail(alipayDetail);
    }
}
