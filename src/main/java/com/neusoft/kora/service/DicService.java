package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.SysDictEntity;

import java.util.List;

/**
 * 
 * @ClassName: DicService
 *
 */
public interface DicService {

	/**
	 * 
	 * FuncName: getDicList<br>
	 * Description: 获取字典<br>
	 *
	 * @return
	 *
	 */
	public List<SysDictEntity> getDicList() throws Exception;
}
