/*
 * Routes body decoding to whichever BodyJieXi was last set through sheZhiDangqianJiexi. The states
 * map links an application key to its decoder array and starts with only the Dianjian decoder.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.applicationdata;

import com.neusoft.kora.geteway.beans.ApplicationID;
import com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.app_1x.Jiexi_DianjianMID1;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MessageBodyManage implements BodyJieXi<Map> {

    public final Jiexi_DianjianMID1 dianjianMID1 = new Jiexi_DianjianMID1();
    // 统一管理解析状态
    public final Map<Byte, BodyJieXi[]> states = new HashMap<Byte, BodyJieXi[]>();


    private BodyJieXi dangqianJiexi ;



    public MessageBodyManage() {
        states.put(ApplicationID.appKeyDianjian,new BodyJieXi[]{dianjianMID1});
    }

    public MessageBodyManage sheZhiDangqianJiexi(final BodyJieXi iDangqianJiexi) {
        this.dangqianJiexi = iDangqianJiexi;
        return this;
    }

    /**
     * dangqianJiexi starts unset, so sheZhiDangqianJiexi must run before this delegation, and the
     * decoder's result is cast to Map.
     */
    @Override
    public Map bodyDataJiexi(ByteBuf buf) {
        return (Map) dangqianJiexi.bodyDataJiexi(buf);
    }


}
