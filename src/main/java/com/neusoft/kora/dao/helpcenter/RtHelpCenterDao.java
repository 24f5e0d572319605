/*
 * Mapper for RtHelpCenterEntity with a type listing that takes no arguments and a lookup of the
 * latest entry; unlike its neighbours, it carries no @Repository annotation.
 */
package com.neusoft.kora.dao.helpcenter;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtHelpCenterEntity;

import java.util.List;

public interface RtHelpCenterDao extends BaseDao<RtHelpCenterEntity> {

    List<RtHelpCenterEntity> findByType() throws Exception;

    RtHelpCenterEntity getLatest() throws Exception;
}
