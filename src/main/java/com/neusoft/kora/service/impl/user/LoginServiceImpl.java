/*
 * Looks up the user record for login by phone number through the user DAO.
 */
package com.neusoft.kora.service.impl.user;

import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.service.LoginService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户登录
 */
@Service
public class LoginServiceImpl implements LoginService {

    @Autowired
    private RtUserDao rtUserDao;

    @Override
    public RtUserEntity get(String phoneNo, String password) throws Exception {
        // Only the phone number is passed to the lookup; the password argument is not used here.
        return rtUserDao.getByUsername(phoneNo);
    }
}
