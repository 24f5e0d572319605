/*
 * Holds the header's start marker, body length and test flag, and tells whether the marker matches
 * the expected 0x2323.
 */
package com.neusoft.kora.geteway.beans.db12;

public class MessageHeaderBean {

    /**
     * 0x2323 is 8995, the two bytes 0x23 0x23 read as one 16-bit word; as a final field set inline
     * it is the same in every instance.
     */
    public final int crcCodeBz = 0x2323;

    private int crcCode = 0;//头标识 byte 1-2
    private int messageSize;//消息体长度 U16（2 bytes）报文长度
    private byte testFlag;//测试标志 0 为实际生产数据 1 为测试数据

    public MessageHeaderBean() {
    }

    /**
     * crcCode stays 0 here, so checkBaowenShifouHefa() returns false until setCrcCode(0x2323) is
     * called.
     */
    public MessageHeaderBean(int messageSize, byte testFlag) {
        super();
        this.messageSize = messageSize;
        this.testFlag = testFlag;
    }

    public MessageHeaderBean setCrcCode(int crcCode) {
        this.crcCode = crcCode;
        return this;
    }

    public int getCrcCode() {
        return crcCode;
    }

    public int getMessageSize() {
        return messageSize;
    }

    public MessageHeaderBean setMessageSize(int messageSize) {
        this.messageSize = messageSize;
        return this;
    }

    public byte getTestFlag() {
        return testFlag;
    }

    public MessageHeaderBean setTestFlag(byte testFlag) {
        this.testFlag = testFlag;
        return this;
    }


    /**
     * 判断报文头标识是否为 23 23（合法）
     */
    public boolean checkBaowenShifouHefa() {
        // This is a plain int comparison: only exactly 8995 passes, and the default 0 fails.
        return crcCodeBz == crcCode;

    }

    @Override
    public String toString() {
        return "MessageHeaderBean{" +
                "crcCodeBz=" + crcCodeBz +
                ", crcCode=" + crcCode +
                ", messageSize=" + messageSize +
                ", testFlag=" + testFlag +
                '}';
    }
}
