package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtMessageEntity;

import java.util.List;

/**
 * 
 * @ClassName: MessageService
 *
 */
public interface MessageService {

	/**
	 * 
	 * FuncName: find <br>
	 * Description: 查询消息 <br>
	 * 
	 * @param phoneNum
	 *            手机号
	 * @param pageNo
	 *            页数
	 * @param pageSize
	 *            条数
	 * @return
	 * @throws Exception
	 *
	 */
	public List<RtMessageEntity> find(String phoneNum, int pageNo, int pageSize) throws Exception;

	/**
	 * 
	 * FuncName: addNewMessage<br>
	 * Description: 添加消息<br>
	 *
	 * @param message
	 * @return
	 * @throws Exception
	 *
	 */
	public int addNewMessage(RtMessageEntity message) throws Exception;
}
