/*
 * Defines the four getters KoraPush reads from every message, the shared defaults and time
 * constants, and the enums that turn message options into SDK values. The expiry constants chain:
 * OFFLINE_EXPIRE_TIME_SECOND 1000 gives MINUTE 60000 and HOUR 3600000, and MAX_OFFLINE_TIMEOUT =
 * 3600000 * 24 * 3 = 259200000. These fields are static but not final, so each is computed once at
 * class load in textual order. Moving MAX_OFFLINE_TIMEOUT above OFFLINE_EXPIRE_TIME_HOUR would
 * make it read 0. Reassigning SECOND later does not update MINUTE, HOUR or MAX.
 */
package com.neusoft.kora.push.bean;

/**
 * 推送消息基类及基本属性枚举
 */
public abstract class KPBaseMessage
{
    /**
     * 默认通知栏图标
     */
    public static String DEFAULT_LOGO = "icon.png";

    /**
     * 默认网络图片路径
     */
    public static String DEFAULT_LOGO_URL = "";

    /**
     * 1000，1秒
     */
    public static long OFFLINE_EXPIRE_TIME_SECOND = 1000;

    /**
     * 60000，1分钟
     */
    public static long OFFLINE_EXPIRE_TIME_MINUTE = OFFLINE_EXPIRE_TIME_SECOND * 60;

    /**
     * 3600000，1小时
     */
    public static long OFFLINE_EXPIRE_TIME_HOUR = OFFLINE_EXPIRE_TIME_MINUTE * 60;

    /**
     * @return 返回 isOfflineMessage 
     */
    abstract public OfflineMessageType getIsOfflineMessage();

    /**
     * @return 返回 offlineExpireTime 
     */
    abstract public long getOfflineExpireTime();

    /**
     * @return 返回 pushNetWorkType 
     */
    abstract public PushNetworkType getPushNetWorkType();

    /**
     * @return 返回 cid 
     */
    abstract public String getCid();

    /**
     * 离线消息最小时间，不小于0ms
     */
    public static long MIN_OFFLINE_TIMEOUT = 0;

    /**
     * 离线消息最大时间，不大于3天
     */
    public static long MAX_OFFLINE_TIMEOUT = OFFLINE_EXPIRE_TIME_HOUR * 24 * 3;

    /**
     * 离线消息类型
     */
    public enum OfflineMessageType
    {
        /**
         * YES maps to true; KoraPush passes this boolean to SingleMessage.setOffline.
         */
        YES(true), NO(false);

        private final boolean value;

        OfflineMessageType(boolean value)
        {
            this.value = value;
        }

        /**
         * @return 返回 value
         */
        public boolean getValue()
        {
            return value;
        }

    }

    /**
     * 推送类型
     */
    public enum PushNetworkType
    {
        /**
         * The int, 0 or 1, is what KoraPush passes to SingleMessage.setPushNetWorkType.
         */
        NONE(0), WIFI(1);

        private final int value;

        PushNetworkType(int value)
        {
            this.value = value;
        }

        /**
         * @return 返回 value
         */
        public int getValue()
        {
            return value;
        }
    }

    /**
     * 是否响铃
     */
    public enum RingType
    {
        /**
         * RingType, VibrateType and ClearableType share one shape: YES is true and NO is false,
         * read through getValue().
         */
        YES(true), NO(false);

        private final boolean value;

        RingType(boolean value)
        {
            this.value = value;
        }

        /**
         * @return 返回 value
         */
        public boolean getValue()
        {
            return value;
        }

    }

    /**
     * 是否震动
     */
    public enum VibrateType
    {
        YES(true), NO(false);

        private final boolean value;

        VibrateType(boolean value)
        {
            this.value = value;
        }

        /**
         * @return 返回 value
         */
        public boolean getValue()
        {
            return value;
        }

    }

    /**
     * 是否可清除
     */
    public enum ClearableType
    {
        YES(true), NO(false);

        private final boolean value;

        ClearableType(boolean value)
        {
            this.value = value;
        }

        /**
         * @return 返回 value
         */
        public boolean getValue()
        {
            return value;
        }

    }

    /**
     * 应用启动方式
     */
    public enum TransmissionType
    {

        /**
         * The int, 1 or 2, is the value getValue() gives for the launch mode.
         */
        IMMEDIATE(1), WAIT(2);

        private final int value;

        TransmissionType(int value)
        {
            this.value = value;
        }

        /**
         * @return 返回 value
         */
        public int getValue()
        {
            return value;
        }

    }
}
