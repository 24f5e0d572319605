package com.neusoft.kora.geteway.beans;

/**
 * 命令标识与应用ID
 */
public class ApplicationID {

    // DB11 命令标识: 实时信息上报 (GB/T 32960.3)
    public static final int Real_time_data_reporting = 0x02;

    // db12 应用ID: 0x00 DM 应用(电检), 0xF1 实时数据
    public static final byte appKeyDianjian = 0x00;
    public static final byte appKeyShishiData = (byte) 0xF1;
}
