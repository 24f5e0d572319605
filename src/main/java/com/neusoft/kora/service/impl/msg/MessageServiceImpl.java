/*
 * Reads and writes a user's messages. A lookup first resolves the user by phone number, then turns
 * the 1-based page number and page size into a row offset for the DAO's paged query by user id. An
 * insert returns the DAO's result.
 */
package com.neusoft.kora.service.impl.msg;

import com.neusoft.kora.dao.message.RtMessageDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtMessageEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.service.MessageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 消息业务处理实现类
 */
@Service
@Transactional
public class MessageServiceImpl implements MessageService{

  @Autowired
  private RtMessageDao messageDao;
  
  @Autowired
  private RtUserDao userDao;
  

  @Override
  public List<RtMessageEntity> find(String phoneNum, int currentPage, int records) throws Exception {
    RtUserEntity user= userDao.getByUsername(phoneNum);
    // Pages are 1-based: currentPage 3 with records 10 gives offset 20, so the first 20 rows are
    // skipped.
    int st = (currentPage-1)*records;
    return messageDao.findByUidInPage(user.getUserId().toString(), st, records);
  }


  @Override
  public int addNewMessage(RtMessageEntity entity) throws Exception {
    try {
      return messageDao.insert(entity);
    } catch (Exception e) {
      // The DAO error becomes the cause of a generic Exception.
      throw new Exception(e);
    }
  }
}
