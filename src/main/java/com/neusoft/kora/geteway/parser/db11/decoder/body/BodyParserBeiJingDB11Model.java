/*
 * Decodes the body of a DB11 frame after its header is parsed. For real-time data reporting, it
 * skips six bytes, wraps everything left in a big-endian array and builds a TRealTimeInfo tagged
 * with the header's VIN. Any other command yields null.
 */
package com.neusoft.kora.geteway.parser.db11.decoder.body;

import com.neusoft.kora.geteway.beans.ApplicationID;
import com.neusoft.kora.geteway.beans.MakeMessage;
import com.neusoft.kora.geteway.beans.db11.HeadBeiJingDB11Bean;
import com.neusoft.kora.geteway.beans.db11.TRealTimeInfo;
import com.neusoft.kora.geteway.parser.BodyParser;
import com.neusoft.kora.geteway.tool.BigendianByteArray;

import io.netty.buffer.ByteBuf;

public class BodyParserBeiJingDB11Model<T> implements BodyParser {

    public BodyParserBeiJingDB11Model() {
    }

    @Override
    public Object parser(ByteBuf buf, MakeMessage headBeiJingDB11) {
        HeadBeiJingDB11Bean headBeiJingDB11Bean = (HeadBeiJingDB11Bean) headBeiJingDB11;
        Object bodyObject = null;
        if (headBeiJingDB11Bean.getCommandFlag() == ApplicationID.Real_time_data_reporting) {
            buf.skipBytes(6);
            // The copy takes every readable byte, so it reads to the end of the buffer and leaves
            // it empty.
            byte[] array = new byte[buf.readableBytes()];
            buf.readBytes(array);
            bodyObject = new TRealTimeInfo(new BigendianByteArray(array), headBeiJingDB11Bean.getVin());
        }

        return bodyObject;
    }

}
