/*
 * MyBatis mapper for rental-shop rows. It adds role-filtered list queries, a single-row fetch by
 * sedevId and a remaining-space count to the inherited BaseDao operations.
 */
package com.neusoft.kora.dao.rentalshop;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.entity.RtRentalShopEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 租赁点信息表dao
 */
@Repository
public interface RtRentalShopDao extends BaseDao<RtRentalShopEntity> {
    /**
     * 查询用户/司机角色各自业务下的租赁点列表
     * @return
     */
    List<RtRentalShopEntity> find();

    /**
     * 根据角色名称查询可以进行该类别业务的租赁点
     * @param roleName
     * @return
     */
    List<RtRentalShopEntity> findByRoleName(String roleName);

    /**
     * 获取还车点名称
     * @param sedevId
     * @return
     */
    public RtRentalShopEntity getBySedevId(String sedevId);

    int getRemainingSpace(@Param("branchID") String branchID, @Param("vehicleStatusIn") List<String> vehicleStatusIn);
}
