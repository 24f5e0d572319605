package com.neusoft.kora.service;

import com.neusoft.kora.entity.service.OrdersEntity;
import com.neusoft.kora.entity.service.RentalShopEntity;
import com.neusoft.kora.entity.service.model.GetOrderHistory;

import java.util.List;

/**
 * 订单Service接口
 */
public interface OrdersService {

    /**
     * 获取所有RentalShop
     *
     * @param rentalShopEntity
     * @return List<RentalShopEntity>
     */
    public List<RentalShopEntity> findAllRentalShop(RentalShopEntity rentalShopEntity);

    /**
     * 获取当前订单
     *
     * @param orderEntity
     * @return OrdersEntity
     */
    public OrdersEntity getCurrentOrder(OrdersEntity orderEntity);

    /**
     * 取消订单
     *
     * @param orderEntity
     * @return true or false
     */
    public boolean cancelOrder(OrdersEntity orderEntity);

    /**
     * 查找历史订单
     * @param getOrderHistory
     * @return 历史订单列表
     */
    public List<OrdersEntity> getOrderHistory(GetOrderHistory getOrderHistory);

}
