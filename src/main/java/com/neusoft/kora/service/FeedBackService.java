package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtFeedBackEntity;

/**
 * 
 * @ClassName: FeedBackService
 * @Description: 意见反馈
 *
 */
public interface FeedBackService {

	/**
	 * 
	 * FuncName: addFeedBack <br>
	 * Description: 添加意见反馈 <br>
	 * 
	 * @param entity
	 * @return
	 *
	 */
	public int addFeedBack(RtFeedBackEntity entity);

}
