/*
 * Stores user feedback by passing the entity straight to the feedback DAO's insert inside a Spring
 * transaction.
 */
package com.neusoft.kora.service.impl.user;

import com.neusoft.kora.dao.feedback.RtFeedBackDao;
import com.neusoft.kora.domain.entity.RtFeedBackEntity;
import com.neusoft.kora.service.FeedBackService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class FeedBackServiceImpl implements FeedBackService {

    @Autowired
    @Qualifier("rtFeedBackDao")
    private RtFeedBackDao rtFeedBackDao;

    @Override
    public int addFeedBack(RtFeedBackEntity opinion) {
        // Returns the DAO's insert result unchanged, so callers decide what a given count means.
        return rtFeedBackDao.insert(opinion);
    }
}
