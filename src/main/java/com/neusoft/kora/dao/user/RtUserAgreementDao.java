package com.neusoft.kora.dao.user;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtUserAgreementEntity;

import org.springframework.stereotype.Repository;

/**
 * 用户注册协议表
 */
@Repository
public interface RtUserAgreementDao extends BaseDao<RtUserAgreementEntity>{

    /**
     * 取得最新有效的协议内容
     * @return
     */
    RtUserAgreementEntity getIsuse();
}
