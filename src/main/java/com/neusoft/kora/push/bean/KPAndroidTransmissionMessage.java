/*
 * Holds a transmission-only message for one Android client: a payload, a launch mode and the
 * offline and network settings, with no visible notification fields. KoraPush reads the cid,
 * offline flag, expiry and network type, and KPAndroidTemplateUtil.getTemplate receives the whole
 * object. By default it is an offline message kept one hour with launch mode IMMEDIATE.
 */
package com.neusoft.kora.push.bean;

import java.io.Serializable;

import javax.validation.constraints.Size;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 针对 @link com.gexin.rp.sdk.template.TransmissionTemplate 透传消息 应用启动方式默认为立即启动，离线消息类型默认为离线消息 仅推送透传消息内容
 */
public class KPAndroidTransmissionMessage extends KPBaseMessage implements Serializable
{

    private static final long serialVersionUID = 2119916658513897831L;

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
     * 离线消息类型 public：OfflineMessageType
     */
    private OfflineMessageType isOfflineMessage = OfflineMessageType.YES;

    /**
     * 推送类型 public：PushNetworkType
     */
    private PushNetworkType pushNetWorkType = PushNetworkType.NONE;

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
        return cid;
    }

    /**
     * @param 对cid进行赋值
     */
    public void setCid(String cid)
    {
        // The only required field: @NotBlank rejects null, empty or whitespace-only ids, and
        // KoraPush uses it as the Target client id.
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
     * 离线保存时间，单位：毫秒，取值范围：
     *  OFFLINE_EXPIRE_TIME_SECOND:1秒
     *  OFFLINE_EXPIRE_TIME_MINUTE:1分钟
     *  OFFLINE_EXPIRE_TIME_HOUR:1小时
     *  0 ~ 259200000（3天），默认 OFFLINE_EXPIRE_TIME_HOUR （1小时）
     *  @param offlineExpireTime 对offlineExpireTime进行赋值
     */
    public void setOfflineExpireTime(long offlineExpireTime)
    {
        // Stored unchecked. For example OFFLINE_EXPIRE_TIME_SECOND * 90 stores 90000 (90 seconds).
        this.offlineExpireTime = offlineExpireTime;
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
        // IMMEDIATE carries 1 and WAIT carries 2; null is accepted here.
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
        // The payload may be null, since @Size passes null; a non-null value is capped at 2048
        // characters.
        this.transmissionContent = transmissionContent;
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
        // Null is stored, but KoraPush calls getValue() on this and would fail with a
        // NullPointerException.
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
        // KoraPush sends 0 for NONE and 1 for WIFI; null fails as for isOfflineMessage.
        this.pushNetWorkType = pushNetWorkType;
    }
}
