/*
 * Template for decoding one message: it reads the header, dispatch header, body and checksum from
 * the same buffer in that order, since each step starts where the previous one stopped. It then
 * packs the results together with a hex dump into a Message.
 */
package com.neusoft.kora.geteway.parser.db12.decoder.model;

import com.neusoft.kora.geteway.beans.db12.DispacherMessageBean;
import com.neusoft.kora.geteway.beans.db12.Message;
import com.neusoft.kora.geteway.beans.db12.MessageHeaderBean;
import com.neusoft.kora.geteway.tool.CodeTool;

import io.netty.buffer.ByteBuf;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @描述: 数据解析模型
 */
public abstract class JiexiModel {
	private static final Logger LOG = LoggerFactory.getLogger(JiexiModel.class);

	protected Message jiexi(ByteBuf buf) {

		Message message = new Message();
		// duplicate() shares the bytes but has its own reader index, so the hex dump covers the
		// whole remaining message without moving buf.
		String rawHex = CodeTool.bytesToHexString(CodeTool.read(buf.duplicate()));

		MessageHeaderBean headerBean = hmsgJiexi(buf);

		DispacherMessageBean dispacherMessageBean = dmsgJiexi(buf);

		Map bodyMap = bodyDataJiexi(buf, dispacherMessageBean);

		byte checkSum = readCheckSum(buf);

		message.setMessageHeaderBean(headerBean)
				.setDispacherMessageBean(dispacherMessageBean)
				.setApplicationData(bodyMap)
				.setCheckSum(checkSum)
				.setRawHex(rawHex)
		;
		return message;
	}

	/**
	 * @描述: 头结构
	 * @param buf
	 * @return MessageHeaderBean
	 */
	protected abstract MessageHeaderBean hmsgJiexi(ByteBuf buf);

	/**
	 * @描述: 报文分发头
	 * @param buf
	 * @return DispacherMessageBean
	 */
	protected abstract DispacherMessageBean dmsgJiexi(ByteBuf buf);

	/**
	 * @描述: 报文正文
	 * @param buf
	 * @param dispacherMessageBean
	 * @return Map
	 */
	protected abstract Map bodyDataJiexi(ByteBuf buf, DispacherMessageBean dispacherMessageBean);

	/**
	 * @描述: 解析校验位
	 * @param buf
	 * @return byte
	 */
	protected byte readCheckSum(ByteBuf buf) {
		// Takes the single byte left after the body as the checksum and returns it unchanged for
		// the Message.
		return buf.readByte();
	}

}
