package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.ElePileEntity;

import java.util.List;

/**
 * 
 * @ClassName: PileListService
 * @Description: 充电桩列表
 *
 */
public interface PileListService {

	/**
	 * 
	 * FuncName: findUsableCountInBranch <br>
	 * Description: 根据分店查找充电列表 <br>
	 * 
	 * @param shopId
	 * @param pageNo
	 *            页数
	 * @param pageSize
	 *            条目数
	 * @return
	 *
	 */
	public List<ElePileEntity> findUsableCountInBranch(String shopId, int pageNo, int pageSize) throws Exception;
}
