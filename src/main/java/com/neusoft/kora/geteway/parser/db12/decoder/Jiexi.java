/*
 * Contract for decoding one buffered message, read from buf, into a Message.
 */
package com.neusoft.kora.geteway.parser.db12.decoder;

import com.neusoft.kora.geteway.beans.db12.Message;

import io.netty.buffer.ByteBuf;

/**
 * @描述: 1.2国标码流解析
 */
public interface Jiexi {
    public Message jiexi(ByteBuf buf);

}
