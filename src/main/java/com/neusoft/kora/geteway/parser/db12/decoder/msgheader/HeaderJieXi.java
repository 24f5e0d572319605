/*
 * Parses a message header from the buffer into a chosen type T.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.msgheader;

import io.netty.buffer.ByteBuf;

/**
 * @描述: 报文头解析类
 */
public interface HeaderJieXi<T> {
    public T hmsgJiexi(ByteBuf buf);
}
