package com.neusoft.kora.dao.car;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.bean.VehicleBean;
import com.neusoft.kora.domain.entity.VehicleEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface VehicleDao extends BaseDao<VehicleEntity> {

    /**
     * 根据营业点，车状态，取得车信息
     *
     * @param branchID
     *            营业点
     * @param vehicleStatus
     *            车状态
     * @return 车信息
     * @throws Exception
     */
    List<VehicleBean> getVehicleList(@Param("branchID")String branchID, @Param("vehicleStatus")String vehicleStatus) throws Exception;

    /**
     * 取得车信息
     *
     * @param vehicleId
     *
     * @return 车信息
     * @throws Exception
     */
    VehicleBean getVehicleDetailInfo(@Param("vehicleId")String vehicleId) throws Exception;

    /**
     * 更新车状态
     *
     * @param vehicleId
     *            车id
     *
     * @return 更新结果
     * @throws Exception
     */
    int updateVehicleStatus(@Param("vehicleStatus")String vehicleStatus, @Param("rentalId")String rentalId, @Param("vehicleId")String vehicleId) throws Exception;

}
