package com.neusoft.kora.dao.service;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.entity.service.OrdersEntity;
import com.neusoft.kora.entity.service.RentalShopEntity;
import com.neusoft.kora.entity.service.model.GetOrderHistory;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Order Service interface
 * @package com.neusoft.kora.dao.service
 */
@Repository
public interface OrdersDao extends BaseDao<RentalShopEntity> {

    /**
     * Obtain All Sites
     *
     * @param rentalShopEntity
     * @return siteList
     */
    List<RentalShopEntity> getAllRentalShop(RentalShopEntity rentalShopEntity);

    /**
     * query current order
     * @param ordersEntity
     * @return the orders
     */
    OrdersEntity getCurrentOrder(OrdersEntity ordersEntity);

    /**
     * cancel order
     * @param ordersEntity
     * @return if success:true else false
     */
    boolean cancelOrder(OrdersEntity ordersEntity);

    /**
     * get order history
     * @param getOrderHistory
     * @return ordersList
     */
    List<OrdersEntity> getOrderHistory(GetOrderHistory getOrderHistory);
}
