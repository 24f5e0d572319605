/*
 * Menu data access that reuses the generic operations and adds a query returning menu-to-role
 * access mappings.
 */
package com.neusoft.kora.dao.account;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.entity.account.Menu;
import com.neusoft.kora.entity.account.MenuRoleMapping;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean.
 */
@Repository
public interface MenuDao extends BaseDao<Menu> {

    // 获取菜单与角色权限映射关系
    List<MenuRoleMapping> getAllowedAccessRole();
}
