/*
 * Writes payment-related person records through PersonDetailDao. One path inserts a record from a
 * map of typed values, another updates balance and payer fields from a map of string fields, and a
 * third marks a user's refund as in progress. Both write paths stamp the payment creation and
 * update times with the current timestamp.
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.dic.EnumUtils;
import com.neusoft.kora.common.utils.CommonUtil;
import com.neusoft.kora.dao.persondetail.PersonDetailDao;
import com.neusoft.kora.domain.entity.PersonDetailEntity;
import com.neusoft.kora.service.PersonDetailService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PersonDetailServiceImpl implements PersonDetailService {
	@Autowired
	private PersonDetailDao personDetailDao;

	/**
	 * Each map value is cast directly, so userId must be a BigInteger and payType and refund
	 * Integers, or a ClassCastException is thrown. A missing key just leaves that field null.
	 */
	@Override
	public boolean insertPersonDetail(Map<String, Object> personParamMap)
			throws Exception {
		PersonDetailEntity personDetail = new PersonDetailEntity();
		personDetail.setUserId((BigInteger) personParamMap.get("userId"));
		personDetail.setUserName((String) personParamMap.get("userName"));
		personDetail.setPayType((Integer) personParamMap.get("payType"));
		personDetail.setRefund((Integer) personParamMap.get("refund"));
		personDetail.setBuyerId((String) personParamMap.get("buyerId"));
		personDetail.setBuyerEmail((String) personParamMap.get("buyerEmail"));
		personDetail.setAlipayCtime(CommonUtil.getTimestamp());
		personDetail.setAlipayUtime(CommonUtil.getTimestamp());
		return personDetailDao.insertSelective(personDetail);
	}

	/**
	 * Returns false when no record exists for phoneNo. Otherwise it sets the refund status to
	 * REFUNDING, passing the record's stored payment creation time and creation time to the DAO.
	 */
	@Override
	public boolean applyForRefund(String phoneNo) {
		boolean result = false;
		PersonDetailEntity personDetail = personDetailDao.getPersonDetail(phoneNo);
		if(personDetail==null){
			return result;
		}
		result = personDetailDao.applyForRefund(phoneNo, EnumUtils.Refund.REFUNDING.getCode(), personDetail.getAlipayCtime(), personDetail.getCtime());
		return result;
	}
	
	/**
	 * Reads string fields from the map. "body" carries the phone number, stored as userName, and
	 * "total_fee" becomes the balance. A missing or non-numeric total_fee or payment_type throws
	 * NumberFormatException (or NullPointerException) before the DAO is called.
	 */
	@Override
	public boolean updatePersonDetail(Map<String,String> personParamMap)throws Exception{
		PersonDetailEntity personDetail = new PersonDetailEntity();
		BigDecimal balan=new BigDecimal(personParamMap.get("total_fee"));
		String phoneNo = personParamMap.get("body");
		personDetail.setUserName(phoneNo);
		personDetail.setPayType(Integer.parseInt(personParamMap.get("payment_type")));
        personDetail.setBuyerId(personParamMap.get("buyer_id"));
        personDetail.setBuyerEmail(personParamMap.get("buyer_email"));
        personDetail.setBalance(balan);
        personDetail.setAlipayCtime(CommonUtil.getTimestamp());
        personDetail.setAlipayUtime(CommonUtil.getTimestamp());
        return personDetailDao.updatePersonDetail(personDetail);
	}
}
