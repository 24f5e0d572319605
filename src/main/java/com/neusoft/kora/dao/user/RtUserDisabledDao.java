/*
 * MyBatis mapper for driver disability rows, adding a single-row fetch by user id passed as a
 * BigInteger.
 */
package com.neusoft.kora.dao.user;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtUserDisabledEntity;

import java.math.BigInteger;

import org.springframework.stereotype.Repository;

/**
 * 司机伤残信息Dao
 *
 */
@Repository
public interface RtUserDisabledDao extends BaseDao<RtUserDisabledEntity> {
    RtUserDisabledEntity getByUserId(BigInteger userId);
}
