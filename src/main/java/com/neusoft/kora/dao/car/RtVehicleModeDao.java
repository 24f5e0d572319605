/*
 * Spring repository for RtVehicleModeEntity with no methods beyond those from BaseDao.
 */
package com.neusoft.kora.dao.car;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtVehicleModeEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface RtVehicleModeDao extends BaseDao<RtVehicleModeEntity> {

}
