/*
 * Mapper for RtMessageEntity that adds a paged list of the messages for one uid.
 */
package com.neusoft.kora.dao.message;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtMessageEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 消息DAO接口
 */
@Repository
public interface RtMessageDao extends BaseDao<RtMessageEntity> {

	List<RtMessageEntity> findByUidInPage(
            @Param(value = "uid") String uid,
            @Param(value = "curNum") int curNum,
            @Param(value = "records") int records) throws Exception;

}
