/*
 * Signals that a requested record is missing, such as a user, vehicle, order, order charge info or
 * charging pile. Every instance carries error code 5001. The message, normally one of the
 * constants here, goes to KoraServerException wrapped in a one-element array. EleOrderServiceImpl
 * also throws it when an order belongs to another user, so such orders look absent.
 */
package com.neusoft.kora.service.exception;

import com.neusoft.kora.exception.KoraServerException;

/**
 * 数据不存在异常
 *
 */
public class DataNotExistException extends KoraServerException {
    
    /** USER_NOT_FOUND --> 用户不存在 */
    public static final String USER_NOT_FOUND = "用户不存在";
    /** Vehicle_NOT_FOUND --> 车辆不存在 */
    public static final String Vehicle_NOT_FOUND = "车辆不存在";
    /** EvdevID_Vehicle_NOT_FOUND --> 车辆标识不存在 */
    public static final String EvdevID_Vehicle_NOT_FOUND = "车辆标识不存在";
    /** ORDER_NOT_FOUND --> 订单不存在 */
    public static final String ORDER_NOT_FOUND = "订单不存在";
    /** ORDER_Charge_Info_NOT_FOUND --> 订单充电信息不存在 */
    public static final String ORDER_Charge_Info_NOT_FOUND = "订单充电信息不存在";      
    /** Ele_Pile_Not_Find --> 充电桩不存在 */
    public static final String Ele_Pile_Not_Find = "充电桩不存在";    
    /** EvdevID_Ele_Pile_Not_Find --> 充电电桩标识不存在 */
    public static final String EvdevID_Ele_Pile_Not_Find = "充电电桩标识不存在";  
    private static final long serialVersionUID = 6695880439177211071L;

    /**
     * 创建一个新的实例 DataNotExistException.
     * @param msg
     */
    public DataNotExistException(String msg) {
        super(5001, new String[]{msg});
    }

}
