/*
 * Issues four-digit SMS verification codes and reads them back, keeping each code in Redis for 120
 * seconds under the raw bytes of the phone number. sendedCode and sendResetPwdIdentify run the
 * same store, then expire, then send sequence on that one key, so a reset code overwrites a
 * registration code for the same phone. getCodeByPhoneNo returns whichever code was written last.
 * The reset path first requires an existing user and reports the outcome as "SUCCESS" or "ERROR".
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.redis.RedisService;
import com.neusoft.kora.dao.register.RegistDao;
import com.neusoft.kora.dao.user.UserDao;
import com.neusoft.kora.domain.bean.UserBean;
import com.neusoft.kora.service.IdentifyService;
import com.neusoft.kora.service.util.ISendSms;
import com.neusoft.kora.utils.MsgConstant;

import java.security.SecureRandom;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发送验证码的相关处理的Service实现类
 *
 */
@Service
public class IdentifyServiceImpl implements IdentifyService {

    @Autowired
    private RegistDao registDao;

    @Autowired
    private UserDao userDao;

    @Autowired
    RedisService redisService;

    @Autowired
    private ISendSms sendSms;

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 发送并保存验证码信息
     *
     * @param phoneNo
     * @return
     */
    @Override
    public boolean sendedCode(String phoneNo) {

        try {

            // 随机4位验证码，以短信发送到该手机
            String code = randomCode();

            // 保存验证码到redis
            redisService.set(phoneNo.getBytes(), code.getBytes());

            // 设置验证码有效期（秒）
            redisService.expire(phoneNo.getBytes(), 120);
            // The code is stored before the SMS goes out, so if sending throws, the stored code
            // still stays until it expires.
            sendCode(phoneNo, code);
            return true;

        }catch (Exception e){
            throw e;
        }

    }

    /**
     * 根据手机号码获取验证码（注册页面）
     *
     * @param phoneNo 手机
     * @return 验证码
     */
    @Override
    public String getCodeByPhoneNo(String phoneNo) {

        String code = "";

        try{

            byte[] codeByte = redisService.get(phoneNo.getBytes());
            // A missing or expired key yields an empty string rather than null.
            if (codeByte != null) {

                // 验证码字节转为字符串
                code = new String(codeByte);

            }
            return code;

        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * 发送重置密码验证码
     *
     * @param phoneNo 手机
     * @return 验证字符串
     */
    @Override
    public String sendResetPwdIdentify(String phoneNo) throws Exception {

        UserBean user = userDao.getUser(phoneNo);

        String resultStr = "";

        // An unknown phone number gets "ERROR" without any code being generated, stored or sent.
        if(user != null){

            try {

                // 随机4位验证码，以短信发送到该手机
                String code = randomCode();

                // 保存验证码到redis
                redisService.set(phoneNo.getBytes(), code.getBytes());

                // 设置验证码有效期（秒）
                redisService.expire(phoneNo.getBytes(), 120);
                sendCode(phoneNo, code);

                resultStr = "SUCCESS";
            } catch (Exception e) {
                throw e;
            }
        }else {
            resultStr = "ERROR";
        }

        return resultStr;
    }

    private String randomCode() {
        // nextInt(10000) gives 0 to 9999 and %04d pads the result to four digits, so 42 becomes
        // "0042".
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    private void sendCode(String phoneNo, String code) {
        JSONObject values = new JSONObject();
        values.put("code", code);
        // The code travels as the "code" field of a JSON object, sent together with the
        // SMS_IDENTIFY_ID identifier.
        sendSms.executeSendSms(phoneNo, MsgConstant.SMS_IDENTIFY_ID, values);
    }

}
