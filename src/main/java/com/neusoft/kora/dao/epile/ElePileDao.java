/*
 * Mapper for ElePileEntity that offers a lookup by sedevId, plus a count and a paged list that are
 * both filtered by rental shop and status.
 */
package com.neusoft.kora.dao.epile;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.ElePileEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ElePileDao extends BaseDao<ElePileEntity> {

	ElePileEntity getBySedevId(String sedevId) throws Exception;
	
	/**
	 * The return is a boxed Integer, so unboxing a null result would throw.
	 */
	Integer getCountByStatusAndRentalShopId(@Param(value = "rentalShopId") String rentalShopId, @Param(value = "status") int status) throws Exception;
	
	/**
	 * Here status comes last, after the paging values, which is the reverse of the count query
	 * above.
	 */
	List<ElePileEntity> findByRentalShopIdAndStatus(
			@Param(value = "rentalShopId") String rentalShopId, 
			@Param(value = "curNum") int curNum,
			@Param(value = "records") int records, 
			@Param(value = "status") int status) throws Exception;
}
