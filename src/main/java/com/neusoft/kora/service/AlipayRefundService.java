package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtRefundEntity;

public interface AlipayRefundService {
	
	public RtRefundEntity getByBatchNo(String batchNo) throws Exception;
	
	/**
	 * The refund result details are passed as a String, separate from the refund entity.
	 */
	public boolean refundSave(RtRefundEntity refund, String resultDetails) throws Exception;
}
