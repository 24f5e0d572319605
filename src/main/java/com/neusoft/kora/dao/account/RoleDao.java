/*
 * Role data access exposing only the inherited generic get, insert, update and delete operations.
 */
package com.neusoft.kora.dao.account;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.entity.account.Role;

import org.springframework.stereotype.Repository;

@Repository
public interface RoleDao extends BaseDao<Role> {
}
