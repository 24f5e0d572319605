/*
 * Mapper for RtOrderChargeEntity whose queries filter charge orders mostly by user and order
 * status. It provides paged lists, counts, an unpaged list, a lookup by pile, an update and an
 * amount returned as a double, with every argument bound by its @Param name.
 */
package com.neusoft.kora.dao.order;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RtOrderChargeDao extends BaseDao<RtOrderChargeEntity> {

	 /**
	  * startCount and countPerPage are Integers, so null can reach the query, while orderStatus is
	  * a primitive int.
	  */
	 List<RtOrderChargeEntity> findByUserIdInPage(@Param(value = "userId") String userId,
             @Param(value = "startCount") Integer startCount, @Param(value = "countPerPage") Integer countPerPage, @Param(value = "orderStatus") int orderStatus);
	 List<RtOrderChargeEntity> findByUserIdInPageByCreateDateDesc(@Param(value = "userId") String userId,
               @Param(value = "startCount") Integer startCount,
               @Param(value = "countPerPage") Integer countPerPage,
               @Param(value = "orderStatus") int orderStatus);
	 int getCountByUserIdAndOrderStatus(
             @Param(value = "userId") String userId,
             @Param(value = "orderStatus") int orderStatus
     );

    int getCountByUserIdAndOrderStatusAndDays(
            @Param(value = "userId") BigInteger userId,
            @Param(value = "orderStatus") int orderStatus,
            @Param(value = "days") Integer days);

	/**
	 * orderStatus comes before userId here, the reverse of the order in the method name.
	 */
	public List<RtOrderChargeEntity> findByUserIdAndOrderStatus(@Param(value = "orderStatus") int orderStatus, @Param(value = "userId") String userId);

    int update(RtOrderChargeEntity orderCharge);

    public RtOrderChargeEntity getByElePileIdAndOrderStatus(@Param(value = "elePileId") BigInteger elePileId,@Param(value = "orderStatus") int orderStatus);
    
    /**
     * The return is a primitive double, and MyBatis throws rather than return null into a
     * primitive, so the statement must always produce a value.
     */
    double getUsreAmount(@Param(value = "orderStatus") int orderStatus,@Param(value = "userId") String userId, @Param(value = "delFlag") String delFlag);
}
