package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtRefundEntity;

public interface AlipayRefundService {
	
	public RtRefundEntity getByBatchNo(String batchNo) throws Exception;
	
	/**
	 * The amount is passed as a String, separate from the refund entity.
	 */
	public boolean refundSave(RtRefundEntity refund, String amount) throws Exception;
}
