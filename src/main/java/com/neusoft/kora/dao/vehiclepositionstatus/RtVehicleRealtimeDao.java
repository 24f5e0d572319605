/*
 * MyBatis mapper for vehicle realtime-status rows, with lock-taking read and update variants and a
 * count per branch and status.
 */
package com.neusoft.kora.dao.vehiclepositionstatus;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtVehicleRealtimeEntity;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 车辆实时状态表dao
 * 
 */
@Repository
public interface RtVehicleRealtimeDao extends BaseDao<RtVehicleRealtimeEntity> {
	/**
	 * 获取车辆的状态 加排他锁
	 */
	RtVehicleRealtimeEntity getForUpdate(@Param("vehicleId") String vehicleId);

	/**
	 * 更新车辆的状态 加排他锁
	 * @param vehicleRealtimeEntity
	 */
	int updateForUpdate(RtVehicleRealtimeEntity vehicleRealtimeEntity);


	int getCountByRentalIdAndVehicleStatus(@Param("branchID") String branchID, @Param("vehicleStatus") String vehicleStatus);
}
