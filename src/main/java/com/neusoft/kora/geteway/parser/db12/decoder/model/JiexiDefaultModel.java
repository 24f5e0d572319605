/*
 * Decodes a message through JiexiModel's steps without any DBC file. The header and dispatch
 * header come from their manager classes, and every body parser is chosen from the application
 * table by message ID.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.model;

import com.neusoft.kora.geteway.beans.db12.DispacherMessageBean;
import com.neusoft.kora.geteway.beans.db12.Message;
import com.neusoft.kora.geteway.beans.db12.MessageHeaderBean;
import com.neusoft.kora.geteway.parser.db12.decoder.Jiexi;
import com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.MessageBodyManage;
import com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader.DispacherMessageJieXi;
import com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader.DispacherMessageManage;
import com.neusoft.kora.geteway.parser.db12.decoder.msgheader.HeaderJieXi;
import com.neusoft.kora.geteway.parser.db12.decoder.msgheader.MessageHeaderManage;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述: 数据解析模型
 */
public class JiexiDefaultModel extends JiexiModel implements Jiexi {
	private static final Logger LOG = LoggerFactory.getLogger(JiexiDefaultModel.class);

	@Override
	public Message jiexi(ByteBuf buf) {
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
		// Stays null when the dispatch header is null, and no body bytes are read in that case.
		Map bodyMap = null;
		if (dispacherMessageBean != null) {
			MessageBodyManage bodyJieXi = new MessageBodyManage();
			try {
				// Message ID 1 maps to index 0 of the array stored for the application ID, so ID
				// 0, or an ID past the array's end, throws ArrayIndexOutOfBoundsException.
				bodyMap = bodyJieXi.sheZhiDangqianJiexi(bodyJieXi.states.get(dispacherMessageBean.getApplicationID())[dispacherMessageBean.getMessageID() - 1]).bodyDataJiexi(buf);
			} catch (ArrayIndexOutOfBoundsException e) {
				LOG.warn("##error##" + dispacherMessageBean);
				LOG.warn("##error##[dispacherMessageBean -> error MessageID [" + dispacherMessageBean.getMessageID() + "] value error] ArrayIndexOutOfBoundsException:" + e.getMessage());
				// Rethrowing after the two log lines keeps the failure visible to the caller
				// instead of returning a message with a null body.
				throw e;
			}
		}
		return bodyMap;
	}

}
