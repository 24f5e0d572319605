/*
 * Reads the fixed DB11 header from a Netty buffer into a HeadBeiJingDB11Bean and passes on only
 * real-time data reporting frames, returning null for any other command. Each field read advances
 * the buffer's reader index, so fields must be read in wire order.
 */
package com.neusoft.kora.geteway.parser.db11.decoder.head;

import com.neusoft.kora.geteway.beans.ApplicationID;
import com.neusoft.kora.geteway.beans.db11.HeadBeiJingDB11Bean;
import com.neusoft.kora.geteway.parser.HeadParser;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 北京定义
public class HeadParserBeiJingDB11 implements HeadParser<HeadBeiJingDB11Bean> {
    private static final Logger           log               = LoggerFactory.getLogger(HeadParserBeiJingDB11.class);

    @Override
    public HeadBeiJingDB11Bean parser(ByteBuf buf) {

        HeadBeiJingDB11Bean headBeiJingDB11Bean = new HeadBeiJingDB11Bean();

        // Reads 24 bytes in order: a 2-byte start symbol, a 1-byte command, a 1-byte response
        // flag, 17 ASCII VIN characters, a 1-byte encryption flag and a 2-byte length, with the
        // shorts read big-endian by Netty's default.
        headBeiJingDB11Bean.setStartSymbol(buf.readUnsignedShort())
                                                        .setCommandFlag(buf.readUnsignedByte())
                                                        .setResponseFlag(buf.readUnsignedByte())
                                                        .setVin(buf.readCharSequence(17, CharsetUtil.US_ASCII).toString())
                                                        .setDataEncryption(buf.readUnsignedByte())
                                                        .setLength(buf.readUnsignedShort());
        log.info(headBeiJingDB11Bean.toString());
        headBeiJingDB11Bean.showCommandFlag();

        // The header bytes are already consumed when null is returned, so a rejected frame's
        // reader index sits past the header.
        if(headBeiJingDB11Bean.getCommandFlag()!= ApplicationID.Real_time_data_reporting){
            log.info("指令不对直接取消 {}",headBeiJingDB11Bean.getCommandFlag());
            return null;
        }
        log.info("Head analysis:VIN:{} Data length:{}" , headBeiJingDB11Bean.getVin(),headBeiJingDB11Bean.getLength());

        return headBeiJingDB11Bean;
    }

}
