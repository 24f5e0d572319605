/*
 * Runs the order side of vehicle rental on top of the order, vehicle, user, person-detail and
 * vehicle-position DAOs: booking, pickup, return, cancellation, soft deletion, detail views,
 * history and counts. An order moves from ORDER_CONVENTION at booking to ORDER_FORCAR at pickup
 * and ORDER_STAYPAR at return. Cancellation acts only on ORDER_CONVENTION orders, and deletion
 * only on completed, timed-out or cancelled ones. Phone numbers are resolved to a user id through
 * UserDao before per-user order queries. Charges come from CommonUtil.timeInterval, whose map keys
 * (rentalCost, cost, addFee, duration) feed settlement, the detail views and returnVehicle. The
 * only mutable field is the per-thread date formatter.
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.dic.DicEnumInterface;
import com.neusoft.kora.common.dic.EnumUtils;
import com.neusoft.kora.common.dic.MsgCommonEnum;
import com.neusoft.kora.common.dic.MsgOrderEnum;
import com.neusoft.kora.common.redis.RedisBucket;
import com.neusoft.kora.common.utils.CommonConstant;
import com.neusoft.kora.common.utils.CommonUtil;
import com.neusoft.kora.common.utils.UUIDGenerator;
import com.neusoft.kora.dao.car.VehicleDao;
import com.neusoft.kora.dao.order.OrdersDao;
import com.neusoft.kora.dao.persondetail.PersonDetailDao;
import com.neusoft.kora.dao.user.UserDao;
import com.neusoft.kora.dao.vehiclepositionstatus.VehiclePositionStatusDao;
import com.neusoft.kora.domain.bean.OrderHistoryBean;
import com.neusoft.kora.domain.bean.OrdersBean;
import com.neusoft.kora.domain.bean.UserLoginBean;
import com.neusoft.kora.domain.bean.VehicleBean;
import com.neusoft.kora.domain.entity.OrdersEntity;
import com.neusoft.kora.domain.entity.PersonDetailEntity;
import com.neusoft.kora.domain.entity.RentalShopEntity;
import com.neusoft.kora.domain.entity.VehiclePositionStatusEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.service.OrdersService;
import com.neusoft.kora.service.exception.DataNotExistException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class OrdersServiceImpl implements OrdersService {
	@Autowired
	private OrdersDao ordersDao;

	@Autowired
	private VehicleDao vehicleDao;

	@Autowired
	private UserDao userDao;

	@Autowired
	private PersonDetailDao personDetailDao;

	@Autowired
	private VehiclePositionStatusDao vehiclePositionStatusDao;

	/** SimpleDateFormat is not thread-safe: one per thread */
	private ThreadLocal<DateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

	@Autowired
	@Qualifier("redisBucket")
	RedisBucket redisBucket;

	/**
	 * Created from the OrdersService interface, so entries are logged under the interface's name
	 * rather than this class's.
	 */
	private Logger logger = LoggerFactory.getLogger(OrdersService.class);

	/**
	 * Builds a booking for the user found by phoneNo and inserts it in one DAO call, returning
	 * that call's result. branchId must be a decimal integer string, or the BigInteger constructor
	 * throws NumberFormatException. The first-unit fee is fixed at 15 here, and timeInterval later
	 * reads it back as the first-unit charge.
	 */
	@Override
	public boolean createOrder(String branchId, String vehicleId, String phoneNo) {
		OrdersEntity order = new OrdersEntity();
		// The date-based UUID is parsed as a decimal BigInteger, so the generator's text must be
		// all digits.
		order.setOrderId(new BigInteger(UUIDGenerator.getDateUUID(new Date())
				.toString()));// 订单id
		order.setRentalStartBrunch(new BigInteger(branchId));// 租赁分店
		order.setVehicleId(vehicleId);
		UserLoginBean user = userDao.getLoginUserInfo(phoneNo);
		order.setUserId(user.getUserId());
		order.setOrderStatus(EnumUtils.OrderStatus.ORDER_CONVENTION.getCode()); // 初始状态为预约
		order.setBookTime(CommonUtil.getTimestamp());
		order.setCtime(CommonUtil.getTimestamp());
		order.setFirstUnitBilling(new BigDecimal(15));
		return ordersDao.createOrder(order);
	}

	/**
	 * Returns true when the user has no order in any of the three open statuses, and false when
	 * one exists. The status list is the one getMyOrderDetail and both uncompleted counts use.
	 */
	@Override
	public boolean queryOngoingOrder(String phoneNo) {
		UserLoginBean user = userDao.getLoginUserInfo(phoneNo);
		List<Integer> orderStatuss = new ArrayList<Integer>();
		orderStatuss.add(EnumUtils.OrderStatus.ORDER_CONVENTION.getCode());
		orderStatuss.add(EnumUtils.OrderStatus.ORDER_FORCAR.getCode());
		orderStatuss.add(EnumUtils.OrderStatus.ORDER_STAYPAR.getCode());
		OrdersEntity order = ordersDao.getMyOrderDetail(user.getUserId(),
				orderStatuss);

		if (order == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Passes the arguments straight to the DAO with no status check or conversion.
	 */
	@Override
	public boolean updateVehicleState(String branchId, String vehicleId,
			String state) {
		return ordersDao.updateVehicleState(branchId, vehicleId, state);
	}

	/**
	 * 取车更新
	 * 
	 * @param orderId
	 * @param vehicleId
	 */
	@Override
	public void updateOrdersAndPositionStatus(String orderId, String vehicleId)
			throws Exception {
		// 更新订单状态表
		ordersDao.takeCarUpdateOrders(BigInteger.valueOf(Long.valueOf(orderId)),
				new Timestamp(System.currentTimeMillis()),
				EnumUtils.OrderStatus.ORDER_FORCAR.getCode());

		// Marks the vehicle's position status as CommonConstant.VEHICLE_ALSOI. The order id is
		// converted before the first update, but the vehicle id is converted only here. A
		// non-numeric or out-of-range vehicleId therefore throws NumberFormatException after the
		// order row has already been updated.
		ordersDao.takeCarUpdatePositionStatus(
				BigInteger.valueOf(Long.valueOf(vehicleId)),
				CommonConstant.VEHICLE_ALSOI);
	}

	/**
	 * orderId must parse as a signed 64-bit decimal, or Long.parseLong throws before the query
	 * runs.
	 */
	@Override
	public OrdersBean getVehicleIdAndOrderStatus(String orderId)
			throws Exception {
		return ordersDao.getVehicleIdAndOrderStatus(BigInteger.valueOf(Long
				.parseLong(orderId)));
	}

	/**
	 * 结算
	 */
	@Override
	public Map<String, String> settlement(String orderId) {
		Map<String, String> cost = new HashMap<String, String>();
		Map<String, String> intervalMap = new HashMap<String, String>();
		OrdersEntity order = new OrdersEntity();
		// Both billing timestamps must be set. They are passed to timeInterval and also rendered
		// with toString below, so this is meant for orders that have been returned.
		order = ordersDao.getCurrentOrder(orderId);
		intervalMap = CommonUtil.timeInterval(order.getBillingStartTime(),
				order.getBillingEndTime(), order.getFirstUnitBilling());
		String rentalCost = intervalMap.get("rentalCost");
		cost.put("rentalCost", rentalCost);
		cost.put("duration", intervalMap.get("duration"));
		cost.put("takeTime", order.getBillingStartTime().toString());
		cost.put("returnTime", order.getBillingEndTime().toString());
		return cost;
	}

	/**
	 * Builds the response for the caller's single open order. An empty map, with no "result" key,
	 * means no open order. Keys that a status does not fill are put as explicit nulls, so clients
	 * see the same keys in every status.
	 */
	@Override
	public Map<String, Object> getMyOrderDetail(String phoneNo) throws Exception {
		Map<String, Object> orderDetailed = new HashMap<String, Object>();
		UserLoginBean user = userDao.getLoginUserInfo(phoneNo);
		List<Integer> orderStatuss = new ArrayList<Integer>();
		orderStatuss.add(EnumUtils.OrderStatus.ORDER_CONVENTION.getCode());
		orderStatuss.add(EnumUtils.OrderStatus.ORDER_FORCAR.getCode());
		orderStatuss.add(EnumUtils.OrderStatus.ORDER_STAYPAR.getCode());
		OrdersEntity order = ordersDao.getMyOrderDetail(user.getUserId(),
				orderStatuss);

		if (order == null) {
			return orderDetailed;
		}

		// Pickup writes the billing start, so only orders past booking format it. A booked order
		// gets null, because SimpleDateFormat.format cannot take a null date.
		if (order.getOrderStatus().intValue() != EnumUtils.OrderStatus.ORDER_CONVENTION
				.getCode()) {// 判断是否非预约状态
			orderDetailed.put("billingStartTime",
					sdf.get().format(order.getBillingStartTime()));

		} else {
			orderDetailed.put("billingStartTime", null);
		}

		Map<String, String> intervalMap = new HashMap<String, String>();
		// A returned order reports its stored rentalCost and actualPayment. Only addFee and
		// duration are recomputed, from the stored billing start and end.
		if (order.getOrderStatus().intValue() == EnumUtils.OrderStatus.ORDER_STAYPAR
				.getCode()) {
			// 如果该租赁分店存在，则查询之并返回其中...的值
			if (order.getRentalEndBrunch() != null) {
				RentalShopEntity endRentalShop = new RentalShopEntity();
				endRentalShop = ordersDao.getARentalShop(order
						.getRentalEndBrunch());
				orderDetailed.put("rentalEndBrunch", order.getRentalEndBrunch()
						.toString());
				orderDetailed.put("rentalEndBrunchName", endRentalShop.getName());
				orderDetailed.put("rentalEndBrunchLon",
						endRentalShop.getLongitude());
				orderDetailed.put("rentalEndBrunchLat",
						endRentalShop.getLatitude());
			}
			orderDetailed.put("rentalCost", order.getRentalCost());
			orderDetailed.put("actualPayment", order.getActualPayment());
			intervalMap = CommonUtil.timeInterval(order.getBillingStartTime(),
					order.getBillingEndTime(), order.getFirstUnitBilling());
			orderDetailed.put("addFee", intervalMap.get("addFee"));
			orderDetailed.put("duration", intervalMap.get("duration"));
			orderDetailed.put("billingEndTime",
					sdf.get().format(order.getBillingEndTime()));
		} else {
			orderDetailed.put("rentalEndBrunch", null);
			orderDetailed.put("rentalEndBrunchName", null);
			orderDetailed.put("rentalCost", null);
			orderDetailed.put("actualPayment", null);
			orderDetailed.put("addFee", null);
			// For a ride in progress, duration and addFee run from the billing start to the
			// current moment, and that moment is reported as billingEndTime. Repeated calls
			// therefore return growing values.
			if (order.getOrderStatus().intValue() == EnumUtils.OrderStatus.ORDER_FORCAR
					.getCode()) {
				Date date = new Date();
				Timestamp now = new Timestamp(date.getTime());
				intervalMap = CommonUtil.timeInterval(
						order.getBillingStartTime(), now,
						order.getFirstUnitBilling());
				orderDetailed.put("addFee", intervalMap.get("addFee"));
				orderDetailed.put("duration", intervalMap.get("duration"));
				orderDetailed.put("billingEndTime", sdf.get().format(now));

			} else {
				// This branch covers a booked order only, which has neither a duration nor an end
				// time yet.
				orderDetailed.put("duration", null);
				orderDetailed.put("billingEndTime", null);
			}
		}
		// 如果该租赁分店存在，则查询之并返回其中...的值
		if (order.getRentalStartBrunch() != null) {
			RentalShopEntity startRentalShop = new RentalShopEntity();
			startRentalShop = ordersDao.getARentalShop(order
					.getRentalStartBrunch());
			orderDetailed.put("rentalStartBrunch",
					order.getRentalStartBrunch());
			orderDetailed.put("rentalStartBrunchName",
					startRentalShop.getName());
			orderDetailed.put("rentalStartBrunchLon",
					startRentalShop.getLongitude());
			orderDetailed.put("rentalStartBrunchLat",
					startRentalShop.getLatitude());
		}
		// The vehicle is looked up by the order's vehicle id, and its position status by the id
		// stored on the vehicle. Mileage and power come from the position record, not from the
		// vehicle.
		VehicleBean vehicle = new VehicleBean();
		vehicle = vehicleDao.getVehicleDetailInfo(order.getVehicleId());
		VehiclePositionStatusEntity vehiclePositionStatus = vehiclePositionStatusDao
				.getVehiclePositionStatus(vehicle.getVehicleId());
		orderDetailed.put("orderId", order.getOrderId());
		orderDetailed.put("vehicleId", vehicle.getVehicleId());
		orderDetailed.put("vin", vehicle.getVin());
		orderDetailed.put("orderStatus", order.getOrderStatus());
		orderDetailed.put("padlockStatus", "0"); // 默认锁车
		// Fixed text, the same value getOrderDetail returns; it is not read from the vehicle's
		// unitBilling.
		orderDetailed.put("pricePerMinute", "5");
		orderDetailed.put("vehicleMileage",
				vehiclePositionStatus.getVehicleMileage());
		orderDetailed.put("power", vehiclePositionStatus.getPower());
		orderDetailed.put("bookTime", sdf.get().format(order.getBookTime()));
		orderDetailed.put("firstUnitFee", order.getFirstUnitBilling());
		orderDetailed.put("pictureUrl", vehicle.getPictureUrl());
		orderDetailed.put("vehicleModel", vehicle.getModel());
		orderDetailed.put("vno", vehicle.getPlateNo());
		orderDetailed.put("unitBilling", vehicle.getUnitBilling());
		// Present only in a filled map, so callers can tell it apart from the empty no-order
		// result.
		orderDetailed.put("result", "true");
		orderDetailed.put("plateNo", vehicle.getPlateNo());

		return orderDetailed;

	}

	/**
	 * Loads any order by id, whatever its status. Unlike getMyOrderDetail, addFee here is the
	 * stored addUnitBilling that returnVehicle writes, not a recomputed value.
	 */
	@Override
	public Map<String, Object> getOrderDetail(String orderId) throws Exception {
		Map<String, Object> orderDetailed = new HashMap<String, Object>();
		OrdersEntity order = new OrdersEntity();
		order = ordersDao.getCurrentOrder(orderId);
		// 如果该租赁分店存在，则查询之并返回其中...的值
		if (order.getRentalStartBrunch() != null) {
			RentalShopEntity startRentalShop = new RentalShopEntity();
			startRentalShop = ordersDao.getARentalShop(order
					.getRentalStartBrunch());
			orderDetailed.put("rentalStartBrunch",
					order.getRentalStartBrunch());
			orderDetailed.put("rentalStartBrunchName",
					startRentalShop.getName());
		}
		// 如果该租赁分店存在，则查询之并返回其中...的值
		if (order.getRentalEndBrunch() != null) {
			RentalShopEntity endRentalShop = new RentalShopEntity();
			endRentalShop = ordersDao.getARentalShop(order.getRentalEndBrunch());
			orderDetailed.put("rentalEndBrunch", order.getRentalEndBrunch()
					.toString());
			orderDetailed.put("rentalEndBrunchName", endRentalShop.getName());
		}

		VehicleBean vehicle = new VehicleBean();
		vehicle = vehicleDao.getVehicleDetailInfo(order.getVehicleId());

		// 预约中取消的订单没有计费起止时间
		boolean billed = order.getBillingStartTime() != null && order.getBillingEndTime() != null;
		Map<String, String> intervalMap = new HashMap<String, String>();
		if (billed) {
			intervalMap = CommonUtil.timeInterval(order.getBillingStartTime(),
					order.getBillingEndTime(), order.getFirstUnitBilling());
		}

		// An order with no billing times leaves intervalMap empty, so duration comes out as null.
		orderDetailed.put("duration", intervalMap.get("duration"));
		orderDetailed.put("orderStatus", order.getOrderStatus());
		orderDetailed.put("rentalCost", order.getRentalCost());
		orderDetailed.put("actualPayment", order.getActualPayment());
		orderDetailed.put("pictureUrl", vehicle.getPictureUrl());
		orderDetailed.put("pricePerMinute", "5");
		// Timestamp.toString gives a format with fractional seconds, unlike the sdf-formatted
		// billing times.
		orderDetailed.put("bookTime", order.getBookTime().toString());
		orderDetailed.put("billingStartTime",
				billed ? sdf.get().format(order.getBillingStartTime()) : null);
		orderDetailed.put("billingEndTime",
				billed ? sdf.get().format(order.getBillingEndTime()) : null);
		orderDetailed.put("firstUnitFee", order.getFirstUnitBilling());
		orderDetailed.put("addFee", order.getAddUnitBilling());
		orderDetailed.put("vehicleModel", vehicle.getModel());
		orderDetailed.put("vno", vehicle.getPlateNo());
		orderDetailed.put("unitBilling", vehicle.getUnitBilling());
		orderDetailed.put("result", "true");
		orderDetailed.put("plateNo", vehicle.getPlateNo());

		return orderDetailed;

	}

	/**
	 * 取消订单
	 * 
	 * @param orderId
	 * @param orderStatus
	 * @return
	 */
	@Override
	public boolean cancelOrder(String orderId, Integer orderStatus)
			throws Exception {
		// Only an order still in ORDER_CONVENTION is cancelled. In any other status the method
		// returns false and writes nothing. The vehicle at the start branch is set to state "3"
		// first, then the order is moved to the caller-supplied orderStatus. The value returned is
		// the result of that second update.
		OrdersEntity order = new OrdersEntity();
		boolean result = false;
		order = ordersDao.getCurrentOrder(orderId);
		if (order.getOrderStatus().intValue() == EnumUtils.OrderStatus.ORDER_CONVENTION
				.getCode()) {
			result = ordersDao
					.updateVehicleState(
							String.valueOf(order.getRentalStartBrunch()),
							order.getVehicleId(), "3");
			result = ordersDao.cancelOrder(orderId, orderStatus);
		}
		return result;
	}

	/**
	 * Soft delete: the DAO sets CommonConstant.ORDER_DElFLAG only when the order's status is
	 * completed, timed out or cancelled. Open orders are not deleted and the call returns false.
	 */
	@Override
	public boolean deleteOrder(String orderId) {

		boolean result = false;
		List<Integer> orderStatusIn = new ArrayList<Integer>();
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_COMPLETED.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_TIMEOUT.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_CANCEL.getCode());
		result = ordersDao.deleteOrder(orderStatusIn, orderId,
				CommonConstant.ORDER_DElFLAG);
		return result;
	}

	/**
	 * 查询历史订单
	 * 
	 * @param phoneNo
	 * @param startCount
	 * @param countPerPage
	 * @return
	 * @throws Exception
	 */
	@Override
	public List<OrderHistoryBean> getHistoryOrderList(String phoneNo,
			Integer startCount, Integer countPerPage) throws Exception {
		// Paging arguments go to the DAO unchanged. Only closed orders (completed, cancelled,
		// timed out) are listed.
		logger.info("service查询历史订单开始");
		List<Integer> orderStatusIn = new ArrayList<Integer>();
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_COMPLETED.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_CANCEL.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_TIMEOUT.getCode());
		logger.info("orderStatusIn查询条件：订单状态（完成、取消、超时）");
		logger.info("service查询历史订单结束");
		return ordersDao.getHistoryOrderList(phoneNo, startCount, countPerPage,
				orderStatusIn);
	}

	/**
	 * Processes a vehicle return in order: load the order, run the lock and charge checks, stamp
	 * the billing end as now, and compute the charges from timeInterval. It then copies the start
	 * branch to the end branch, moves the order to ORDER_STAYPAR and saves it, and finally sets
	 * the vehicle to state "3" at that branch. A failed check returns its error enum before
	 * anything is written.
	 */
	@Override
	public DicEnumInterface returnVehicle(String vin, String orderId)
			throws Exception {
		OrdersEntity orderDetail = new OrdersEntity();
		orderDetail = ordersDao.getCurrentOrder(orderId);
		// 上锁状态查询
		if (!checkLockStatus(vin)) {
			return MsgOrderEnum.LOCK_STATUS_ERROR;
		}
		// 充电状态查询
		if (!checkChargeStatus()) {
			return MsgOrderEnum.CHARGE_STATUS_ERROR;
		}

		orderDetail.setBillingEndTime(CommonUtil.getTimestamp());

		Map<String, String> intervalMap = new HashMap<String, String>();
		intervalMap = CommonUtil.timeInterval(orderDetail.getBillingStartTime(),
				orderDetail.getBillingEndTime(),
				orderDetail.getFirstUnitBilling());
		// Long.valueOf needs whole-number text. A decimal value such as "12.5" from timeInterval
		// would throw NumberFormatException here.
		Long cost = Long.valueOf(intervalMap.get("cost")); // 包含每个标准时间里溢出的时间在内的计费
		orderDetail.setRentalCost(BigDecimal.valueOf(cost));

		Long actual = Long.valueOf(intervalMap.get("rentalCost")); // 不包含每个标准时间里溢出部分时间的计费
		orderDetail.setActualPayment(BigDecimal.valueOf(actual));

		Long addFee = Long.valueOf(intervalMap.get("addFee"));
		orderDetail.setAddUnitBilling(BigDecimal.valueOf(addFee));

		// 处理后续任务-->归还更新
		orderDetail.setRentalEndBrunch(orderDetail.getRentalStartBrunch());
		// ORDER_STAYPAR is the status in which getMyOrderDetail reports the stored rentalCost and
		// actualPayment saved just below.
		orderDetail.setOrderStatus(EnumUtils.OrderStatus.ORDER_STAYPAR
				.getCode());
		ordersDao.returnVehicle(orderDetail);
		// Uses the start branch, which equals the end branch set above, so the vehicle becomes
		// available where it was rented.
		vehicleDao.updateVehicleStatus("3",
				String.valueOf(orderDetail.getRentalStartBrunch()),
				orderDetail.getVehicleId());

		return MsgCommonEnum.SUCCESS;

	}

	/**
	 * 上锁状态
	 * 
	 * @param vin
	 * @return
	 */
	private boolean checkLockStatus(String vin) {
		return true;
	}

	/**
	 * 充电状态
	 * 
	 * @return
	 */
	private boolean checkChargeStatus() {
		return true;
	}

	/**
	 * Uses the same three open statuses as queryOngoingOrder. No date is passed, so the monthly
	 * window is applied inside the DAO query.
	 */
	@Override
	public Integer getOrderUncompletedCountInMonth(String phoneNo)
			throws Exception {
		logger.info("service获取30天内未完成订单数量开始");
		List<Integer> orderStatusIn = new ArrayList<Integer>();
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_CONVENTION.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_FORCAR.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_STAYPAR.getCode());

		logger.info("orderStatusIn查询条件：订单状态（预约、待还车、待支付）");

		logger.info("service获取30天内未完成订单数量结束");
		return ordersDao.getOrderUncompletedCountInMonth(phoneNo,
				orderStatusIn);
	}

	/**
	 * Returns the deposit minus the user's balance as a double. A positive result is the
	 * shortfall: a deposit of 500 with a balance of 320 gives 180.0. Zero or a negative result
	 * means the balance covers the deposit. Only the vehicle lookup is wrapped into
	 * KoraServerException with Vehicle_NOT_FOUND; the person lookup is not wrapped.
	 */
	@Override
	public double getWhetherRent(String vehicleId, String phoneNo) {
		VehicleBean vehicle = new VehicleBean();
		try {
			vehicle = vehicleDao.getVehicleDetailInfo(vehicleId);
		} catch (Exception e) {
			e.printStackTrace();
			throw new KoraServerException(DataNotExistException.Vehicle_NOT_FOUND, e);
		}
		PersonDetailEntity personDetail = personDetailDao
				.getPersonDetail(phoneNo);

		BigDecimal balance = personDetail.getBalance();

		BigDecimal deposit = vehicle.getDeposit();
		double shortMoney = deposit.subtract(balance).doubleValue();
		return shortMoney;
	}

	/**
	 * Same statuses as the monthly count, but the DAO method counts without a time window.
	 */
	@Override
	public Integer getOrderUncompletedCount(String phoneNo) throws Exception {
		logger.info("service获取所有未完成订单数量开始");
		List<Integer> orderStatusIn = new ArrayList<Integer>();
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_CONVENTION.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_FORCAR.getCode());
		orderStatusIn.add(EnumUtils.OrderStatus.ORDER_STAYPAR.getCode());

		logger.info("orderStatusIn查询条件：订单状态（预约、待还车、待支付）");

		logger.info("service获取所有未完成订单数量结束");
		return ordersDao.getOrderUncompletedCount(phoneNo, orderStatusIn);
	}

}
