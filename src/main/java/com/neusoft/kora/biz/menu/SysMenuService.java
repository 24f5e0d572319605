package com.neusoft.kora.biz.menu;

import com.neusoft.kora.dao.menu.SysMenuDao;
import com.neusoft.kora.entity.menu.SysMenu;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * menu biz service
 */
@Component
@Transactional
public class SysMenuService {
	@Autowired
	private SysMenuDao menuDao;

	/**
	 * 獲取最頂層菜單
	 * 
	 * @return menuList
	 */
	public List<SysMenu> getTopMenu() {
		// Parent id 0 selects top-level items. This method and getAllMenu pass 1 as the second
		// argument, while getMenuTree passes 0.
		return menuDao.getMenuListByParentId(0, 1);
	}

	/**
	 * 獲取所有系統菜單樹
	 * 
	 * @return menuTree
	 */
	public List<SysMenu> getMenuTree() {
		List<SysMenu> menuTree = new ArrayList<SysMenu>();
		// 獲取所有父菜單
		List<SysMenu> menuParents = menuDao.getMenuListByParentId(0, 0);
		for (SysMenu menuParent : menuParents) {
			// 獲取子菜單
			int parentId = menuParent.getId();
			// One query per top item fills only two levels, so children of children are not loaded
			// here.
			List<SysMenu> menuChilds = menuDao.getMenuListByParentId(parentId, 0);
			menuParent.setChildMenu(menuChilds);
			// 添加到菜單樹
			menuTree.add(menuParent);
		}
		return menuTree;
	}

	/**
	 * 獲取所有系統菜單
	 * 
	 * @return menuTree
	 */
	public List<SysMenu> getAllMenu() {
		List<SysMenu> menuTree = new ArrayList<SysMenu>();
		// 獲取所有父菜單
		List<SysMenu> menuParents = menuDao.getMenuListByParentId(0, 1);
		for (SysMenu menuParent : menuParents) {
			// 獲取子菜單
			int parentId = menuParent.getId();
			List<SysMenu> menuChilds = menuDao.getMenuListByParentId(parentId, 1);
			menuParent.setChildMenu(menuChilds);
			// 添加到菜單樹
			menuTree.add(menuParent);
		}
		return menuTree;
	}

	/**
	 * 菜單新增
	 */
	public int save(SysMenu menu) {
		int id = 0;
		try {
			menuDao.save(menu);
			// Must follow save so the id read is the new row's. If save or this read throws, 0 is
			// returned instead of an id and the save is rolled back.
			id = menuDao.getLastID();
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
		}
		return id;
	}

	/**
	 * 菜單更新
	 */
	public int update(SysMenu menu) {
		int flag = 0;
		try {
			menuDao.update(menu);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike save, 0 here means success and 1 means the update threw.
			flag = 1;
		}
		return flag;
	}

	/**
	 * 菜單刪除
	 */
	public int delete(int id) {
		int flag = 0;
		try {
			menuDao.delete(id);
		} catch (Exception e) {
			e.printStackTrace();
			flag = 1;
		}
		return flag;
	}
}
