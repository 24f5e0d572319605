/*
 * Spring service bean that answers each OrdersService call by passing its argument straight to the
 * injected OrdersDao and returning the result unchanged; it holds no state of its own and adds no
 * checks of its own.
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.dao.service.OrdersDao;
import com.neusoft.kora.entity.service.OrdersEntity;
import com.neusoft.kora.entity.service.RentalShopEntity;
import com.neusoft.kora.entity.service.model.GetOrderHistory;
import com.neusoft.kora.service.OrdersService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单Service实现，委托给OrdersDao
 */
@Service
public class OrdersServiceImpl implements OrdersService {
    /**
     * Spring sets this by field injection, so it stays null if the class is built with new outside
     * the container.
     */
    @Autowired
    private OrdersDao ordersDao;
    @Override
    public List<RentalShopEntity> findAllRentalShop(RentalShopEntity rentalShopEntity) {
        // Calls the DAO's getAllRentalShop, whose name differs from this method's.
        return ordersDao.getAllRentalShop(rentalShopEntity);
    }

    @Override
    public OrdersEntity getCurrentOrder(OrdersEntity orderEntity) {
        return ordersDao.getCurrentOrder(orderEntity);
    }

    @Override
    public boolean cancelOrder(OrdersEntity orderEntity) {
        return ordersDao.cancelOrder(orderEntity);
    }

    @Override
    public List<OrdersEntity> getOrderHistory(GetOrderHistory getOrderHistory) {
        return ordersDao.getOrderHistory(getOrderHistory);
    }

}
