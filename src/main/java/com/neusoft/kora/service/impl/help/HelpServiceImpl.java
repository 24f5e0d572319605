/*
 * Serves help-center content inside a transaction. One method returns the list from the DAO's
 * findByType query, and the other returns the single entry from its getLatest query as the treaty.
 * Neither adds logic beyond the DAO call.
 */
package com.neusoft.kora.service.impl.help;

import com.neusoft.kora.dao.helpcenter.RtHelpCenterDao;
import com.neusoft.kora.domain.entity.RtHelpCenterEntity;
import com.neusoft.kora.service.HelpService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HelpServiceImpl implements HelpService {

  @Autowired
  private RtHelpCenterDao rtHelpCenterDao;
  
  @Override
  public List<RtHelpCenterEntity> getAll() throws Exception {
    return rtHelpCenterDao.findByType();
  }
  @Override
  public RtHelpCenterEntity getTreaty() throws Exception {
    return rtHelpCenterDao.getLatest();
  }
}
