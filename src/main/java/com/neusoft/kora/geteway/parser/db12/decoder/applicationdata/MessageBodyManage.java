package com.neusoft.kora.geteway.parser.db12.decoder.applicationdata;

import com.neusoft.kora.geteway.beans.ApplicationID;
import com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.app_1x.Jiexi31_Dianjian43MID1;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MessageBodyManage implements BodyJieXi31<Map> {

    public final Jiexi31_Dianjian43MID1 dianjian43MID1 = new Jiexi31_Dianjian43MID1();
    // 统一管理解析状态
    public final Map<Byte, BodyJieXi31[]> states = new HashMap<Byte, BodyJieXi31[]>();


    private BodyJieXi31 dangqian12Jiexi31 ;



    public MessageBodyManage() {
        states.put(ApplicationID.appKeyDianjian43,new BodyJieXi31[]{dianjian43MID1});
    }

    public MessageBodyManage sheZhi44Dangqian12Jiexi31(final BodyJieXi31 iDangqian12Jiexi31) {
        this.dangqian12Jiexi31 = iDangqian12Jiexi31;
        return this;
    }

    @Override
    public Map bodyDataJiexi31(ByteBuf buf) {
        return (Map) dangqian12Jiexi31.bodyDataJiexi31(buf);
    }


}
