package com.neusoft.kora.service;

import com.neusoft.kora.domain.bean.BillingBean;
import com.neusoft.kora.domain.bean.MyOrderDetailBean;
import com.neusoft.kora.domain.bean.OrderDetailBean;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.domain.entity.RtVehicleEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: OrderRentalService
 * @Description: 订单
 *
 */
public interface OrderRentalService {

	/**
	 * 
	 * FuncName: createOrder <br>
	 * Description: 根据车辆创建订单 <br>
	 * 
	 * @param vehicle
	 * @param user
	 *            用户
	 * @param source
	 * @return
	 * @throws Exception
	 *
	 */
	public RtOrderEntity createOrder(RtVehicleEntity vehicle, RtUserEntity user, String source) throws Exception;

	/**
	 * 
	 * FuncName: hasOngoingOrder<br>
	 * Description: 检查用户是否有正在进行的订单<br>
	 *
	 * @param user
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean hasOngoingOrder(RtUserEntity user) throws Exception;

	/**
	 * 
	 * FuncName: settlement <br>
	 * Description: 车辆结算<br>
	 * 
	 * @param orderId
	 * @param billingBean
	 * @return
	 *
	 */
	public Map<String, Object> settlement(String orderId, BillingBean billingBean) throws Exception;

	/**
	 * 
	 * FuncName: getMyOrderDetail<br>
	 * Description: 获取我的订单详情<br>
	 *
	 * @param phoneNo
	 * @return
	 *
	 */
	public MyOrderDetailBean getMyOrderDetail(String phoneNo) throws Exception;

	/**
	 * 
	 * FuncName: getOrderDetail<br>
	 * Description: 获取订单详情<br>
	 *
	 * @param orderId
	 * @param billingBean
	 * @return
	 * @throws Exception
	 *
	 */
	public OrderDetailBean getOrderDetail(String orderId, BillingBean billingBean) throws Exception;

	/**
	 * 
	 * FuncName: cancelOrder<br>
	 * Description: 取消订单<br>
	 *
	 * @param phoneNo
	 * @param orderId
	 * @param status
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean cancelOrder(String phoneNo, String orderId, Integer status) throws Exception;

	/**
	 * 
	 * FuncName: getHistoryOrderList<br>
	 * Description: 获取历史订单列表<br>
	 *
	 * @param phoneNo
	 * @param startCount
	 * @param countPerPage
	 * @return
	 * @throws Exception
	 *
	 */
	public List<RtOrderEntity> getHistoryOrderList(String phoneNo, Integer startCount, Integer countPerPage) throws Exception;

	/**
	 * 
	 * FuncName: <b>normalReturnVehicle<b> <br>
	 * Description: <b>车辆正常归还操作业务<b><br>
	 * 
	 * @param orderEntity
	 * @param vehicleEntity
	 * @param sedevId
	 * @return
	 * @throws Exception
	 * 
	 */
	public boolean normalReturnVehicle(RtOrderEntity orderEntity, RtVehicleEntity vehicleEntity, String sedevId) throws Exception;

	/**
	 * 
	 * FuncName: <b>abnormalReturnVehicle<b> <br>
	 * Description: <b>车辆异常归还操作业务<b><br>
	 * 
	 * @param orderEntity
	 * @throws Exception
	 * 
	 */
	public void abnormalReturnVehicle(RtOrderEntity orderEntity) throws Exception;

	/**
	 * 
	 * FuncName: alipayCallbackUpdate<br>
	 * Description: 支付宝回调接口更新订单信息<br>
	 *
	 * @param orderId
	 * @param status
	 * @param tradeAmt
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean alipayCallbackUpdate(String orderId, Integer status, BigDecimal tradeAmt) throws Exception;

	/**
	 * 
	 * FuncName: <b>updateOrderStatusToWaitingReturn<b> <br>
	 * Description: 设置订单状态为待归还状态 <br>
	 * 
	 * @param orderEntity
	 * @throws Exception
	 * 
	 */
	public void updateOrderStatusToWaitingReturn(RtOrderEntity orderEntity) throws Exception;

	/**
	 * 
	 * FuncName: <b>getOrder<b> <br>
	 * Description: 根据主键获取订单
	 * 
	 * @param orderId
	 * @return
	 * @throws Exception
	 * 
	 */
	public RtOrderEntity getOrder(String orderId) throws Exception;

	/**
	 * 
	 * FuncName: <b>checkCancelOrderNumberGreaterThanThree<b> <br>
	 * Description: <b>检查当天用户取消订单次数是否大于三次</b> <br>
	 * 
	 * @param phoneNo
	 * 
	 */
	public boolean checkCancelOrderNumberGreaterThanThree(String phoneNo);

	/**
	 * FuncName: checkOrderAndUserIsValid <br>
	 * Description: 检查订单是否可用<br>
	 * 
	 * @param userEntity
	 * @param orderEntity
	 * @return <b>true</b> 无效
	 */
	public boolean checkOrderAndUserIsValid(RtUserEntity userEntity, RtOrderEntity orderEntity);

}
