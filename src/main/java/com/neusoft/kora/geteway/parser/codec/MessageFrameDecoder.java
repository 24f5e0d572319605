package com.neusoft.kora.geteway.parser.codec;

import com.neusoft.kora.geteway.beans.db12.Message;
import com.neusoft.kora.geteway.tool.BigendianByteArray;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;

import java.nio.charset.Charset;
import java.util.List;

/**
 * 传输编解码
 */
public class MessageFrameDecoder extends ByteToMessageCodec<ByteBuf> {

    private final Charset charset = Charset.defaultCharset();

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext,
                          ByteBuf msg, ByteBuf out) throws Exception {
        // Uses the indexed writeBytes, so the bytes are copied without moving msg's reader index.
        out.writeBytes(msg, msg.readerIndex(), msg.readableBytes());
    }

    /**
     * Consumes every readable byte and advances the reader index to the end.
     */
    public byte[] read(ByteBuf datas) {
        byte[] bytes = new byte[datas.readableBytes()];
        datas.readBytes(bytes);
        return bytes;
    }

    /**
     * 包头长度：包头之后为应用数据区，其长度在包头第39、40字节
     */
    private static final int HEAD_LENGTH = 43;

    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List list) throws Exception {
        // Until a whole head and its application data are buffered nothing is read or emitted,
        // and the call waits for more data.
        int frameLength = byteBuf.readableBytes() >= HEAD_LENGTH
                ? HEAD_LENGTH + byteBuf.getUnsignedShort(byteBuf.readerIndex() + 39) : Integer.MAX_VALUE;
        if (byteBuf.readableBytes() >= frameLength) {
            byteBuf.markReaderIndex();
            // read takes the bytes of this one frame; those of the next frames stay buffered.
            BigendianByteArray big = new BigendianByteArray(read(byteBuf.readSlice(frameLength)));

            // 包头标志:2 bytes
            System.out.println(big.readWord());//23 23
            // 协议长度:2 bytes
            System.out.println(big.readWord());
            // 测试标志:1 byte
            System.out.println(big.readByte());
            // Timestamp:8 bytes
            System.out.println(big.readQWord());

            // 车牌号类型:1 byte
            System.out.println(big.readByte());
            // 电控厂商代码:1 byte
            System.out.println(big.readByte());
            // RFU:1 byte
            System.out.println(big.readByte());

            // VID :2 bytes
            System.out.println(big.readWord());
            // IMEI:15 bytes
            System.out.println(new String(big.read(15)));
            // 协议版本号:5 bytes
            System.out.println(new String(big.read(5)));

            // 应用数据单元标志:1 byte
            System.out.println(big.readByte());
            // 应用数据区长度:2 bytes
            System.out.println(big.readWord());

            // 检验码:1 byte
            System.out.println(big.readByte());
            // 包头末尾:1 byte
            System.out.println(big.readByte());

            list.add(new Message());
        }
    }

}
