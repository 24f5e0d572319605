/*
 * Spring repository for RtBillingTemplateEntity that adds no methods to those inherited from
 * BaseDao.
 */
package com.neusoft.kora.dao.order;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtBillingTemplateEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface RtBillingTemplatelDao extends BaseDao<RtBillingTemplateEntity> {
}
