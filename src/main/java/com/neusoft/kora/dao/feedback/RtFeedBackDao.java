package com.neusoft.kora.dao.feedback;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtFeedBackEntity;

import org.springframework.stereotype.Repository;

/**
 * 意见反馈表DAO接口
 */
@Repository
public interface RtFeedBackDao extends BaseDao<RtFeedBackEntity> {
}
