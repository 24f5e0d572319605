/*
 * Decodes a message through the template steps of JiexiModel, building the header and
 * dispatch-header parsers anew on each call. When the application ID is the real-time one, the
 * body is read field by field from the layout in the dbcx DBC file. Otherwise a per-application
 * table picks the body parser by message ID. A null dispatch header yields a null body.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.model;

import com.neusoft.kora.geteway.beans.ApplicationID;
import com.neusoft.kora.geteway.beans.db12.DbcApplicationBean;
import com.neusoft.kora.geteway.beans.db12.DispacherMessageBean;
import com.neusoft.kora.geteway.beans.db12.Message;
import com.neusoft.kora.geteway.beans.db12.MessageHeaderBean;
import com.neusoft.kora.geteway.parser.db12.decoder.Jiexi;
import com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.MessageBodyManage;
import com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader.DispacherMessageJieXi;
import com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader.DispacherMessageManage;
import com.neusoft.kora.geteway.parser.db12.decoder.msgheader.HeaderJieXi;
import com.neusoft.kora.geteway.parser.db12.decoder.msgheader.MessageHeaderManage;
import com.neusoft.kora.geteway.tool.xml.Dom4j;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.util.CharsetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述: 数据解析模型
 */
public class JiexiDBCFileModel extends JiexiModel implements Jiexi {
    private static final Logger LOG = LoggerFactory.getLogger(JiexiDBCFileModel.class);


    @Override
    public Message jiexi(ByteBuf buf) {
        // Overrides the inherited protected template method as public to satisfy Jiexi.
        return super.jiexi(buf);
    }

    @Override
    protected MessageHeaderBean hmsgJiexi(ByteBuf buf) {
        HeaderJieXi<MessageHeaderBean> headJiexi = new MessageHeaderManage();
        return headJiexi.hmsgJiexi(buf);
    }

    @Override
    protected DispacherMessageBean dmsgJiexi(ByteBuf buf) {
        DispacherMessageJieXi<DispacherMessageBean> dispacherHeadJiexi = new DispacherMessageManage();
        return dispacherHeadJiexi.dmsgJiexi(buf);
    }

    @Override
    protected Map bodyDataJiexi(ByteBuf buf, DispacherMessageBean dispacherMessageBean) {
        Map bodyMap = null;
        if (dispacherMessageBean != null) {
            MessageBodyManage bodyJieXi = new MessageBodyManage();
            try {
                if (dispacherMessageBean.getApplicationID() == ApplicationID.appKeyShishiData) {
                    // 解析实时信息
                    List<DbcApplicationBean> bodys = null;
                    try {
                        // The DBC file is parsed again for every real-time message, and its field
                        // list fixes the exact byte layout read below.
                        bodys = Dom4j.getAppDataJieGou("dbcx");
                    } catch (DocumentException e) {
                        LOG.warn("##error## DBC file dbcx cannot be read: " + e.getMessage());
                        // A missing or unreadable DBC file is logged and rethrown unchecked, so
                        // the message fails instead of getting a partial body.
                        throw new IllegalStateException(e);
                    }

                    bodyMap = new HashMap();

                    // Fields are consumed from buf in file order, and type names are matched
                    // ignoring case. A type other than byte, bytes, word, dword or string adds no
                    // entry and reads no bytes.
                    for(DbcApplicationBean body : bodys){
                        if(body.getZiDuanType().toLowerCase().equals("byte")){
                            bodyMap.put(body.getZiDuanName(),buf.readUnsignedByte());
                        }else if(body.getZiDuanType().toLowerCase().equals("bytes")){
                            // For bytes and string, ziDuanSize must parse as an int; for example,
                            // a string of size 17 reads 17 bytes as US-ASCII text.
                            bodyMap.put(body.getZiDuanName(),ByteBufUtil.getBytes(buf.readSlice(Integer.parseInt(body.getZiDuanSize()))));
                        }else if(body.getZiDuanType().toLowerCase().equals("word")){
                            bodyMap.put(body.getZiDuanName(),buf.readUnsignedShort());
                        }else if(body.getZiDuanType().toLowerCase().equals("dword")){
                            bodyMap.put(body.getZiDuanName(),buf.readUnsignedInt());
                        }else if(body.getZiDuanType().toLowerCase().equals("string")){
                            bodyMap.put(body.getZiDuanName(), buf.readCharSequence(Integer.parseInt(body.getZiDuanSize()), CharsetUtil.US_ASCII).toString());
                        }

                    }


                } else {
                    // The table entry is found by application ID and then indexed by messageID -
                    // 1, so message ID 1 selects element 0. The parser found there then reads the
                    // body from buf.
                    bodyMap = bodyJieXi.sheZhiDangqianJiexi(bodyJieXi.states.get(dispacherMessageBean.getApplicationID())[dispacherMessageBean.getMessageID() - 1]).bodyDataJiexi(buf);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                LOG.warn("##error##" + dispacherMessageBean);
                LOG.warn("##error##[dispacherMessageBean -> error MessageID [" + dispacherMessageBean.getMessageID() + "] value error] ArrayIndexOutOfBoundsException:" + e.getMessage());
                // Only an out-of-range message ID is caught here. It is logged along with the
                // whole dispatch header and rethrown, so the caller still sees the failure.
                throw e;
            }
        }
        return bodyMap;
    }

}
