/*
 * Loads kora-app.properties from the class path once, when the class is initialized, and serves
 * its entries through static lookups keyed by the Column enum. getValue returns a raw entry.
 * getPath joins an entry onto the directory two levels above the class path root.
 */
package com.neusoft.kora.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

//工程配置文件
public class KoraAppPropertyUtil {
    /**
     * Class-wide state shared by every caller, filled once by the static block.
     */
    private static String fileName = "kora-app.properties";
    private static Properties prop = new Properties();
    static {
        try {
            // The file is read from the class path (a folder or a jar).
            InputStream fis = KoraAppPropertyUtil.class.getClassLoader().getResourceAsStream(fileName);
            // If the resource is absent or cannot be read, the exception is caught and printed,
            // prop stays empty, and every lookup returns null.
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
         * Each constant carries the exact property key, so renaming a key in the file needs the
         * matching string changed here.
         */
        UPLOAD_HEAD("uploadheadpath"),//头像上传路径
        UPLOAD_ID_CARD("uploadidcardpath"),//证件照上传路径
        UPLOAD_DRIVING("uploaddrivingpath"),//驾驶证上传路径
        PICSERVER("picserver"),//服务器所有图片路径
        PROJECT_NAME("projectname"),//工程名称
        PILE_START("startCharge"),//开始充电路径
        PILE_STOP("stopCharge"),//停止充电路径
        vehicle_Control("vehicleControl"),//车辆控制路径
        PMS_URL("pmsUrl"),//PMS路径
        SMS_URL("smsUrl"),
        CANCEL_ORDER_URL("cancel.order.url"),
        CANCEL_CHARGE_ORDER_URL("cancel.charge.order.url"),
        TASK_URL("task.url"),
    	GET_BILLING_INFO("billing.info"),
        AES_KEY("aes.key"),//AES密钥（AESUtil）
        TOKEN_EXPIRE("token.expire");//登录token有效期（秒，TokenUtil）
        private String column;
        private Column(String column){
            this.column = column;
        }
    }
    //获取配置文件路径
    public static String getPath(Column column) throws  IOException{
        String path = prop.getProperty(column.column);
        // getResource("") resolves the class path root directory. Example: if the root is
        // /app/WEB-INF/classes, its parent's parent is /app, so a value "upload/head" gives
        // /app/upload/head.
        File file = new File(KoraAppPropertyUtil.class.getClassLoader().getResource("").getFile());
        path = file.getParentFile().getParentFile().getPath()+File.separator+path;
        return path;
    }

    //获取配置文件具体列值
    public static String getValue(Column column){
        // Returns null when the key is not present in the file.
        return prop.getProperty(column.column);
    }
}
