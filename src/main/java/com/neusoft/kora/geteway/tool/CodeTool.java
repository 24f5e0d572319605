/*
 * Helpers that drain a Netty buffer into an array and render bytes as lowercase hex.
 */
package com.neusoft.kora.geteway.tool;

import io.netty.buffer.ByteBuf;

/**
 * 报文编码工具
 */
public class CodeTool {

    /**
     * 读出全部可读字节，读指针移到末尾
     */
    public static byte[] read(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    /**
     * 字节数组转十六进制字符串，每字节两位，无分隔符
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking to 0–255 yields exactly two digits per byte; for example, 0x0A, 0xFF gives
            // 0aff.
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
