/*
 * Counts a user's uncompleted rental orders and charge orders, found by phone number and
 * optionally limited by a number of days, and builds yes/no checks and an order-type code from
 * those counts. Each public method first resolves the user through getRtUserEntity, which throws
 * DataNotExistException when no user matches. It then asks the rental order DAO or the charge
 * order DAO for a count by user id and that entity's uncompleted status. The combined methods add
 * or compare the two counts, so each of them looks up the user once per underlying count.
 */
package com.neusoft.kora.service.impl.orders;

import com.neusoft.kora.common.BaseService;
import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.dao.order.RtOrderDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.service.OrderService;
import com.neusoft.kora.service.exception.DataNotExistException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 订单Service实现类。<br/>
 *
 */
@Transactional
@Service
public class OrderServiceImpl extends BaseService implements OrderService {

    private Logger logger = LoggerFactory.getLogger(OrderServiceImpl.class);

    @Autowired
    private RtOrderDao rtOrdersDao;

    @Autowired
    private RtOrderChargeDao rtOrdersChargeDao;

    @Autowired
    private RtUserDao rtUserDao;

    /**
     * Passes the days value straight to the rental DAO, which decides how it narrows the count;
     * the user id is passed as is.
     */
    @Override
    public Integer getUncompletedRentalOrderCount(String phoneNo, Integer days) throws Exception {

        // 根据手机号码获取用户信息。
        RtUserEntity user = getRtUserEntity(phoneNo);

        if (user == null) {
            throw new DataNotExistException(DataNotExistException.USER_NOT_FOUND);
        }

        // 判断正在进行中的订单个数。
        return rtOrdersDao.getCountByUserIdAndOrderStatusAndDays(user.getUserId(),
                RtOrderEntity.getUncompleteOrderStatus(), days);
    }

    /**
     * Without days, the DAO call takes the user id converted to a string.
     */
    @Override
    public Integer getUncompletedRentalOrderCount(String phoneNo) throws Exception {

        // 根据手机号码获取用户信息。
        RtUserEntity user = getRtUserEntity(phoneNo);

        if (user == null) {
            throw new DataNotExistException(DataNotExistException.USER_NOT_FOUND);
        }

        // 判断正在进行中的订单个数。
        return rtOrdersDao.getCountByUserIdAndOrderStatus(user.getUserId().toString(),
                RtOrderEntity.getUncompleteOrderStatus());
    }

    /**
     * Uses the charge order DAO with the charge entity's uncompleted status set, but otherwise
     * mirrors the rental count.
     */
    @Override
    public Integer getUncompletedChargeOrderCount(String phoneNo, Integer days) throws Exception {

        // 根据手机号码获取用户信息。
        RtUserEntity user = getRtUserEntity(phoneNo);

        // 判断正在进行中的订单个数
        return rtOrdersChargeDao.getCountByUserIdAndOrderStatusAndDays(user.getUserId(),
                RtOrderChargeEntity.getUncompleteOrderStatus(), days);
    }

    @Override
    public Integer getUncompletedChargeOrderCount(String phoneNo) throws Exception {

        // 根据手机号码获取用户信息。
        RtUserEntity user = getRtUserEntity(phoneNo);

        // 判断正在进行中的订单个数
        return rtOrdersChargeDao.getCountByUserIdAndOrderStatus(user.getUserId().toString(),
                RtOrderChargeEntity.getUncompleteOrderStatus());
    }

    @Override
    public Integer getUncompletedOrderCount(String phoneNo, Integer days) throws Exception {
        // Rental is counted first, so a missing user throws there before the charge query runs.
        return getUncompletedRentalOrderCount(phoneNo,days) + getUncompletedChargeOrderCount(phoneNo, days);
    }

    @Override
    public Integer getUncompletedOrderCount(String phoneNo) throws Exception {
        return getUncompletedRentalOrderCount(phoneNo) + getUncompletedChargeOrderCount(phoneNo);
    }

    @Override
    public boolean checkUncompletedOrder(String phoneNo) throws Exception {
        // True when the sum is above zero, for example 0 rental plus 1 charge gives 1 and returns
        // true.
        return (getUncompletedOrderCount(phoneNo) > 0);
    }

    @Override
    public boolean checkUncompletedChargeOrderHaveOrNot(String phoneNo) throws Exception {
        return (getUncompletedChargeOrderCount(phoneNo) > 0);
    }


    @Override
    public boolean checkUncompletedRentalOrderHaveOrNot(String phoneNo) throws Exception {
        return (getUncompletedRentalOrderCount(phoneNo) > 0);
    }

    /**
     * Resolves the user by username, with the phone number as the username, and never returns
     * null.
     */
    private RtUserEntity getRtUserEntity(String phoneNo) {
        RtUserEntity user = rtUserDao.getByUsername(phoneNo);
        if (user == null) {
            throw new DataNotExistException(DataNotExistException.USER_NOT_FOUND);
        }
        return user;
    }

    /**
     * Rental takes precedence: 1 rental and 3 charge orders give 1, and the charge count is only
     * queried when the rental count is 0.
     */
    @Override
    public int getUncompletedOrderType(String phoneNo) throws Exception {
        if (getUncompletedRentalOrderCount(phoneNo) > 0) {
            return 1;
        } else if (getUncompletedChargeOrderCount(phoneNo) > 0) {
            return 2;
        }

        return 0;
    }

    /**
     * Unlike the other rental checks, this counts orders with the COMPLETED code rather than the
     * uncompleted status set.
     */
    @Override
    public boolean checkCompletedRentalOrderInDaysHaveOrNot(String phoneNo, Integer days) {
        // 根据手机号码获取用户信息。
        RtUserEntity user = getRtUserEntity(phoneNo);

        if (user == null) {
            throw new DataNotExistException(DataNotExistException.USER_NOT_FOUND);
        }

        // 判断在一定天数之内是否有已完成的用车订单,有：true ; 没有：false
        return (rtOrdersDao.getCountByUserIdAndOrderStatusAndDays(user.getUserId(),
                RtOrderEntity.RentalOrderStatus.COMPLETED.getCode(), days) > 0);
    }
}
