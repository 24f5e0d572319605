/*
 * Carries the dispatch-layer fields of one message (send time, event, application and message IDs,
 * result code, IMEI, protocol version and vehicle ID) as a mutable bean whose setters return this
 * for chaining. Nothing here reads bytes or checks values; callers fill it and toString prints it.
 */
package com.neusoft.kora.geteway.beans.db12;

public class DispacherMessageBean {

    private long sendingTime;//终端发送时间
    private int eventID;//事件id
    /**
     * Java byte is signed, so application IDs 0xF1 to 0xFE are stored as -15 to -2;
     * getApplicationID() & 0xFF gives back 241 to 254.
     */
    private byte applicationID;//应用ID 0x00 DM 应用 0xF1-0xFE
    /**
     * 0x03F0 is 1008, inside short's positive range, so the user-defined IDs keep their sign.
     */
    private short messageID;//消息 ID 0x0000 保留，用于系统预留定义; 0x0001-0x03F0 为用户定义
    private int result;//结果 0 收到或执行成功 1 内部处理错误 2 不支持此操作

    private String imei;//字符串长度:15 设备国标15位IMEI
    private String portocolVersionNumber;//协议版本号 字符串长度：5
    /**
     * As a signed short it holds -32768 to 32767, so a 2-byte value above 0x7FFF reads back as
     * negative.
     */
    private short vehicleID;//车辆 ID i16（2 bytes）系统内部车辆唯一标识

    public long getSendingTime() {
        return sendingTime;
    }

    public DispacherMessageBean setSendingTime(long sendingTime) {
        this.sendingTime = sendingTime;
        return this;
    }

    public int getEventID() {
        return eventID;
    }

    public DispacherMessageBean setEventID(int eventID) {
        this.eventID = eventID;
        return this;
    }

    public byte getApplicationID() {
        return applicationID;
    }

    public DispacherMessageBean setApplicationID(byte applicationID) {
        this.applicationID = applicationID;
        return this;
    }

    public short getMessageID() {
        return messageID;
    }

    public DispacherMessageBean setMessageID(short messageID) {
        this.messageID = messageID;
        return this;
    }



    public int getResult() {
        return result;
    }

    public DispacherMessageBean setResult(int result) {
        this.result = result;
        return this;
    }

    public String getImei() {
        return imei;
    }

    /**
     * No length check is made: a string of any length, or null, is stored, so keeping the
     * 15-character form is up to the caller; the same holds for the protocol version.
     */
    public DispacherMessageBean setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public String getPortocolVersionNumber() {
        return portocolVersionNumber;
    }

    public DispacherMessageBean setPortocolVersionNumber(String portocolVersionNumber) {
        this.portocolVersionNumber = portocolVersionNumber;
        return this;
    }

    public short getVehicleID() {
        return vehicleID;
    }

    public DispacherMessageBean setVehicleID(short vehicleID) {
        this.vehicleID = vehicleID;
        return this;
    }

    @Override
    public String toString() {
        // Numeric fields print in signed decimal, so an application ID of 0xF1 shows as -15; only
        // the two strings are quoted.
        return "DispacherMessageBean{" +
                "sendingTime=" + sendingTime +
                ", eventID=" + eventID +
                ", applicationID=" + applicationID +
                ", messageID=" + messageID +
                ", result=" + result +
                ", imei='" + imei + '\'' +
                ", portocolVersionNumber='" + portocolVersionNumber + '\'' +
                ", vehicleID=" + vehicleID +
                '}';
    }
}
