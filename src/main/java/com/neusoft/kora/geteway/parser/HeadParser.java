package com.neusoft.kora.geteway.parser;

import io.netty.buffer.ByteBuf;

/**
 * 消息头解析器接口
 */

public interface HeadParser<T> {
    /**
     * 解析消息头
     * @param byteBuf
     * @return 头实例
     */
    T parser(ByteBuf byteBuf);
}
