/*
 * Spring repository interface built on BaseDao for User, adding one query whose results come back
 * as UserEntity objects.
 */
package com.neusoft.kora.dao.service;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.entity.account.User;
import com.neusoft.kora.entity.service.UserEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * user prepare visited DAO
 */
@Repository
public interface ClientUserDao extends BaseDao<User> {

    /**
     * Declared to throw a checked Exception, so each caller must catch or rethrow it.
     */
    List<UserEntity> getAllUser() throws Exception;
}
