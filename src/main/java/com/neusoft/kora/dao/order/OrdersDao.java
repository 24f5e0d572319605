package com.neusoft.kora.dao.order;

import com.neusoft.kora.dao.BaseDao;
import com.neusoft.kora.domain.bean.OrderHistoryBean;
import com.neusoft.kora.domain.bean.OrdersBean;
import com.neusoft.kora.domain.entity.OrdersEntity;
import com.neusoft.kora.domain.entity.RentalShopEntity;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OrdersDao extends BaseDao<RentalShopEntity> {

    /**
     * 创建一个订单
     *
     * @param orders
     * @return 处理结果
     */
    boolean createOrder(OrdersEntity orders);

    /**
     * 更新车状态
     *
     * @param rentalId
     *            租车点id
     * @param vehicleId
     *            车id
     * @param vehicleStatus
     *            车状态
     *
     * @return 更新结果
     */
    boolean updateVehicleState(
            @Param("rentalId") String rentalId,
            @Param("vehicleId") String vehicleId,
            @Param("vehicleStatus") String vehicleStatus
    );

    /**
     * 获取车id和订单状态
     *
     * @param orderId
     *            订单id
     *
     * @return 获取结果
     * @throws Exception
     */

    OrdersBean getVehicleIdAndOrderStatus(@Param("orderId") BigInteger orderId) throws Exception;

    /**
     * Used when the car is taken: it writes the billing start time and the new order status in one
     * update. The boolean reports the mapper's update result.
     */
    boolean takeCarUpdateOrders(
            @Param("orderId") BigInteger orderId,
            @Param("billingStartTime") Timestamp billingStartTime,
            @Param("orderStatus") int orderStatus
    );

    /**
     * The vehicle id is BigInteger and the status an int here, while VehicleDao passes both as
     * strings.
     */
    boolean takeCarUpdatePositionStatus(
            @Param("vehicleId") BigInteger vehicleId,
            @Param("vehicleStatus")int vehicleStatus
    );
    /**
     * 获取我的当前订单信息
     *
     * @param userId
     *            userId
     * @param orderStatusIn
     *            订单状态
     * @return 订单信息
     */
    OrdersEntity getMyOrderDetail(
            @Param("userId") String userId,
            @Param("orderStatusIn") List orderStatusIn
    );

    /**
     * 获取当前订单信息
     *
     * @param orderId
     *            orderId
     * @return 订单信息
     */
    OrdersEntity getCurrentOrder(@Param("orderId") String orderId);

    /**
     * 根据rental_id 获取租车点
     *
     * @param rentalShopId
     * @return rental_shop
     */
    RentalShopEntity getARentalShop(@Param("rentalShopId") BigInteger rentalShopId);

    /**
     * 取消预约
     *
     * @param orderId
     * @param ordersStatus
     * @return
     */
    boolean cancelOrder(
            @Param("orderId")String orderId,
            @Param("orderStatus")Integer ordersStatus
    );

    /**
     * 删除待处理的订单
     *
     * @param ordersStatusIn
     * @param orderId
     * @param delFlag
     * @return
     */
    boolean deleteOrder(
            @Param("orderStatusIn") List<Integer> ordersStatusIn,
            @Param("orderId") String orderId,
            @Param("delFlag") Integer delFlag
    );

    /**
     * 历史订单信息
     *
     * @param phoneNo
     *            手机号
     * @param startCount
     *            开始
     * @param countPerPage
     *            个数
     * @param orderStatusIn
     *            订单状态
     * @return 历史订单信息
     * @throws Exception
     */
    List<OrderHistoryBean> getHistoryOrderList(
            @Param("phoneNo") String phoneNo,
            @Param("startCount") Integer startCount,
            @Param("countPerPage") Integer countPerPage,
            @Param("orderStatusIn") List<Integer> orderStatusIn
    ) throws Exception;

    /**
     *
     * 还车
     *
     * @param orders
     * @return
     */
    boolean returnVehicle(
        OrdersEntity orders
    );

    /**
     * Takes the same parameters as getOrderUncompletedCount, so the two differ only in their
     * mapped queries. orderStatusIn lists the statuses that count.
     */
    Integer getOrderUncompletedCountInMonth(
            @Param("phoneNo") String phoneNo,
            @Param("orderStatusIn") List<Integer> orderStatusIn
    ) throws Exception;


    /**
     * Counts a phone number's orders whose status is in orderStatusIn. The result is Integer, not
     * int.
     */
    Integer getOrderUncompletedCount(
            @Param("phoneNo") String phoneNo,
            @Param("orderStatusIn") List<Integer> orderStatusIn
    ) throws Exception;
}
