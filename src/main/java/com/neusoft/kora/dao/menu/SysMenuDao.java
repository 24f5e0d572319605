package com.neusoft.kora.dao.menu;

import com.neusoft.kora.entity.menu.SysMenu;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * menu DAO (table sys_menu)
 */
@Repository
public interface SysMenuDao {

	/**
	 * 按父菜單獲取菜單
	 * 
	 * @param parentId 0 for the top level
	 * @param visibleOnly 1: only the menus shown (visible = 1); 0: all menus
	 */
	List<SysMenu> getMenuListByParentId(@Param("parentId") int parentId, @Param("visibleOnly") int visibleOnly);

	int save(SysMenu menu);

	int update(SysMenu menu);

	int delete(int id);

	/**
	 * id of the row the last save inserted, on the same connection
	 */
	int getLastID();
}
