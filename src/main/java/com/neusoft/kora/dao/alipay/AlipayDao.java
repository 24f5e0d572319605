package com.neusoft.kora.dao.alipay;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.AlipayEntity;

import org.springframework.stereotype.Repository;

/**
 * 押金退费接口处理类
 * 
 *
 */
@Repository
public interface AlipayDao extends BaseDao<AlipayEntity> {
	/**
	 * 存储alipay返回信息
	 * 
	 * @param alipayEntity
	 * @return
	 */
	public boolean insertAlipayDetail(AlipayEntity alipayEntity);
}
