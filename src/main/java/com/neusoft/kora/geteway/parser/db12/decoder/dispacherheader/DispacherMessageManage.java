/*
 * Forwards dispatcher-message decoding to the current decoder, which starts as the single
 * DispacherMessageJiexi_1 instance and can be reset to it.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader;

import io.netty.buffer.ByteBuf;

public class DispacherMessageManage implements DispacherMessageJieXi {

    protected DispacherMessageJiexi_1 dispacherJiexi_1 = new DispacherMessageJiexi_1();
    // 当前使用
    protected DispacherMessageJieXi dangqianJiexi = dispacherJiexi_1;
    /**
     * Returns this, so selecting the decoder can be chained with dmsgJiexi.
     */
    public DispacherMessageManage sheZhiJiexi_1(){
        dangqianJiexi = dispacherJiexi_1;
        return this;
    }

    @Override
    public Object dmsgJiexi(ByteBuf buf) {
        return dangqianJiexi.dmsgJiexi(buf);
    }
}
