/*
 * Repository for SysDictEntity rows with a full listing and three single-row lookups that take no
 * arguments.
 */
package com.neusoft.kora.dao.dic;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.SysDictEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysDictDao extends BaseDao<SysDictEntity> {
	/**
	 * 查询所有字典项
	 * @return
	 */
	public List<SysDictEntity> find() throws Exception;

    /**
     * 获取充电桩接口系统字典
     * @return
     */
    public SysDictEntity getInterface();

    /**
     * 获取充电桩类型系统字典
     * @return
     */
    public SysDictEntity getElePileType();

	/**
	 * Takes no arguments, so whatever type and value it matches are fixed inside its query.
	 */
	public SysDictEntity getByTypeAndValue();

}
