package com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader;

import io.netty.buffer.ByteBuf;

public class DispacherMessageManage implements DispacherMessageJieXi31 {

    protected DispacherMessageJiexi31_1 dispacherJiexi31_1 = new DispacherMessageJiexi31_1();
    // 当前使用
    protected DispacherMessageJieXi31 dangqian12Jiexi31 = dispacherJiexi31_1;
    public DispacherMessageManage sheZhi44Jiexi31_1(){
        dangqian12Jiexi31 = dispacherJiexi31_1;
        return this;
    }

    @Override
    public Object dmsgJiexi31(ByteBuf buf) {
        return dangqian12Jiexi31.dmsgJiexi31(buf);
    }
}
