package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.ElePileEntity;

/**
 * 
 * @ClassName: ElePileService
 * @Description: 充电桩
 *
 */
public interface ElePileService {

	/**
	 * 
	 * FuncName: reportProblem <br>
	 * Description: 桩故障上报 <br>
	 * 
	 * @param sedevId
	 * @param problemType
	 * @throws Exception
	 *
	 */
	public void reportProblem(String sedevId, Integer problemType) throws Exception;

	
	/**
	 * 
	 * FuncName: getBySedevId<br>
	 * Description: 根据sedevId获取ElePileEntity<br>
	 *
	 * @param sedevId
	 * @throws Exception
	 *
	 */
    public ElePileEntity getBySedevId(String sedevId)  throws Exception;
}
