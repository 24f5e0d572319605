package com.neusoft.kora.service;

import com.neusoft.kora.entity.service.ClientUserEntity;
import com.neusoft.kora.service.bean.ClientUser;

import java.util.List;

/**
 * 注册与登录Service接口
 */
public interface RegistService {

    /**
     * 获得所有的region user
     *
     * @return region user列表
     */
    public List<ClientUser> findAllRegionUser() throws Exception;

    /**
     * 注册
     *
     * @param phoneNo  手机号码
     * @param password 密码
     * @return True or False
     */
    public boolean regist(String phoneNo, String password);

    /**
     * 登录
     *
     * @param phoneNo  手机号码
     * @param password 密码
     * @return 用户信息
     */
    public ClientUserEntity login(String phoneNo, String password);

    /**
     * 验证手机号是否已经注册&生成验证码
     *
     * @param phoneNo 手机号码
     * @return 验证码
     */
    public String getCodeByPhoneNo(String phoneNo);

    /**
     * 校验手机号对应的注册验证码
     *
     * @param phoneNo    手机号
     * @param registCode 注册验证码
     * @return true or false
     */
    public boolean sendedCode(String phoneNo, String registCode);

}
