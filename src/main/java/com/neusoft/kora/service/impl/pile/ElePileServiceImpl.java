/*
 * Reads and updates a charging pile's database row by sedevId. reportProblem stores the reported
 * error id as the pile's fault type and checks the update count, and getBySedevId returns the row
 * as the DAO gives it.
 */
package com.neusoft.kora.service.impl.pile;

import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.service.ElePileService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用于电桩表相关操作
 *
 */
@Transactional
@Service
public class ElePileServiceImpl implements ElePileService {

    @Autowired
    private ElePileDao elePileDao;

    private static Logger logger = LoggerFactory.getLogger(ElePileServiceImpl.class);

    @Override
    public void reportProblem(String sedevId, Integer errorId) throws Exception {

        logger.info("service:ElePileServiceImpl.reportProblem" + "电桩故障通知开始");

        ElePileEntity pile = elePileDao.getBySedevId(sedevId);
        pile.setFaultType(errorId);
        int result = elePileDao.update(pile);

        if (result < 1) {
            throw new KoraServerException();
        }
        logger.info("service:ElePileServiceImpl.reportProblem" + "电桩故障通知结束");
    }

    @Override
    public ElePileEntity getBySedevId(String sedevId) throws Exception {
        return elePileDao.getBySedevId(sedevId);
    }

}
