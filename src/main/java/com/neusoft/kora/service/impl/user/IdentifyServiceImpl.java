/*
 * Keeps SMS verification codes in KoraCache under V01 keys built from the phone number, and checks
 * user input against them. The first stored code wins: while a code is still cached,
 * saveIdentifyingCodeToRedis returns it and drops the new one, so repeated requests within the
 * code's lifetime reuse the same code.
 */
package com.neusoft.kora.service.impl.user;

import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.IdentifyService;
import com.neusoft.kora.service.exception.DataModifyException;
import com.neusoft.kora.utils.CommonConstant;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class IdentifyServiceImpl implements IdentifyService {

    @Autowired
    private RtUserDao rtUserDao;

    /** 缓存 */
    @Autowired
    @Qualifier("koraCacheKeyType")
    protected KoraCache koraCache;

    @Override
    public String saveIdentifyingCodeToRedis(String phoneNo, String code) throws Exception {
        try {
            String strcode = koraCache.get(new CacheKey(CacheKey.Type.V01, phoneNo));
            if(strcode != null) {
                return strcode;
            }
            koraCache.set(new CacheKey(CacheKey.Type.V01, phoneNo), code, CommonConstant.IDENTIFY_CODE_ALIVE_TIME);
            return code;
        } catch (Exception e) {
            // Any cache failure, whether from the read or the write, surfaces as
            // DataModifyException with Update_Error.
            throw new DataModifyException(DataModifyException.Update_Error);
        }
    }

    @Override
    public boolean isIdentifyingCodeError(String phoneNo, String inputCode) {
        // True means an error. The result is false only when a cached code exists and equals the
        // input exactly, so an expired code or a null input counts as wrong.
        String code = this.getUserIdentifyingCodeByRedis(phoneNo);
        if (code != null) {
            if (code.equals(inputCode)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取用户验证码
     * @param phoneNo 电话号
     * @return 验证码 code
     */
    private String getUserIdentifyingCodeByRedis(String phoneNo) {
        return koraCache.get(new CacheKey(CacheKey.Type.V01, phoneNo));
    }

}
