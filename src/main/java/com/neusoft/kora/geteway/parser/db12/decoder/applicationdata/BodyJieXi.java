/*
 * Parses a message body from the buffer into a chosen type T.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.applicationdata;

import io.netty.buffer.ByteBuf;

/**
 * @描述: 正文信息解析
 */
public interface BodyJieXi<T> {
    public T bodyDataJiexi(ByteBuf buf);
}
