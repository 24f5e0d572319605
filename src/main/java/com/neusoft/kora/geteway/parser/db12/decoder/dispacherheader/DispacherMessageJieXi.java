/*
 * Parses a dispatch header from the buffer into a chosen type T.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader;

import io.netty.buffer.ByteBuf;

/**
 * @描述: 报文分发解析类
 */
public interface DispacherMessageJieXi<T> {
    public T dmsgJiexi(ByteBuf buf);
}
