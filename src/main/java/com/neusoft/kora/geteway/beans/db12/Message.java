/*
 * Bundles one parsed frame: the header bean, the dispatch-layer bean, the application data map,
 * the check byte and the raw hex text, each set through chaining setters. It only holds and prints
 * these parts; decoding and checksum verification happen elsewhere.
 */
package com.neusoft.kora.geteway.beans.db12;

import java.util.Map;

public class Message {
    private MessageHeaderBean messageHeaderBean;//消息头
    private DispacherMessageBean dispacherMessageBean;//调度层消息
    /**
     * The Map is raw, so its keys and values are unchecked Objects and readers must cast them.
     */
    private Map applicationData;//应用数据区
    /**
     * Stored as a signed byte, so a check byte of 0xFF reads back as -1.
     */
    private byte checkSum;//CRC 校验码 byte
    private String rawHex;//原始报文

    public MessageHeaderBean getMessageHeaderBean() {
        return messageHeaderBean;
    }

    public Message setMessageHeaderBean(MessageHeaderBean messageHeaderBean) {
        this.messageHeaderBean = messageHeaderBean;
        return this;
    }

    public DispacherMessageBean getDispacherMessageBean() {
        return dispacherMessageBean;
    }

    public Message setDispacherMessageBean(DispacherMessageBean dispacherMessageBean) {
        this.dispacherMessageBean = dispacherMessageBean;
        return this;
    }

    public byte getCheckSum() {
        return checkSum;
    }

    public Message setCheckSum(byte checkSum) {
        this.checkSum = checkSum;
        return this;
    }

    public String getRawHex() {
        return rawHex;
    }

    public Message setRawHex(String rawHex) {
        this.rawHex = rawHex;
        return this;
    }

    public Map getApplicationData() {
        return applicationData;
    }

    public Message setApplicationData(Map applicationData) {
        this.applicationData = applicationData;
        return this;
    }

    @Override
    public String toString() {
        // Nested beans print through their own toString, and the full rawHex string is included,
        // so log lines grow with the frame size.
        return "Message{" +
                "messageHeaderBean=" + messageHeaderBean +
                ", dispacherMessageBean=" + dispacherMessageBean +
                ", applicationData=" + applicationData +
                ", checkSum=" + checkSum +
                ", rawHex='" + rawHex + '\'' +
                '}';
    }
}
