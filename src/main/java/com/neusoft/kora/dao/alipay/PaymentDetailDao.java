/*
 * Spring repository for RtPaymentDetailEntity that adds no methods to those inherited from
 * BaseDao.
 */
package com.neusoft.kora.dao.alipay;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtPaymentDetailEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface PaymentDetailDao extends BaseDao<RtPaymentDetailEntity> {

}
