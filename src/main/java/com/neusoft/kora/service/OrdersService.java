package com.neusoft.kora.service;

import com.neusoft.kora.common.dic.DicEnumInterface;
import com.neusoft.kora.domain.bean.OrderHistoryBean;
import com.neusoft.kora.domain.bean.OrdersBean;

import java.util.List;
import java.util.Map;

/**
 * 订单service层
 */
public interface OrdersService{
	
	/**
	 * 查询该用户下是否又未完成的订单
	 * @param userid 用户id
	 * @return true：无未完成订单；false：有为完成订单
	 */
	public boolean queryOngoingOrder(String userid);

	/**
	 * 读取redis内之前发送消息的返回值信息，根据返回值信息修改车辆状态与控制指令（redis）
	 * @param vin
	 * @param result
	 * @param key
	 * @throws Exception
	 */
	public boolean updateVehicleState(String vin, String result, String key)throws Exception;
	
	/**
	 * 若用户前定的车生成订单，车辆状态变为出租，出车状态查询
	 * @throws Exception
	 */
	public void updateOrdersAndPositionStatus(String orno,String result) throws Exception;
	
	/**
	 * 根据订单id查询vin和订单状态
	 * @throws Exception
	 */
	public OrdersBean getVehicleIdAndOrderStatus(String orno)throws Exception;

	/**
	 * 结算
	 * @param vin
	 * @return
	 * @throws Exception
	 */
	public Map<String,String> settlement (String vin) throws Exception;

	/**
	 * 我的预约详情接口
	 * @param ordno
	 * @return
	 * @throws Exception
	 */
  	public Map<String, Object> getMyOrderDetail(String ordno) throws Exception;

  	/**
	 * 订单详情接口
	 * @param ordno
	 * @return
	 * @throws Exception
	 */
  	public Map<String, Object> getOrderDetail(String ordno) throws Exception;

  	/**
  	 * 取消订单
  	 * @param ordno
  	 * @return 
  	 */
  	public boolean cancelOrder(String ordno, Integer ordAppointChoice) throws Exception;

  	/**
  	 * 删除订单
  	 * @param ordno
  	 * @return 
  	 */
  	public boolean deleteOrder(String ordno) throws Exception;	

	/**
	 * 查询历史订单列表
	 * @param userId 
	 * @return
	 * @throws Exception
	 */
	public List<OrderHistoryBean> getHistoryOrderList(String userId, Integer offset, Integer limit) throws Exception;

	/**
	 * 生成订单接口
	 * @param userId  	用户id
	 * @param vehicleId	车辆id
	 * @param branchId	网点id
	 * @return 生成TRUE 生成失败FALSE
	 * @throws Exception
	 */
	public boolean createOrder(String userId, String vehicleId, String branchId) throws Exception ;
	
	/**
	 * 点击还车处理
	 * @param vin  	车辆vin
	 * @param vepPptetsUrl	外网属性值列表文件URL地址
	 * @return 处理结果
	 * @throws Exception
	 */
	public DicEnumInterface returnVehicle(String vin, String vepPptetsUrl) throws Exception;

	/**
	 * 查询该用户月未完单数量
	 * @param userId
	 * @return 月未完单数量
	 * @throws Exception
	 */
	public Integer getOrderUncompletedCountInMonth(String userId)throws Exception;

	/**
	 * 查询1分钟内可否预约
	 * @param vin
	 * @param userId
	 * @return
	 */
	public double getWhetherRent(String vin,String userId);

	/**
	 * 查询该用户下正在进行的订单数量
	 * @param userId
	 * @return
	 * @throws Exception
	 */
	public Integer getOrderUncompletedCount(String userId) throws Exception;



}
