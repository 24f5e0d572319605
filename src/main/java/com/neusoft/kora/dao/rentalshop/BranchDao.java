package com.neusoft.kora.dao.rentalshop;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.bean.RentalShopVehicleBean;
import com.neusoft.kora.domain.entity.RentalShopEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * ブランチDao
 *
 */
@Repository
public interface BranchDao extends BaseDao<RentalShopEntity> {

	/**
	 * 店舗リストを取得します。
	 *
	 * @return 店舗リスト
	 */
	public List<RentalShopVehicleBean> getRentalShopList();
	/**
	 * 店舗に配置可能な車両の残り台数を取得します。
	 *
	 * @param branchID ブランチID
	 * @param vehicleStatusIn 車両状態
	 */
	public int getRemainingSpace(@Param("branchID") String branchID,
			@Param("vehicleStatusIn") List vehicleStatusIn);
}
