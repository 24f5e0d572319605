/*
 * Declares how payment detail records are saved, fetched by payment id and updated; both insert
 * forms report success as a boolean and may throw.
 */
package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtPaymentDetailEntity;

import java.util.Map;

public interface AlipayDetailService {
	
	/**
	 * Takes the record as plain string key-value pairs instead of an entity.
	 */
	public boolean insertAlipayDetail(Map<String, String> params) throws Exception;
	
	public boolean insertAlipayDetail(RtPaymentDetailEntity entity) throws Exception;
	
	/**
	 * Looked up by payment id (primary key).
	 */
	public RtPaymentDetailEntity getPaymentDetail(String paymentId);
	
	public int updatePaymentDetail(RtPaymentDetailEntity rtPaymentDetailEntity);
}
