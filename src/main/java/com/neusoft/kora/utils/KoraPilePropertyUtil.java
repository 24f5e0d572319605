/*
 * Loads config.properties from the class path once, at class initialization, and exposes its
 * entries through static lookups keyed by the Column enum. getPath places an entry under the
 * directory two levels above the class path root.
 */
package com.neusoft.kora.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

//工程配置文件
public class KoraPilePropertyUtil {
    private static String fileName = "config.properties";
    /**
     * Shared across all callers and filled only by the static block below.
     */
    private static Properties prop = new Properties();
    static {
        try {
            // Read from the class path (a folder or a jar).
            InputStream fis = KoraPilePropertyUtil.class.getClassLoader().getResourceAsStream(fileName);
            // On any load failure the error is printed and prop stays empty, so later lookups
            // return null.
            prop.load(fis);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Load refresh “"+fileName+"” file error.");
        }
    }
    //配置信息枚举
    public static enum Column{
        /**
         * The strings are the literal keys in config.properties and must match the file exactly.
         */
        CLOUD_START("couldStartCharge"),//云端远程开始充电
        CLOUD_END("couldEndCharge"),//云端远程结束充电
        CLOUD_SWITCH("cloudSwitch"),//云端开关
        PROXY_SWITCH("proxySwitch"),//代理开关
        NOTIFY_URL("notifyUrl"),//充电完成回调通知地址
        ALI_REFUND_TEST("aliRefundTest"),//支付宝退款测试开关
        SELLER_EMAIL("sellerEmail"),//支付宝收款账号
        CANCEL_CHARGE_ORDER_URL("cancel.charge.order.url"),
        TASK_URL("task.url"),
        STOP_CHARGE_TASK_URL("stop.charge.task.url");
        private String column;
        private Column(String column){
            this.column = column;
        }
    }
    //获取配置文件路径
    public static String getPath(Column column) throws  IOException{
        String path = prop.getProperty(column.column);
        // Example: a class path root of /app/WEB-INF/classes resolves to /app before the entry is
        // appended.
        File file = new File(KoraPilePropertyUtil.class.getClassLoader().getResource("").getFile());
        path = file.getParentFile().getParentFile().getPath()+File.separator+path;
        return path;
    }

    //获取配置文件具体列值
    public static String getValue(Column column) throws  IOException{
        // Returns null for a key absent from the file.
        return prop.getProperty(column.column);
    }
}
