/*
 * Reads the 5-byte message header. Chained setter arguments are evaluated left to right, so the
 * fields are consumed in wire order, with the first two bytes going to crcCode.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.msgheader;

import com.neusoft.kora.geteway.beans.db12.MessageHeaderBean;

import io.netty.buffer.ByteBuf;

/**
 * 报文头: 头标识 2, 报文长度 2, 测试标志 1
 */
public class MessageHeaderManage implements HeaderJieXi<MessageHeaderBean> {

    @Override
    public MessageHeaderBean hmsgJiexi(ByteBuf buf) {
        return new MessageHeaderBean()
                .setCrcCode(buf.readUnsignedShort())
                .setMessageSize(buf.readUnsignedShort())
                .setTestFlag(buf.readByte());
    }
}
