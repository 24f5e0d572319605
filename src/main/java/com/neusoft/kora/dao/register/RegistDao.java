/*
 * MyBatis mapper that stores a new user at registration.
 */
package com.neusoft.kora.dao.register;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.UserEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface RegistDao extends BaseDao<UserEntity> {

    /**
     * True only when the insert changes at least one row.
     */
    boolean regist(UserEntity user);
}
