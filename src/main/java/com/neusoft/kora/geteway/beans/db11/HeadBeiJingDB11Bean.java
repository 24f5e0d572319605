/*
 * Holds the values of one decoded packet header. Each setter returns the same instance, so a
 * parser can fill every field in one chained expression. showCommandFlag turns the stored flag
 * into a readable name for the log.
 */
package com.neusoft.kora.geteway.beans.db11;

import com.neusoft.kora.geteway.beans.MakeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据包头 (GB/T 32960.3): 起始符、命令标识、应答标志、VIN、加密方式、数据单元长度
 */
public class HeadBeiJingDB11Bean implements MakeMessage {
    private static final Logger log = LoggerFactory.getLogger(HeadBeiJingDB11Bean.class);

    // 命令标识 0x01-0x08 的名称
    private static final String[] COMMANDS = {"", "车辆登入", "实时信息上报", "补发信息上报", "车辆登出",
            "平台登入", "平台登出", "心跳", "终端校时"};

    /**
     * The byte sizes in the field comments add up to 2+1+1+17+1+2 = 24, the header size that
     * GatewayServer adds into its maximum frame length.
     */
    private int startSymbol;//起始符 ## 2
    private int commandFlag;//命令标识 1
    private int responseFlag;//应答标志 1
    private String vin;//车辆识别码 17
    private int dataEncryption;//数据加密方式 1
    /**
     * Its size of 2 bytes allows values up to 65535, the data-unit figure in the gateway's frame
     * limit.
     */
    private int length;//数据单元长度 2

    public int getStartSymbol() {
        return startSymbol;
    }

    /**
     * Returning this lets header fields be set in wire order in one chain.
     */
    public HeadBeiJingDB11Bean setStartSymbol(int startSymbol) {
        this.startSymbol = startSymbol;
        return this;
    }

    public int getCommandFlag() {
        return commandFlag;
    }

    public HeadBeiJingDB11Bean setCommandFlag(int commandFlag) {
        this.commandFlag = commandFlag;
        return this;
    }

    public int getResponseFlag() {
        return responseFlag;
    }

    public HeadBeiJingDB11Bean setResponseFlag(int responseFlag) {
        this.responseFlag = responseFlag;
        return this;
    }

    public String getVin() {
        return vin;
    }

    public HeadBeiJingDB11Bean setVin(String vin) {
        this.vin = vin;
        return this;
    }

    public int getDataEncryption() {
        return dataEncryption;
    }

    public HeadBeiJingDB11Bean setDataEncryption(int dataEncryption) {
        this.dataEncryption = dataEncryption;
        return this;
    }

    public int getLength() {
        return length;
    }

    public HeadBeiJingDB11Bean setLength(int length) {
        this.length = length;
        return this;
    }

    /**
     * 打印命令标识的名称
     */
    public void showCommandFlag() {
        // COMMANDS has 9 entries with an empty slot 0, so a flag from 1 to 8 indexes its own name
        // directly. Flag 2 logs "2:实时信息上报", and a flag of 9 or more logs "其他".
        log.info("命令标识 {}:{}", commandFlag, commandFlag < COMMANDS.length ? COMMANDS[commandFlag] : "其他");
    }

    @Override
    public String toString() {
        return "HeadBeiJingDB11Bean{" +
                "startSymbol=" + startSymbol +
                ", commandFlag=" + commandFlag +
                ", responseFlag=" + responseFlag +
                ", vin='" + vin + '\'' +
                ", dataEncryption=" + dataEncryption +
                ", length=" + length +
                '}';
    }
}
