/*
 * Spring repository for RtDiscountEntity that adds no methods to those inherited from BaseDao.
 */
package com.neusoft.kora.dao.discount;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtDiscountEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface RtDiscountDao extends BaseDao<RtDiscountEntity> {
}
