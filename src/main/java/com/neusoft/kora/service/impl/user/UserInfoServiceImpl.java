/*
 * Handles user accounts keyed by phone number as username. It covers profile and password edits,
 * the push client id on the device record, disabled-user checks, ID card and licence image
 * uploads, and a short cache lock against concurrent requests. Writes load the RtUserEntity,
 * change its fields and save it with rtUserDao.update, treating a positive count as success.
 * Images arrive as Base64 text, are decoded in uploadToAli and passed to the aliossUpload
 * uploader, whose returned string is stored as the picture URL.
 */
package com.neusoft.kora.service.impl.user;

import com.alibaba.druid.util.StringUtils;
import com.neusoft.kora.ali.oss.KoraUploadFile;
import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.dao.order.RtOrderDao;
import com.neusoft.kora.dao.user.RtDeviceDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.dao.user.RtUserDisabledDao;
import com.neusoft.kora.domain.entity.BaseEntity;
import com.neusoft.kora.domain.entity.RtDeviceEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.domain.entity.RtUserDisabledEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.UserInfoService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.utils.CommonConstant;
import com.neusoft.kora.utils.UUIDGenerator;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class UserInfoServiceImpl implements UserInfoService {
    Logger logger = LoggerFactory.getLogger(UserInfoServiceImpl.class);
    @Autowired
    private RtUserDao rtUserDao;

    @Autowired
    private RtDeviceDao rtDeviceDao;

    @Autowired
    private RtUserDisabledDao rtUserDisabledDao;
    @Autowired
    private RtOrderDao rtOrderDao;

    @Autowired
    private RtOrderChargeDao rtOrdersChargeDao;
    /** 文件上传 */
    @Autowired
    @Qualifier("aliossUpload")
    protected KoraUploadFile uploadFile;

    /** 缓存 */
    @Autowired
    @Qualifier("koraCacheKeyType")
    protected KoraCache koraCache;

    @Override
    public boolean updateUserInfo(String phoneNo, String headPictUrl, String
            nickName, int gender, String birthday, String mail) throws Exception {
        boolean result = false;

        RtUserEntity user = rtUserDao.getByUsername(phoneNo);
        if (user == null) {
            return result;
        }
        String headName = CommonConstant.HEAD_PIC_NAME + UUIDGenerator.getDateUUID() + CommonConstant.PNG_SUFFIX;
        String headPicFilePath = user.getHeadPortraitUrl();
        // An empty or null image keeps the current avatar URL; otherwise the upload result
        // replaces it.
        if (!StringUtils.isEmpty(headPictUrl)) {
            // 上传头像图片
            headPicFilePath = uploadToAli(headPictUrl);
        }
        user.setHeadPortraitUrl(headPicFilePath);
        // Nickname, birthday and mail are written as passed, so null or empty values replace what
        // was stored.
        user.setNickName(nickName);
        user.setGender(gender);
        user.setBirthday(birthday);
        user.setMail(mail);
        int cnt = rtUserDao.update(user);
        if (cnt > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public RtUserEntity getUser(String phoneNo) {
        RtUserEntity rtUserEntity = rtUserDao.getByUsername(phoneNo);

        DecimalFormat costCalculation = new DecimalFormat("######0.00");
        if (rtUserEntity != null) {
            // Adds completed rental orders to completed charging orders, counting only those that
            // carry the default delete flag.
            double amount = rtOrderDao.getUsreAmount(RtOrderEntity.RentalOrderStatus.COMPLETED.getCode(), rtUserEntity.getUserId().toString(), BaseEntity.DelFlag.DEFAULT.getCodeStr())
                    + rtOrdersChargeDao.getUsreAmount(RtOrderChargeEntity.ChargeOrderStatus.COMPLETED.getCode(), rtUserEntity.getUserId().toString(), BaseEntity.DelFlag.DEFAULT.getCodeStr());
            // The pattern ######0.00 always shows two decimals; for example, 10 plus 2.5 gives
            // "12.50" and zero gives "0.00".
            rtUserEntity.setConsumeSum(costCalculation.format(amount));
        }
        return rtUserEntity;
    }

    @Override
    public boolean checkHaveUserExisting(String phoneNo) {
        // This goes through getUser, so both spending queries run even though only the null check
        // decides the result.
        return getUser(phoneNo) != null ? true : false;
    }

    @Override
    public boolean updatePassword(String phoneNo, String password) {
        RtUserEntity user = rtUserDao.getByUsername(phoneNo);
        if (user == null) {
            // Unlike updateUserInfo, an unknown phone number throws DataNotExistException instead
            // of returning false.
            throw new DataNotExistException(DataNotExistException.USER_NOT_FOUND);
        }
        user.setPassword(password);
        return rtUserDao.update(user) > 0;
    }

    @Override
    public String updateUserCid(String phoneNo, String cid) {
        RtDeviceEntity device = rtDeviceDao.getByUsername(phoneNo);
        if (device == null) {
            // With no device record yet, a new one is built for the user; if the user is also
            // unknown, its user stays null and nothing is saved below.
            device = new RtDeviceEntity();
            RtUserEntity user = rtUserDao.getByUsername(phoneNo);
            device.setRtUserEntity(user);
            device.setCid(cid);
        }
        if (!cid.equals(device.getCid())) {
            device.setCid(cid);
        }
        // A record that already has an id is updated, and a new one is inserted only when it is
        // linked to a user. The method returns "SUCCESS" whenever it completes, even when nothing
        // was saved.
        if (device.getId() != null) {
            rtDeviceDao.update(device);
        } else if (device.getRtUserEntity() != null) {
            // 还没有设备记录的用户：新增
            rtDeviceDao.insert(device);
        }
        return "SUCCESS";
    }

    @Override
    public boolean isDisable(RtUserEntity user) {
        // Any row in the disabled-user table for this user id means the user is disabled.
        RtUserDisabledEntity userDisabledEntity =rtUserDisabledDao.getByUserId(user.getUserId());
        return userDisabledEntity != null ? true : false;
    }

    @Override
    public String uploadPicture(RtUserEntity user, String idPicture, String drivingLicense) throws IOException {
        // 上传身份证图片
        String IDUrl = uploadToAli(idPicture);
        // 上传驾驶证图片
        String licenseUrl = uploadToAli(drivingLicense);
        // Both uploads finish before the entity changes, so a failed upload throws and leaves the
        // user record as it was.
        user.setIdCardUrl(IDUrl);
        user.setDrivingLicenseUrl(licenseUrl);
        // Marks the user as waiting for audit once new images arrive; the update count is not
        // checked.
        user.setAuditFlag(RtUserEntity.AuditState.Waiting_for_auth.getCode());
        rtUserDao.update(user);
        return null;
    }

    private String uploadToAli(String code) throws IOException {
        // The MIME decoder skips line separators and other characters outside the Base64 alphabet,
        // so line-wrapped input decodes without error.
        byte[] imageBytes = Base64.getMimeDecoder().decode(code);
        // 重新处理一下
        for (int i = 0; i < imageBytes.length; ++i) {
            if (imageBytes[i] < 0) {// 调整异常数据
                imageBytes[i] += 256;
            }
        }
        InputStream imageStream = new ByteArrayInputStream(imageBytes);
        return uploadFile.upload(imageStream);
    }

    @Override
    public RtUserEntity getUserById(String idCardNumber) {
        // Despite the method name, the lookup is by ID card number.
        return rtUserDao.getByIdCardNumber(idCardNumber);
    }

    /**
     * 清除用户取消订单次数
     */
    @Override
    public void cleanUserCancelCnt() {
        // The reset is a single DAO update, and no user filter is passed to it.
        rtUserDao.updateCancelToZero();
    }

    @Override
    public boolean userConcurrentCheck(String phoneNo) {
        // The plain read is a fast path, where a non-empty flag means another request holds the
        // lock for this phone number. Nothing in this class removes the lock; it lasts until the
        // expiry value of 3 set below runs out.
        String flag = koraCache.getObject(new CacheKey(CacheKey.Type.USER_LOCK, phoneNo));
        if (flag != null && !"".equals(flag)) {
            // 已经被锁定了
            return false;
        }
        // 缓存中没有锁用户 设置锁 且加入指定过期时间；同时到达的请求只有一个设置成功
        return koraCache.setObjectIfAbsent(new CacheKey(CacheKey.Type.USER_LOCK, phoneNo), "1", 3);
    }
}
