/*
 * User data access that adds a lookup by login name and lists role strings for a user id.
 */
package com.neusoft.kora.dao.account;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.entity.account.User;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface UserDao extends BaseDao<User> {

    User findByLoginName(String loginName);

    List<String> findRoleByUserId(String userId);
}
