package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtHelpCenterEntity;

import java.util.List;

/**
 * 
 * @ClassName: HelpService
 *
 */
public interface HelpService {

	/**
	 * 
	 * FuncName: getAll<br>
	 * Description: 列表获取<br>
	 *
	 * @return
	 * @throws Exception
	 *
	 */
	public List<RtHelpCenterEntity> getAll() throws Exception;

	/**
	 * 
	 * FuncName: getTreaty <br>
	 * Description: 获取协议 <br>
	 *
	 * @return
	 * @throws Exception
	 *
	 */
	public RtHelpCenterEntity getTreaty() throws Exception;
}
