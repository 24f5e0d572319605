/*
 * Supplies rental-shop data: it loads all shops, fills each shop's available car and pile counts
 * from the vehicle and charging-pile lists already attached to the shop entity, and counts usable
 * vehicles or piles for one branch through DAO queries. These are two separate paths. The
 * in-memory counting reads only lists already present on each entity and issues no queries of its
 * own.
 */
package com.neusoft.kora.service.impl.shop;

import com.neusoft.kora.common.BaseService;
import com.neusoft.kora.common.dic.ElePileStatus;
import com.neusoft.kora.dao.car.RtVehicleDao;
import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.dao.rentalshop.RtRentalShopDao;
import com.neusoft.kora.dao.vehiclepositionstatus.RtVehicleRealtimeDao;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.domain.entity.RtRentalShopEntity;
import com.neusoft.kora.domain.entity.RtVehicleEntity;
import com.neusoft.kora.domain.entity.RtVehicleRealtimeEntity;
import com.neusoft.kora.service.RentalShopService;
import com.neusoft.kora.service.SystemServiceLog;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class RentalShopServiceImpl extends BaseService implements RentalShopService {
    @Autowired
    @Qualifier("rtRentalShopDao")
    private RtRentalShopDao rtRentalShopDao;
    @Autowired
    @Qualifier("rtVehicleDao")
    private RtVehicleDao rtVehicleDao;
    @Autowired
    @Qualifier("elePileDao")
    private ElePileDao elePileDao;
    @Autowired
    @Qualifier("rtVehicleRealtimeDao")
    private RtVehicleRealtimeDao rtVehicleRealtimeDao;

    @Override
    public List<RtRentalShopEntity> find() throws Exception {
        // Returns the DAO's list as is; the car and lot values are filled only when
        // setAvailableCarAndPileCount is later called on it.
        return rtRentalShopDao.find();
    }

    @Override
    @SystemServiceLog(description = "查询所有网点")
    public void setAvailableCarAndPileCount(List<RtRentalShopEntity> rentalShopList) throws Exception {
        // Each shop's counts are written back onto that entity in place; an empty shop list
        // changes nothing.
        for (RtRentalShopEntity rentalShop : rentalShopList) {
            // 计算可用车辆
            setAvailableCarCount(rentalShop);
            // 计算可用桩数
            setAvailablePileCount(rentalShop);
        }
    }

    /**
     * Counts vehicles whose isIdle is true and stores the total as the shop's car value; for
     * example, three vehicles with two idle set car to 2, and a null or empty list sets 0.
     */
    private void setAvailableCarCount(RtRentalShopEntity rental) {
        int cnt = 0;
        List<RtVehicleEntity> list = rental.getRtVehicleEntityList();
        if (list != null && !list.isEmpty()) {
            for (RtVehicleEntity vehicle : list) {
                if (vehicle.isIdle()) {
                    cnt++;
                }
            }
        }
        rental.setCar(cnt);
    }

    /**
     * Counts piles whose isAvailable is true and stores the total as the shop's lot value; a null
     * or empty list sets 0.
     */
    private void setAvailablePileCount(RtRentalShopEntity rental) {
        int cnt = 0;
        List<ElePileEntity> list = rental.getElePileEntityList();
        if (list != null && !list.isEmpty()) {
            for (ElePileEntity pile : list) {
                if (pile.isAvailable()) {
                    cnt++;
                }
            }
        }
        rental.setLot(cnt);
    }

    @Override
    public Integer getUsableVehicleCount(String branchId) throws Exception {
        // The DAO does the counting for the branch, matching the BERTH code taken from the
        // realtime vehicle status enum.
        return rtVehicleDao.getCountByRentalIdAndVehicleStatus(branchId, RtVehicleRealtimeEntity.VehicleStatus.BERTH.getCode());
    }

    @Override
    public Integer getUsablePileCount(String branchId) throws Exception {
        // The DAO counts piles of the branch whose status equals the AVAILABLE code; the branch id
        // comes first in the argument order.
        return elePileDao.getCountByStatusAndRentalShopId(branchId,
                ElePileStatus.AVAILABLE.getCode());
    }

    /**
     * 通过角色名查询拥有某一角色的网点
     * @param name 角色名称
     */
    @Override
    public List<RtRentalShopEntity> findByRoleName(String name) {
        return rtRentalShopDao.findByRoleName(name);
    }
}
