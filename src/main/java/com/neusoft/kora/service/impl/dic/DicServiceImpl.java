/*
 * Serves the full data-dictionary list by handing the call straight to SysDictDao.find.
 */
package com.neusoft.kora.service.impl.dic;

import com.neusoft.kora.dao.dic.SysDictDao;
import com.neusoft.kora.domain.entity.SysDictEntity;
import com.neusoft.kora.service.DicService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据字典Service（DicManager经ServiceProvider按名"dicService"取得）
 */
@Service("dicService")
public class DicServiceImpl implements DicService {

    @Autowired
    private SysDictDao sysDictDao;

    @Override
    public List<SysDictEntity> getDicList() throws Exception {
        // No filtering or caching happens here; each call queries the DAO again.
        return sysDictDao.find();
    }
}
