/*
 * Wraps a byte array with a read position that only moves forward, and every typed read goes
 * through read(size).
 */
package com.neusoft.kora.geteway.tool;

/**
 * 按大端字节序顺序读取字节数组，读过末尾时抛出 IndexOutOfBoundsException
 */
public class BigendianByteArray {

    private final byte[] bytes;
    private int index;

    public BigendianByteArray(byte[] bytes) {
        this.bytes = bytes;
    }

    public int available() {
        return bytes.length - index;
    }

    public byte[] read(int size) {
        byte[] result = new byte[size];
        // A copy past the end throws before index changes, so a failed read leaves the position
        // where it was.
        System.arraycopy(bytes, index, result, 0, size);
        index += size;
        return result;
    }

    // BYTE 1 字节
    public int readByte() {
        return read(1)[0] & 0xFF;
    }

    // WORD 2 字节
    public int readWord() {
        return (int) readLong(2);
    }

    // DWORD 4 字节
    public long readDWord() {
        return readLong(4);
    }

    // QWORD 8 字节
    public long readQWord() {
        return readLong(8);
    }

    private long readLong(int size) {
        long value = 0;
        for (byte b : read(size)) {
            // Each byte shifts in below the earlier ones, so 0x01 0x02 gives 258. Eight bytes with
            // the top bit set give a negative readQWord.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
