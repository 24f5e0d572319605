/*
 * Holds one custom notification for a single Android client, combining visible notification fields
 * with a transmission payload and launch mode. KoraPush reads the cid, offline flag, expiry and
 * network type directly, and the whole object is given to KPAndroidTemplateUtil.getTemplate. Every
 * field has a plain getter and setter with no checks. The constraint annotations on the fields
 * state the limits: required cid and logo, and optional title, text, logUrl and
 * transmissionContent capped at 40, 600, 200 and 2048 characters.
 */
package com.neusoft.kora.push.bean;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 自定义通知消息，@link com.gexin.rp.sdk.template.NotificationTemplate
 */
public class KPAndroidNotificationMessage extends KPBaseMessage implements Serializable
{

    /**
     * Fixed so serialized instances stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = -9121417459730170266L;

    /**
     * 手机客户端用户ID
     */
    @NotBlank(message = "手机客户端用户ID不能为空！")
    private String cid;

    /**
     * 离线保存时间，单位：毫秒，取值范围：0 ~ 259200000（3天），默认为3600000（1小时）
     */
    private long offlineExpireTime = OFFLINE_EXPIRE_TIME_HOUR;

    /**
     * 通知标题
     */
    @Size(min = 0, max = 40, message = "通知长度为40个中文/英文")
    private String title;

    /**
     * 通知内容
     */
    @Size(min = 0, max = 600, message = "通知内容为600个中文/英文")
    private String text;

    /**
     * 通知栏图标 public：DEFAULT_LOGO
     */
    @NotNull(message = "通知图标不能为null")
    @Size(min = 0, max = 40, message = "通知图标长度为40个中文/英文")
    private String logo = DEFAULT_LOGO;

    /**
     * 网络图标 public：DEFAULT_LOGO_URL
     */
    @Size(min = 0, max = 200, message = "网络图标为200个中文/英文")
    private String logUrl = DEFAULT_LOGO_URL;

    /**
     * 离线消息类型 public：OfflineMessageType
     */
    private OfflineMessageType isOfflineMessage = OfflineMessageType.YES;

    /**
     * 推送类型 public：PushNetworkType
     */
    private PushNetworkType pushNetWorkType = PushNetworkType.NONE;

    /**
     * 是否响铃,true为响铃 public：RingType
     */
    private RingType isRing = RingType.YES;

    /**
     * 是否震动,true为震动 public：VibrateType
     */
    private VibrateType isVibrate = VibrateType.YES;

    /**
     * 是否可清除,true为可以清除 public：ClearableType
     */
    private ClearableType isClearable = ClearableType.YES;

    /**
     * 应用启动方式：public：TransmissionType
     */
    private TransmissionType transmissionType = TransmissionType.IMMEDIATE;

    /**
     * 透传信息
     */
    @Size(min = 0, max = 2048, message = "透传信息长度为2048个中文/英文")
    private String transmissionContent;

    /**
     * @return 返回 cid
     */
    @Override
    public String getCid()
    {
        // Becomes the Target client id in KoraPush; @NotBlank rejects null, empty and
        // whitespace-only values.
        return cid;
    }

    /**
     * @param 对cid进行赋值
     */
    public void setCid(String cid)
    {
        this.cid = cid;
    }

    /**
     * @return 返回 offlineExpireTime
     */
    @Override
    public long getOfflineExpireTime()
    {
        return offlineExpireTime;
    }

    /**
     * 离线保存时间，单位：毫秒，取值范围： OFFLINE_EXPIRE_TIME_SECOND:1秒 OFFLINE_EXPIRE_TIME_MINUTE:1分钟 OFFLINE_EXPIRE_TIME_HOUR:1小时
     * 0 ~ 259200000（3天），默认 OFFLINE_EXPIRE_TIME_HOUR （1小时）
     * @param offlineExpireTime 对offlineExpireTime进行赋值
     */
    public void setOfflineExpireTime(long offlineExpireTime)
    {
        // Stored as given with no range check. For example 30 * OFFLINE_EXPIRE_TIME_MINUTE stores
        // 1800000 (30 minutes), and 259200000 equals MAX_OFFLINE_TIMEOUT.
        this.offlineExpireTime = offlineExpireTime;
    }

    /**
     * @return 返回 isOfflineMessage
     */
    @Override
    public OfflineMessageType getIsOfflineMessage()
    {
        return isOfflineMessage;
    }

    /**
     * @param 对isOfflineMessage进行赋值
     */
    public void setIsOfflineMessage(OfflineMessageType isOfflineMessage)
    {
        // Accepts null, but KoraPush calls getValue() on this, so null fails with a
        // NullPointerException while the SingleMessage is built.
        this.isOfflineMessage = isOfflineMessage;
    }

    /**
     * @return 返回 pushNetWorkType
     */
    @Override
    public PushNetworkType getPushNetWorkType()
    {
        return pushNetWorkType;
    }

    /**
     * @param 对pushNetWorkType进行赋值
     */
    public void setPushNetWorkType(PushNetworkType pushNetWorkType)
    {
        // KoraPush turns this into 0 for NONE or 1 for WIFI; null fails the same way as
        // isOfflineMessage.
        this.pushNetWorkType = pushNetWorkType;
    }

    /**
     * @return 返回 title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param 对title进行赋值
     */
    public void setTitle(String title)
    {
        // @Size lets null through, so an unset title passes validation; a non-null one is limited
        // to 40 characters.
        this.title = title;
    }

    /**
     * @return 返回 text
     */
    public String getText()
    {
        return text;
    }

    /**
     * @param 对text进行赋值
     */
    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * @return 返回 logo
     */
    public String getLogo()
    {
        return logo;
    }

    /**
     * @param 对logo进行赋值
     */
    public void setLogo(String logo)
    {
        // The only text field marked @NotNull besides the @NotBlank cid, so replacing the default
        // DEFAULT_LOGO with null fails validation.
        this.logo = logo;
    }

    /**
     * @return 返回 isRing
     */
    public RingType getIsRing()
    {
        return isRing;
    }

    /**
     * @param 对isRing进行赋值
     */
    public void setIsRing(RingType isRing)
    {
        // Not read by KoraPush; any effect comes through the template built from the whole
        // message.
        this.isRing = isRing;
    }

    /**
     * @return 返回 isVibrate
     */
    public VibrateType getIsVibrate()
    {
        return isVibrate;
    }

    /**
     * @param 对isVibrate进行赋值
     */
    public void setIsVibrate(VibrateType isVibrate)
    {
        this.isVibrate = isVibrate;
    }

    /**
     * @return 返回 isClearable
     */
    public ClearableType getIsClearable()
    {
        return isClearable;
    }

    /**
     * @param 对isClearable进行赋值
     */
    public void setIsClearable(ClearableType isClearable)
    {
        this.isClearable = isClearable;
    }

    /**
     * @return 返回 transmissionType
     */
    public TransmissionType getTransmissionType()
    {
        return transmissionType;
    }

    /**
     * @param 对transmissionType进行赋值
     */
    public void setTransmissionType(TransmissionType transmissionType)
    {
        // IMMEDIATE carries 1 and WAIT carries 2; the default is IMMEDIATE and null is accepted
        // here.
        this.transmissionType = transmissionType;
    }

    /**
     * @return 返回 transmissionContent
     */
    public String getTransmissionContent()
    {
        return transmissionContent;
    }

    /**
     * @param 对transmissionContent进行赋值
     */
    public void setTransmissionContent(String transmissionContent)
    {
        // No @NotBlank, so the payload is optional; when set it may hold up to 2048 characters.
        this.transmissionContent = transmissionContent;
    }

    /**
     * @return 返回 logUrl
     */
    public String getLogUrl()
    {
        return logUrl;
    }

    /**
     * @param 对logUrl进行赋值
     */
    public void setLogUrl(String logUrl)
    {
        // Starts as DEFAULT_LOGO_URL, copied at construction, so later changes to that static
        // field affect only new instances.
        this.logUrl = logUrl;
    }
}
