/*
 * Reads one fixed 27-byte body (1 + 14 + 4 + eight 1-byte results) into a map keyed by field name,
 * in wire order.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.app_1x;

import com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.BodyJieXi;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import java.util.HashMap;
import java.util.Map;

public class Jiexi_DianjianMID1 implements BodyJieXi<Map> {

    @Override
    public Map bodyDataJiexi(ByteBuf buf) {
        Map bodyMap = new HashMap();
        // The unsigned reads box the 1-byte fields as Short and testTime as Long. If fewer than 27
        // bytes are readable, Netty throws IndexOutOfBoundsException partway through, after some
        // bytes were already consumed.
        bodyMap.put("diagReportDataSize",  buf.readUnsignedByte());//消息长度 1
        bodyMap.put("SerialNumber",  buf.readCharSequence(14, CharsetUtil.US_ASCII).toString());// 车载终端编号 14
        bodyMap.put("testTime",  buf.readUnsignedInt());//测试时间 4
        bodyMap.put("ledTest",  buf.readUnsignedByte());//dot视窗测试1
        bodyMap.put("framTest",  buf.readUnsignedByte());//flash测试1
        bodyMap.put("SDTest",  buf.readUnsignedByte());//读写卡测试1
        bodyMap.put("GPSTest",  buf.readUnsignedByte());//1
        bodyMap.put("GPRSTest",  buf.readUnsignedByte());//1
        bodyMap.put("resetBatteryMapArrayTest",  buf.readUnsignedByte());//1
        bodyMap.put("CANActionTest",  buf.readUnsignedByte());//1
        bodyMap.put("serverCommTest",  buf.readUnsignedByte());//1

        return bodyMap;

    }

}
