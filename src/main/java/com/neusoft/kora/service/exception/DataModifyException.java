/*
 * Signals a failure to parse, save or update data. The constructor passes error code 5050 and the
 * given message, normally one of the three constants, as a one-element argument array to
 * KoraServerException.
 */
package com.neusoft.kora.service.exception;

import com.neusoft.kora.exception.KoraServerException;

/**
 * 数据修改异常
 */
public class DataModifyException extends KoraServerException {
    
    /** Parse_Error --> 后台数据解析错误 */
    public static final String Parse_Error = "后台数据解析错误";
    
    /** Save_Error --> 保存数据错误 */
    public static final String Save_Error = "保存数据错误";
    
    /** Update_Error --> 更新数据错误 */
    public static final String Update_Error = "更新数据错误";
   
    private static final long serialVersionUID = 4112457884973282208L;

    /**
     * 创建一个新的实例 DataModifyException.
     * @param msg
     */
    public DataModifyException(String msg) {
        super(5050, new String[]{msg});
    }
}
