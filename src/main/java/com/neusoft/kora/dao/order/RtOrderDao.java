/*
 * Mapper for RtOrderEntity that looks up orders by orderId, by user and status, or by a list of
 * statuses. It counts orders by user, by phone number and by days, with every argument bound by
 * its @Param name.
 */
package com.neusoft.kora.dao.order;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtOrderEntity;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RtOrderDao extends BaseDao<RtOrderEntity> {
	/**
	 * 根据订单id返回一条订单信息
	 * @param orderId
	 * @return
	 * @throws Exception
	 */
	RtOrderEntity getByOrderId(@Param(value="orderId") String orderId) throws Exception;
	
	/**
	 * Returns one entity, so the statement must match at most one row, because MyBatis throws when
	 * a single-result method gets several rows.
	 */
	RtOrderEntity getByUserIdAndOrderStatus(@Param(value = "userId") BigInteger userId, @Param(value = "orderStatus") int orderStatus);

	List<RtOrderEntity> findByUserNameAndOrderStatusInPage(@Param(value = "userName") String userName,
            @Param(value = "startCount") Integer startCount,
            @Param(value = "countPerPage") Integer countPerPage,
            @Param(value = "orderStatus") Integer orderStatus);
    
    /**
     * Returns Integer rather than the int of the matching RtOrderChargeDao count, so a null result
     * reaches the caller instead of failing inside MyBatis.
     */
    Integer getCountByUserIdAndOrderStatusAndDays(
            @Param(value = "userId") BigInteger userId,
    		@Param(value = "orderStatus") int orderStatus,
    		@Param(value = "days") Integer days);

    Integer getCountByUserIdAndOrderStatus(
            @Param("userId") String userId,
            @Param("orderStatus") int orderStatus);

    Integer getOrderCntPerDayByPhoneNo(@Param("phoneNo") String phoneNo,
    		@Param("orderStatus") int orderStatus);

    RtOrderEntity getMyOrderDetail(@Param(value="userId") String userId,
                                   @Param(value="orderStatusIn") List<Integer> orderStatusIn);

    /**
     * orderStatus precedes phoneNo here, and the phone number fills the part that the method name
     * calls the user name.
     */
    int getTodayCountByUserNameAndOrderStatus(@Param(value = "orderStatus") int orderStatus, @Param(value = "phoneNo") String phoneNo);

    /**
     * Same shape as RtOrderChargeDao.getUsreAmount.
     */
    double getUsreAmount(@Param(value = "orderStatus") int orderStatus,@Param(value = "userId") String userId, @Param(value = "delFlag") String delFlag);
}
