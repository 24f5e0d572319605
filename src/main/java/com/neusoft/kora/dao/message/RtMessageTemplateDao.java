/*
 * Mapper for RtMessageTemplateEntity with one query that lists templates and takes no arguments.
 */
package com.neusoft.kora.dao.message;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtMessageTemplateEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 消息模板DAO接口
 */
@Repository
public interface RtMessageTemplateDao extends BaseDao<RtMessageTemplateEntity> {

	/**
	 * Unlike most listings here, this one declares no checked exception.
	 */
	List<RtMessageTemplateEntity> find();

}
