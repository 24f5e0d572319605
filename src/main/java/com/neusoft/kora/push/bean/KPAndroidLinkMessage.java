/*
 * Holds one link notification for a single Android client: its client id, title and text, icons,
 * ring, vibrate and clearable flags, the page url to open on click, and the offline and network
 * settings. KoraPush reads the four base-class getters directly, and the whole object is passed to
 * KPAndroidTemplateUtil.getTemplate. Defaults give an offline message kept one hour,
 * PushNetworkType.NONE, ringing, vibrating and clearable, with DEFAULT_LOGO as icon.
 */
package com.neusoft.kora.push.bean;

import java.io.Serializable;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 对应 @link com.gexin.rp.sdk.template.LinkTemplate,点击行为为打开网页
 */
public class KPAndroidLinkMessage extends KPBaseMessage implements Serializable
{
    /**
     * Fixed so serialized instances stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = -2095675207384318572L;
    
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
     * 点击通知后打开的网页地址
     */
    @NotBlank(message = "网页地址不能为空！")
    @Size(min = 0, max = 200, message = "点击通知后打开的网页地址为200个中文/英文")
    private String url;

    /**
     * @return 返回 cid
     */
    @Override
    public String getCid()
    {
        // KoraPush uses this as the Target client id; @NotBlank on the field rejects null, empty
        // and whitespace-only values.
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
        // @Size treats null as valid, so title and text may stay unset. A non-null title may hold
        // up to 40 characters, counted as String length whether Chinese or English.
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
        // Unlike title, logo also carries @NotNull, so null fails validation even though its
        // length limit is the same 40.
        this.logo = logo;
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
        // logUrl and logo copy DEFAULT_LOGO_URL and DEFAULT_LOGO when the instance is created, so
        // later changes to those public static fields reach only new messages.
        this.logUrl = logUrl;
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
        // No null check here, but KoraPush calls getValue() on this field, so null leads to a
        // NullPointerException when the push is prepared.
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
        // Same rule as isOfflineMessage; KoraPush reads getValue(), 0 for NONE and 1 for WIFI.
        this.pushNetWorkType = pushNetWorkType;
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
        // KoraPush itself does not read this flag; any effect it has comes through getTemplate,
        // which receives the whole message.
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
     * @return 返回 url
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * @param 对url进行赋值
     */
    public void setUrl(String url)
    {
        // url is both @NotBlank and limited to 200 characters, so both an empty string and a
        // 201-character address fail validation.
        this.url = url;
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
     *  离线保存时间，单位：毫秒，取值范围：
     *  OFFLINE_EXPIRE_TIME_SECOND:1秒
     *  OFFLINE_EXPIRE_TIME_MINUTE:1分钟
     *  OFFLINE_EXPIRE_TIME_HOUR:1小时
     *  0 ~ 259200000（3天），默认 OFFLINE_EXPIRE_TIME_HOUR （1小时）
     *  @param offlineExpireTime 对offlineExpireTime进行赋值
     */
    public void setOfflineExpireTime(long offlineExpireTime)
    {
        // Any long is stored, including negatives or values above 259200000; neither
        // MIN_OFFLINE_TIMEOUT nor MAX_OFFLINE_TIMEOUT is applied here. For example 2 *
        // OFFLINE_EXPIRE_TIME_HOUR stores 7200000.
        this.offlineExpireTime = offlineExpireTime;
    }
}
