package com.neusoft.kora.geteway.parser;

import com.neusoft.kora.geteway.beans.MakeMessage;

import io.netty.buffer.ByteBuf;

/**
 * 消息体解析器接口
 */

public interface BodyParser<T> {
    /**
     * 解析消息体
     * @param byteBuf
     * @param headBean 头实例
     * @return 消息体实例
     */
    T parser(ByteBuf byteBuf,MakeMessage headBean);
}
