package com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader;

import com.neusoft.kora.geteway.beans.db12.DispacherMessageBean;

import io.netty.buffer.ByteBuf;

public class DispacherMessageJiexi31_1 implements DispacherMessageJieXi31<DispacherMessageBean> {
    @Override
    public DispacherMessageBean dmsgJiexi31(ByteBuf buf) {
        DispacherMessageBean bean = new DispacherMessageBean();
        bean.setSendingTime(buf.readUnsignedInt())
                .setEventID(buf.readUnsignedShort())
                .setApplicationID(buf.readByte())
                .setMessageID(buf.readUnsignedByte())
                .setResult(buf.readUnsignedShort())
                .setImei(new String(buf.readBytes(15).array()))
                .setPortocolVersionNumber(new String(buf.readBytes(5).array()))
                .setVehicleID(buf.readUnsignedByte());
        return bean;
    }
}
