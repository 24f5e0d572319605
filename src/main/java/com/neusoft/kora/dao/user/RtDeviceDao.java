/*
 * MyBatis mapper for driver device rows, adding a fetch by username and an update keyed by user
 * id.
 */
package com.neusoft.kora.dao.user;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtDeviceEntity;

import org.springframework.stereotype.Repository;

/**
 * 司机设备信息表dao
 *
 */
@Repository
public interface RtDeviceDao extends BaseDao<RtDeviceEntity> {
    public RtDeviceEntity getByUsername(String username);
    /**
     * Returns the number of rows updated, so 0 means no row matched.
     */
    int updateByUserId(RtDeviceEntity rtDeviceEntity);
}
