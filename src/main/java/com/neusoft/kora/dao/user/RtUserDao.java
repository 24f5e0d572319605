/*
 * MyBatis mapper for user rows: single-row fetches by username or ID-card number, plus a bulk
 * reset that takes no arguments.
 */
package com.neusoft.kora.dao.user;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtUserEntity;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 用户信息表dao
 * 
 */
@Repository
public interface RtUserDao extends BaseDao<RtUserEntity> {

    RtUserEntity getByUsername(@Param("userName") String username);
    RtUserEntity getByIdCardNumber(@Param("idCardNumber") String idCardNumber);
    /**
     * 更新注销、黑名单预约车辆限制属性0
     */
    void updateCancelToZero();
}
