package com.neusoft.kora.utils;

/**
 * 共通常量类（常量集合）
 */
public class CommonConstant {
    /**
     * 空字符常量
     */
    public final static String TITLE_INFO = " ";
    /**
     * 识别码存活时间：5分钟
     */
    public final static int IDENTIFY_CODE_ALIVE_TIME = 5 * 60;
    //成功标识
    public final static String SUCCESS = "SUCCESS";

    /**
     * 手机App用开启/关闭 车门锁
     */
    public final static String CAR_OPEN_LOCK = "0";
    /**
     * PNG文件后缀名
     */
    public static final String PNG_SUFFIX = ".png";
    /**
     * 身份证照片名称
     */
    public static final String ID_PIC_NAME = "idPic";
    /**
     * 驾驶证照片名称
     */
    public static final String DRIVING_PIC_NAME = "driving";
    /**
     * 头像照片名称
     */
    public static final String HEAD_PIC_NAME = "headPic";
    /**
     * 获取订单总数：取消订单
     */
    public static final int CANCEL_ORDER_CNT = 3;
    /**
     * 获取订单总数：查询天数
     */
    public static final int UNFINISH_ORDER_DAYS = 30;

    // 200	处理成功
    public static final String COMMON_SUCCESS = "200";
    // 500	服务器内部错误
    public static final String COMMON_SERVER_ERROR = "500";

    /************************ 101 注册相关 *****************************/
    // 101	注册参数验证失败
    public static final String REGISTER_VALIDATE_ERROR = "101";
    // 102 注册的账户已经存在
    public static final String REGISTER_EXIST = "102";

}
