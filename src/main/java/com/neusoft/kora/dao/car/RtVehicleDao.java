/*
 * Mapper for RtVehicleEntity that filters vehicles by rentalId and vehicleStatus in three forms:
 * one page, the full list and a count. It also fetches a single vehicle by orderId or by evdevId.
 * The paged list and the count take the same two filters, so a page and its total agree only when
 * both get identical values.
 */
package com.neusoft.kora.dao.car;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtVehicleEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RtVehicleDao extends BaseDao<RtVehicleEntity> {

	List<RtVehicleEntity> findByRentalIdAndVehicleStatusInPage(
            @Param(value = "rentalId") String rentalId,
            @Param(value = "vehicleStatus") int vehicleStatus,
            @Param(value = "curNum") int curNum,
            @Param(value = "records") int records) throws Exception;
	
	List<RtVehicleEntity> findByRentalIdAndVehicleStatus(
            @Param(value = "rentalId") String rentalId,
            @Param(value = "vehicleStatus") int vehicleStatus
            ) throws Exception;
	
	public int getCountByRentalIdAndVehicleStatus(
            @Param(value = "rentalId") String rentalId,
            @Param(value = "vehicleStatus") int vehicleStatus
            ) throws Exception;

	/**
	 * 通过多车时的orderId得到车辆信息
	 * @param orderId
	 * @return
	 */
	RtVehicleEntity getByOrderId(String orderId) throws Exception;
	/**
	 * 通过车辆编码得到车信息
	 */	
	public RtVehicleEntity getByEvdevId(String evdevId) throws Exception;
}
