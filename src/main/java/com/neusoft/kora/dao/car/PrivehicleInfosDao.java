/*
 * Repository for PrivehicleInfos that adds one lookup by evdevId to BaseDao; that lookup declares
 * a checked Exception, which callers must handle.
 */
package com.neusoft.kora.dao.car;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.PrivehicleInfos;

import org.springframework.stereotype.Repository;

/**
 * 车信息DAO接口
 */
@Repository
public interface PrivehicleInfosDao extends BaseDao<PrivehicleInfos> {
	public PrivehicleInfos getByEvdevId(String evdevId) throws Exception;
}
