package com.neusoft.kora.geteway.parser.db12.decoder.applicationdata;

import io.netty.buffer.ByteBuf;

/**
 * @描述: 正文信息解析
 */
public interface BodyJieXi31<T> {
    public T bodyDataJiexi31(ByteBuf buf);
}
