/*
 * Holds a row of the system menu table and its children. Top-level entries have parentId 0, and
 * visible is 1 for shown menus and 0 for hidden ones. These are the fields that
 * SysMenuDao.getMenuListByParentId filters on. childMenu is not a column and stays null until the
 * children are loaded.
 */
package com.neusoft.kora.entity.menu;

import java.io.Serializable;
import java.util.List;

/**
 * 系統菜單 (table sys_menu)
 */
public class SysMenu implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An int here, while account.Menu reads the same table with a String id.
	 */
	private int id;
	private String name;
	private String url;
	/** 0 for a top-level menu */
	private int parentId;
	/**
	 * Primitive, so an unset sort value reads as 0.
	 */
	private int sort;
	/** 1: shown, 0: hidden */
	private int visible;
	/** 子菜單, filled by SysMenuService (not a column) */
	private List<SysMenu> childMenu;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getVisible() {
		return visible;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}

	public List<SysMenu> getChildMenu() {
		return childMenu;
	}

	public void setChildMenu(List<SysMenu> childMenu) {
		this.childMenu = childMenu;
	}
}
