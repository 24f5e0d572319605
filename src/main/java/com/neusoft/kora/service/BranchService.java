package com.neusoft.kora.service;

import com.neusoft.kora.domain.bean.RentalShopVehicleBean;
import com.neusoft.kora.domain.bean.VehicleBean;

import java.util.List;

/**
 * 网点车辆service层
 */
public interface BranchService {

    /**
     * 根据定位查询网点列表数据
     * @param longitude     经度
     * @param latitude      纬度
     * @return List集合
     * @throws Exception
     */
    List<RentalShopVehicleBean> getBranchList(String longitude, String latitude) throws Exception;


    /**
     * 根据网点id查询网点下车辆列表
     * @param branchId  网点id
     * @return List集合
     * @throws Exception
     */
    List<VehicleBean> getVehicleList(String branchId) throws Exception;
}
