package com.neusoft.kora.dao.service;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.entity.service.UserEntity;

import org.springframework.stereotype.Repository;

/**
 * Service DAO
 */
@Repository
public interface RegistDao extends BaseDao<UserEntity> {

    /**
     * regist user
     * @param user
     * @return regist comlete
     */
    boolean regist(UserEntity user);

    /**
     * find user
     * @param user
     * @return userEntity
     */
    UserEntity findUserByPhone(UserEntity user);
}
