/*
 * Splits inbound bytes into frames by a length field, logs each frame as uppercase hex, then
 * parses its head and body and emits a parser.Message holding both. The frame length is the field
 * value plus one check byte plus the configured adjustment. A null head drops the frame without
 * output, and the frame buffer is released after parsing on every path.
 */
package com.neusoft.kora.geteway.parser.db11.decoder;

import com.neusoft.kora.geteway.beans.MakeMessage;
import com.neusoft.kora.geteway.beans.db11.HeadBeiJingDB11Bean;
import com.neusoft.kora.geteway.parser.BodyParser;
import com.neusoft.kora.geteway.parser.HeadParser;
import com.neusoft.kora.geteway.parser.Message;
import com.neusoft.kora.geteway.parser.db11.decoder.body.BodyParserBeiJingDB11Model;
import com.neusoft.kora.geteway.parser.db11.decoder.head.HeadParserBeiJingDB11;
import com.neusoft.kora.geteway.tool.CodeTool;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;

public class BeijingDB11NettyDecoder extends LengthFieldBasedFrameDecoder {
    /**
     * Added to every length-field value in getUnadjustedFrameLength to cover the trailing check
     * byte.
     */
    private static final int CHECK_LENGTH = 1;
    private static final Logger log = LoggerFactory.getLogger(BeijingDB11NettyDecoder.class);

    //头解析类
    private HeadParser<HeadBeiJingDB11Bean> headParser = new HeadParserBeiJingDB11();
    //消息实体解析类
    private BodyParser<MakeMessage> bodyParser = new BodyParserBeiJingDB11Model<>();

    /**
     * Creates a new instance.
     *
     * @param maxFrameLength    最大帧长度。它决定可以接收的最大的帧长度。如果超过，会发生`TooLongFrameException`。
     * @param lengthFieldOffset 长度字段的偏差。即跳过指定长度个字节，开始读取长度字段。
     * @param lengthFieldLength 长度字段占的字节数。帧数据长度的字段，是一个数据包中固定的位置。这个字段的值表示：
     *                          实际数据内容的字节数,不包含头部，也不包含 `lengthAdjustment` 指定的字节数。
     * @param lengthAdjustment  要添加到长度字段值的补偿值。如果长度字段的值，包含除了实际数据之外的内容，则需要通过这个属性进行调整，长度字段的值 + `lengthAdjustment` = `实际数据内容的字节数` + `lengthFieldEndOffset`
     * @param initialBytesToStrip    从解码帧中第一次去除的字节数。
     * @param ctx                     ApplicationContext
     */
    public BeijingDB11NettyDecoder(int maxFrameLength,
                                   int lengthFieldOffset,
                                   int lengthFieldLength,
                                   int lengthAdjustment,
                                   int initialBytesToStrip,
                                   ApplicationContext ctx) throws IOException {
        super(maxFrameLength, lengthFieldOffset, lengthFieldLength, lengthAdjustment, initialBytesToStrip);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        // Returns null while the buffered bytes hold less than one whole frame; the frame it
        // returns is a retained slice of in, which is why it is released below.
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            return null;
        }

        // The mark and reset put the reader index back at the frame start after the hex dump reads
        // it, so the head parser begins at the first byte.
        frame.markReaderIndex();
        String bw = CodeTool.bytesToHexString(CodeTool.read(frame)).toUpperCase();
        log.info("||{}Receiving uplink:{}", new Date(), bw);
        frame.resetReaderIndex();

        HeadBeiJingDB11Bean headBeiJingDB11Bean;
        MakeMessage bodyBean;
        try {
            headBeiJingDB11Bean = headParser.parser(frame);
            if (headBeiJingDB11Bean == null) {//校验未通过,等待下一批报文进来,不做处理
                // super.decode has already taken this frame's bytes from in, so a null head drops
                // it; the finally block still releases it.
                return null;
            }
            // 解析消息体
            bodyBean = bodyParser.parser(frame, headBeiJingDB11Bean);
        } finally {
            // The frame is released once the body is parsed, or when a parser throws. Anything
            // bodyBean keeps must already be copied out of it.
            frame.release();
        }
        // The diamond infers Message<Object>, so head and body both come back as Object and
        // callers must cast.
        return new Message<>()
                .setHeadBean(headBeiJingDB11Bean)
                .setBodyBean(bodyBean)
                .build();

    }

    /**
     * 长度字段不含末尾的校验字节，需补上
     */
    @Override
    protected long getUnadjustedFrameLength(ByteBuf buf, int offset, int length, ByteOrder order) {
        // Example: a length field of 30 becomes 31, so the frame spans lengthFieldOffset +
        // lengthFieldLength + 31 + lengthAdjustment bytes, the extra one being the check byte.
        return super.getUnadjustedFrameLength(buf, offset, length, order) + CHECK_LENGTH;
    }
}
