/*
 * Reads the fixed 31-byte dispatch header (4+2+1+1+2+15+5+1) into a DispacherMessageBean, with
 * each chained setter consuming its field in wire order.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader;

import com.neusoft.kora.geteway.beans.db12.DispacherMessageBean;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;

public class DispacherMessageJiexi_1 implements DispacherMessageJieXi<DispacherMessageBean> {
    @Override
    public DispacherMessageBean dmsgJiexi(ByteBuf buf) {
        DispacherMessageBean bean = new DispacherMessageBean();
        // applicationID uses the signed readByte, so 0xF1 arrives as -15, the same value as the
        // constant ApplicationID.appKeyShishiData.
        bean.setSendingTime(buf.readUnsignedInt())
                .setEventID(buf.readUnsignedShort())
                .setApplicationID(buf.readByte())
                .setMessageID(buf.readUnsignedByte())
                .setResult(buf.readUnsignedShort())
                .setImei(buf.readCharSequence(15, CharsetUtil.US_ASCII).toString())
                .setPortocolVersionNumber(buf.readCharSequence(5, CharsetUtil.US_ASCII).toString())
                .setVehicleID(buf.readUnsignedByte());
        return bean;
    }
}
