/*
 * Spring service that builds branch listings and per-branch vehicle lists from DAO queries.
 * getBranchList loads every branch, then for each sets a fixed distance, a count of vehicles in
 * status "3" and a remaining-space count over statuses "1", "0" and "3". getVehicleList asks the
 * vehicle DAO for a branch's vehicles in status "3".
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.utils.CommonConstant;
import com.neusoft.kora.dao.car.VehicleDao;
import com.neusoft.kora.dao.rentalshop.BranchDao;
import com.neusoft.kora.dao.vehiclepositionstatus.VehiclePositionStatusDao;
import com.neusoft.kora.domain.bean.RentalShopVehicleBean;
import com.neusoft.kora.domain.bean.VehicleBean;
import com.neusoft.kora.service.BranchService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BranchServiceImpl implements BranchService {


    @Autowired
    private BranchDao branchDao;

    @Autowired
    private VehiclePositionStatusDao vehiclePositionStatusDao;

    @Autowired
    private VehicleDao vehicleDao;

    @Override
    public List<RentalShopVehicleBean> getBranchList(String longitude, String latitude) throws Exception {

        // 查询所有的网点
        List<RentalShopVehicleBean> rentalShopVehicleList = branchDao.getRentalShopList();

        // Each branch costs two more DAO queries, so query count grows with the number of
        // branches; beans are filled in place and the same list is returned.
        for(RentalShopVehicleBean rentalShopVehicle: rentalShopVehicleList) {
            // 用户与网点的距离暂取固定值
            rentalShopVehicle.setDistance(CommonConstant.DISTANCE);

            // 出租车辆
            rentalShopVehicle.setVehicleStatus("3");
            // Uses the same status "3" that was just written as the bean's vehicle status.
            int numberVehicles = vehiclePositionStatusDao.getAvailableVehicles(
                    rentalShopVehicle.getBranchID(), "3");
            rentalShopVehicle.setCar(numberVehicles);

            // 用于查询剩余车位  0 1 3的车位
            List<String> vehicleStatusin = new ArrayList<>();
            vehicleStatusin.add("1");
            vehicleStatusin.add("0");
            vehicleStatusin.add("3");

            // The status list is kept on the bean as well as passed to the remaining-space query.
            rentalShopVehicle.setVehicleStatusIn(vehicleStatusin);

            // 剩余车位
            int numberParkingSpace = branchDao.getRemainingSpace(rentalShopVehicle.getBranchID(),
                    vehicleStatusin);
            rentalShopVehicle.setLot(numberParkingSpace);
        }

        return rentalShopVehicleList;
    }

    @Override
    public List<VehicleBean> getVehicleList(String branchId) throws Exception {

        // Uses the same status "3" as the per-branch car count in getBranchList.
        List<VehicleBean> vehicleList = vehicleDao.getVehicleList(branchId,"3");

        return vehicleList;
    }

}
