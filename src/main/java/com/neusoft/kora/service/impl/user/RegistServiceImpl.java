/*
 * Registers a new user in one transaction. It builds a user row with default audit, balance and
 * refund values, inserts it, and reads it back by phone number. It then inserts a device row
 * linked to that user and clears the phone's cached entry.
 */
package com.neusoft.kora.service.impl.user;

import com.neusoft.kora.dao.user.RtDeviceDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtDeviceEntity;
import com.neusoft.kora.domain.entity.RtRefundEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.RegistService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
/**
 * 注册用户
 */
public class RegistServiceImpl implements RegistService {
    @Autowired
    private RtUserDao rtUserDao;
    @Autowired
    private RtDeviceDao rtDeviceDao;
    /** 缓存 */
    @Autowired
    @Qualifier("koraCacheKeyType")
    protected KoraCache koraCache;

    /**
     * 用户注册
     */
    @Override
    public void regist(String phoneNo, String password) throws Exception {
        // 创建注册用户实体
        RtUserEntity rtUserEntity = new RtUserEntity();
        // 设置用户名 手机号
        rtUserEntity.setUserName(phoneNo);
        // 封装用户密码
        rtUserEntity.setPassword(password);
        // 设置审核认证标志为未提交
        rtUserEntity.setAuditFlag(RtUserEntity.AuditState.Not_submitted.getCode());
        // 设置用户帐户余额为0
        rtUserEntity.setAccountBalance(new BigDecimal(0));
        // 设置退款状态
        rtUserEntity.setRefundStatus(RtRefundEntity.Refund.WITHOUT_REQ.getCode());
        // 插入用户数据
        rtUserDao.insert(rtUserEntity);
        // Reads the user back so the device is linked to the stored row, carrying whatever the
        // insert assigned, rather than the object built above.
        rtUserEntity = rtUserDao.getByUsername(phoneNo);
        // The device starts with only the user link set; cid, device number and type are left
        // unset by this method.
        RtDeviceEntity device = new RtDeviceEntity();
        device.setRtUserEntity(rtUserEntity);
        rtDeviceDao.insert(device);
        // 从redis中删除验证码
        koraCache.del(new CacheKey(CacheKey.Type.V01, phoneNo));
    }
}
