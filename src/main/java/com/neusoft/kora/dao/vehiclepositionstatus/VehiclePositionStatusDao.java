package com.neusoft.kora.dao.vehiclepositionstatus;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.VehiclePositionStatusEntity;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 車位置状況Dao
 *
 */
@Repository
public interface VehiclePositionStatusDao extends BaseDao<VehiclePositionStatusEntity> {

	/**
	 * 車とステータスを取得します。
	 *
	 * @param vehicleId 車ID
	 * @return 車ステータス
	 */
	public VehiclePositionStatusEntity getVehiclePositionStatus(
			@Param("vehicleId")String vehicleId);

	/**
	 * 可用車両台数を取得します。
	 *
	 * @param branchID ブランチID
	 * @param vehicleStatus 車両状態
	 * @return 返却結果
	 */
	public int getAvailableVehicles(@Param("branchID") String branchID,
			@Param("vehicleStatus") String vehicleStatus);
}
