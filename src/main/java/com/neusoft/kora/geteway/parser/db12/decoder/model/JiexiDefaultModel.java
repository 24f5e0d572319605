package com.neusoft.kora.geteway.parser.db12.decoder.model;

import com.neusoft.kora.geteway.beans.db12.DispacherMessageBean;
import com.neusoft.kora.geteway.beans.db12.Message;
import com.neusoft.kora.geteway.beans.db12.MessageHeaderBean;
import com.neusoft.kora.geteway.parser.db12.decoder.Jiexi31;
import com.neusoft.kora.geteway.parser.db12.decoder.applicationdata.MessageBodyManage;
import com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader.DispacherMessageJieXi31;
import com.neusoft.kora.geteway.parser.db12.decoder.dispacherheader.DispacherMessageManage;
import com.neusoft.kora.geteway.parser.db12.decoder.msgheader.HeaderJieXi31;
import com.neusoft.kora.geteway.parser.db12.decoder.msgheader.MessageHeaderManage;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述: 数据解析模型
 */
public class Jiexi31DefaultModel extends Jiexi31Model implements Jiexi31 {
	private static final Logger LOG = LoggerFactory.getLogger(Jiexi31DefaultModel.class);

	@Override
	public Message jiexi31(ByteBuf buf) {
		return super.jiexi31(buf);
	}

	@Override
	protected MessageHeaderBean hmsgJiexi31(ByteBuf buf) {
		HeaderJieXi31<MessageHeaderBean> headJiexi = new MessageHeaderManage();
		MessageHeaderBean headerBean = headJiexi.hmsgJiexi31(buf);
		return headerBean;
	}

	@Override
	protected DispacherMessageBean dmsgJiexi31(ByteBuf buf) {
		DispacherMessageJieXi31<DispacherMessageBean> dispacherHeadJiexi = new DispacherMessageManage();
		DispacherMessageBean dispacherMessageBean = dispacherHeadJiexi.dmsgJiexi31(buf);
		return dispacherMessageBean;
	}

	@Override
	protected Map bodyDataJiexi31(ByteBuf buf, DispacherMessageBean dispacherMessageBean) {
		Map bodyMap = null;
		if (dispacherMessageBean != null) {
			MessageBodyManage bodyJieXi31 = new MessageBodyManage();
			try {
				bodyMap = bodyJieXi31.sheZhi44Dangqian12Jiexi31(bodyJieXi31.states.get(dispacherMessageBean.getApplicationID())[dispacherMessageBean.getMessageID() - 1]).bodyDataJiexi31(buf);
			} catch (ArrayIndexOutOfBoundsException e) {
				LOG.warn("##error##" + dispacherMessageBean);
				LOG.warn("##error##[dispacherMessageBean -> error MessageID [" + dispacherMessageBean.getMessageID() + "] value error] ArrayIndexOutOfBoundsException:" + e.getMessage());
				throw e;
			}
		}
		return bodyMap;
	}

}
