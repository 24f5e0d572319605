/*
 * Spring repository for ElePileTypeEntity with no methods beyond those it inherits from BaseDao.
 */
package com.neusoft.kora.dao.epile;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.ElePileTypeEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface ElePileTypeDao extends BaseDao<ElePileTypeEntity> {

}
