/*
 * Returns the agreement entity given by the DAO's getIsuse query, inside a Spring transaction.
 */
package com.neusoft.kora.service.impl.user;

import com.neusoft.kora.dao.user.RtUserAgreementDao;
import com.neusoft.kora.domain.entity.RtUserAgreementEntity;
import com.neusoft.kora.service.UserAgreementService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class UserAgreementServiceImpl implements UserAgreementService {

    @Autowired
    private RtUserAgreementDao rtUserAgreementDao;

    @Override
    public RtUserAgreementEntity getIsuse() throws Exception {
        // No filtering or null check happens here; whatever the DAO returns, including null,
        // reaches the caller.
        return rtUserAgreementDao.getIsuse();
    }

}
