/*
 * Runs the life of a rental order: booking marks the vehicle booked, stores a BOOKED order and
 * asks a remote task service for a delayed cancel call, whose task id is cached. Pickup sets the
 * billing start time and start mileage. A normal or abnormal return moves the order to STAYPAR and
 * billing fills in its amounts. Cancel, payment callback and the detail views read or overwrite
 * the same order row. Mileage and charge level come from one JSON record kept in the shared cache
 * under a C05 key made from the vehicle's VIN.
 */
package com.neusoft.kora.service.impl.orders;

import com.neusoft.kora.common.BaseService;
import com.neusoft.kora.dao.order.RtOrderDao;
import com.neusoft.kora.dao.rentalshop.RtRentalShopDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.dao.vehiclepositionstatus.RtVehicleRealtimeDao;
import com.neusoft.kora.domain.bean.BillingBean;
import com.neusoft.kora.domain.bean.MyOrderDetailBean;
import com.neusoft.kora.domain.bean.OrderDetailBean;
import com.neusoft.kora.domain.entity.RtBillingTemplateDetailEntity;
import com.neusoft.kora.domain.entity.RtBillingTemplateEntity;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.domain.entity.RtRentalShopEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.domain.entity.RtVehicleEntity;
import com.neusoft.kora.domain.entity.RtVehicleModeEntity;
import com.neusoft.kora.domain.entity.RtVehicleRealtimeEntity;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.CacheTime;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.OrderRentalService;
import com.neusoft.kora.service.OrderService;
import com.neusoft.kora.service.VehicleService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.service.exception.KoraUtilException;
import com.neusoft.kora.utils.AESUtil;
import com.neusoft.kora.utils.BillingUtil;
import com.neusoft.kora.utils.CommonConstant;
import com.neusoft.kora.utils.KoraAppPropertyUtil;
import com.neusoft.kora.utils.MsgConstant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The annotation is on the class, so the writes made inside one public call share one transaction,
 * such as the vehicle, user and order updates in cancelOrder. By Spring's default rule, only an
 * unchecked exception leaving the method rolls them back.
 */
@Transactional
@Service
public class OrderRentalServiceImpl extends BaseService implements OrderRentalService {

    private Logger logger = LoggerFactory.getLogger(OrderRentalServiceImpl.class);

    @Autowired
    private RtOrderDao rtOrderDao;
    @Autowired
    private RtUserDao rtUserDao;
    @Autowired
    private RtRentalShopDao rtRentalShopDao;
    @Autowired
    @Qualifier("rtVehicleRealtimeDao")
    private RtVehicleRealtimeDao rtVehicleRealtimeDao;
    @Autowired
    @Qualifier("vehicleServiceImpl")
    private VehicleService vehicleService;
    @Autowired
    @Qualifier("orderServiceImpl")
    private OrderService orderService;
    /**
     * The same cache stores the delayed-cancel task ids under R01 keys and holds the vehicle JSON
     * read under C05 keys.
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    private KoraCache koraCache;
    @Autowired
    private BillingUtil billingUtil;

    /** SimpleDateFormat is not thread-safe: one per thread */
    private ThreadLocal<DateFormat> sdf = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

    @Override
    public RtOrderEntity createOrder(RtVehicleEntity rtVehicleEntity, RtUserEntity rtUserEntity,
                                     String source) throws Exception {
        // The vehicle is marked booked before the order row is inserted, and both steps run in
        // this method's transaction.
        vehicleService.updateStatusToBooked(rtVehicleEntity);
        RtOrderEntity order = newOrder(rtVehicleEntity, rtUserEntity, source);
        logger.debug("*************OrderId:" + order.getOrderId());
        // The task id returned by the scheduler is cached for twenty minutes. Its key joins order
        // id and user name with a caret, so order 15 for user "u1" gives "15^u1".
        String taskId = sendTaskReq(rtUserEntity.getUserName(), order.getOrderId());
        CacheKey ck = new CacheKey(CacheKey.Type.R01, order.getOrderId() + "^" + rtUserEntity.getUserName());
        koraCache.set(ck, taskId, CacheTime.Twenty_Minutes);//time out
        return order;
    }

    /**
     * The start shop is taken from the vehicle's realtime position and the billing template from
     * its model. The template's first-unit fee is copied onto the order. Returns null when the
     * insert reports zero affected rows.
     */
    private RtOrderEntity newOrder(RtVehicleEntity rtVehicleEntity,
                                   RtUserEntity rtUserEntity, String source) {
        RtOrderEntity order = new RtOrderEntity();
        order.setSource(source);
        //根据车辆信息查询车辆，取出租车点放入订单
        order.setStartRtRentalShopEntity(rtVehicleEntity.getRtVehicleRealtimeEntity().getRtRentalShopEntity());
        order.setRtVehicleEntity(rtVehicleEntity);
        order.setRtUserEntity(rtUserEntity);
        order.setOrderStatus(RtOrderEntity.RentalOrderStatus.BOOKED);
        order.setBookTime(new Date());
        order.setCreateDate(new Date());
        RtBillingTemplateDetailEntity detail = rtVehicleEntity.getRtVehicleModeEntity()
                .getRtBillingTemplateEntity().getTimeInfo();
        order.setFirstUnitBilling(detail.getFirstUnitBilling());
        order.setRtBillingTemplateEntity(rtVehicleEntity.getRtVehicleModeEntity().getRtBillingTemplateEntity());
        int results = rtOrderDao.insert(order);
        return results > 0 ? order : null;
    }

    @Override
    public Map<String, Object> settlement(String orderId, BillingBean billing) throws Exception {
        // Expects both billing times to be set, meaning the order has been picked up and returned.
        // The times are rendered with Date.toString, not with the pattern used by toLocalString.
        Map<String, Object> cost = new HashMap<String, Object>();
        RtOrderEntity order = rtOrderDao.get(orderId);
        cost.put("rentalCost", billing.getRentalCost());
        cost.put("duration", billing.getTime());
        cost.put("takeTime", order.getBillingStartTime().toString());
        cost.put("returnTime", order.getBillingEndTime().toString());
        return cost;
    }

    @Override
    public MyOrderDetailBean getMyOrderDetail(String phoneNo) throws Exception {

        // Gathers every figure the client shows for the user's single uncompleted order. Order
        // fields come first, then billing figures, shop data, vehicle and realtime properties,
        // remote billing info and cached charge data.
        MyOrderDetailBean orderDetailed = new MyOrderDetailBean();
        RtUserEntity user = rtUserDao.getByUsername(phoneNo);
        RtOrderEntity rtOrdersEntity = rtOrderDao.getByUserIdAndOrderStatus(user.getUserId(),
                RtOrderEntity.getUncompleteOrderStatus());
        if (rtOrdersEntity == null) {
            // With no uncompleted order the bean comes back empty and its result field stays
            // unset, unlike the filled path, which sets it to "true".
            return orderDetailed;
        }

        // BeanUtils.copyProperties takes the destination first, so the order's same-named
        // properties are copied into the bean here.
        BeanUtils.copyProperties(orderDetailed, rtOrdersEntity);

        orderDetailed.setBillingStartTime(toLocalString(rtOrdersEntity.getBillingStartTime()));
        orderDetailed.setBillingEndTime(toLocalString(rtOrdersEntity
                .getBillingEndTime()));
        // The running cost is computed from the order id alone. Its fields are reused below for
        // duration, fees and the tariff breakdown.
        BillingBean billing = billingUtil.countCostRental(rtOrdersEntity.getOrderId().toString());

        orderDetailed.setAddFee(billing.getAddUnitBilling());
        orderDetailed.setDuration(billing.getTime());
        // A positive stored rental cost means the order was already priced, so that value wins
        // over the live figure. Its actual payment is cut to one decimal with rounding mode 1
        // (ROUND_DOWN), so 12.37 becomes 12.3.
        if (rtOrdersEntity.getRentalCost() != null && rtOrdersEntity.getRentalCost().compareTo(BigDecimal.ZERO) > 0) {
            orderDetailed.setRentalCost(rtOrdersEntity.getRentalCost().toString());
            orderDetailed.setActualPayment(rtOrdersEntity.getRentalCost().setScale(1, 1).toString());
        } else {
            orderDetailed.setRentalCost(billing.getRentalCost());
            orderDetailed.setActualPayment(billing.getActualPayment());
        }
        orderDetailed.setFirstUnitTime(billing.getFirstUnit());
        // For stopped orders the stored actual payment replaces whichever figure was chosen above.
        if (rtOrdersEntity.isStop()) {
            orderDetailed.setActualPayment(rtOrdersEntity.getActualPayment().toString());
        }

        // Only STAYPAR orders show the return shop. Orders waiting to return instead get an end
        // time and duration measured up to now.
        if (rtOrdersEntity.isStaypar()) {
            if (rtOrdersEntity.getEndRtRentalShopEntity() != null) {
                RtRentalShopEntity end = rtOrdersEntity.getEndRtRentalShopEntity();
                orderDetailed.setEndRentalShopId(end.getRentalShopId().toString());
                orderDetailed.setEndRentalShopName(end.getName());
                orderDetailed.setEndRentalShopLon(end.getLongitude());
                orderDetailed.setEndRentalShopIdLat(end.getLatitude());
            }
        } else if (rtOrdersEntity.isWaitingToReturn()) {
            // 待还车时以当前时间计算用车时长（分钟）
            Date nowDate = new Date(System.currentTimeMillis());
            orderDetailed.setBillingEndTime(toLocalString(nowDate));
            // Duration is rounded up to whole minutes. A ride that started 61 seconds ago gives
            // 61000 / 60000 ≈ 1.02, which rounds up to 2. The clock is read separately from the
            // end time set two lines above.
            BigDecimal now = new BigDecimal(new Date().getTime());
            BigDecimal startTime = new BigDecimal(rtOrdersEntity.getBillingStartTime().getTime());
            BigDecimal millisPerMinute = new BigDecimal(60000);
            BigDecimal time = now.subtract(startTime).divide(millisPerMinute, 0, BigDecimal.ROUND_UP);
            orderDetailed.setDuration(time.toString());
        }
        // The start shop's return flag is exposed so the client can see whether return is tied to
        // this shop; getReturnFlag enforces that rule.
        if (rtOrdersEntity.getStartRtRentalShopEntity() != null) {
            RtRentalShopEntity startRentalShop = rtOrdersEntity.getStartRtRentalShopEntity();
            orderDetailed.setStartRentalShopId(startRentalShop.getRentalShopId().toString());
            orderDetailed.setStartRentalShopName(startRentalShop.getName());
            orderDetailed.setStartRentalShopLon(startRentalShop.getLongitude());
            orderDetailed.setStartRentalShopLat(startRentalShop.getLatitude());
            orderDetailed.setReturnFlag(startRentalShop.getReturnFlag());
        }

        RtVehicleEntity vehicle = rtOrdersEntity.getRtVehicleEntity();
        RtVehicleRealtimeEntity vehiclePositionStatus =
                vehicle.getRtVehicleRealtimeEntity();
        RtVehicleModeEntity mode = vehicle.getRtVehicleModeEntity();
        // These copies run after the order-specific fields above, so any same-named property on
        // the vehicle or its realtime record overwrites what was set earlier.
        BeanUtils.copyProperties(orderDetailed, vehicle);
        orderDetailed.setVehicleModel(mode.getVehicleModelName());
        orderDetailed.setPictureUrl(mode.getPictureUrl());
        BeanUtils.copyProperties(orderDetailed, vehiclePositionStatus);
        // The padlock status is always reported as "0" here, whatever the vehicle's state.
        orderDetailed.setPadlockStatus("0");
        orderDetailed.setBookTime(toLocalString(rtOrdersEntity.getBookTime()));
        orderDetailed.setResult("true");
        orderDetailed.setFirstUnitFee(billing.getFirstUnitBilling());
        orderDetailed.setPricePerMinute(billing.getAddUnit());
        orderDetailed.setPricePerMileage(billing.getMileageAdd());
        orderDetailed.setBillingType(billing.getBillingType());
        orderDetailed.setInitTime(billing.getFirstUnit());
        orderDetailed.setInitTimeMoney(billing.getFirstUnitBilling());
        orderDetailed.setAddTime(billing.getAddTime());
        orderDetailed.setAddTimeMoney(billing.getAddTimeMoney());
        orderDetailed.setInitMileage(billing.getMileageUnit());
        orderDetailed.setInitMileageMoney(billing.getMileageUnitBilling());
        orderDetailed.setAddMileage(billing.getAddMileage());
        orderDetailed.setAddMileageMoney(billing.getAddMileageMoney());
        orderDetailed.setMileage(billing.getMileage());
        orderDetailed.setMileageCost(billing.getCostMileage());
        orderDetailed.setBillingInfo(getBillingInfo(rtOrdersEntity));
        //读取对应的电量
        String locationJson = koraCache.getObject(
                new CacheKey(CacheKey.Type.C05, vehicle.getVin()));
        // Without a cached record, power and remaining mileage are left unset. Otherwise soc is a
        // percentage, and remaining range is maxMileage * soc / 100 in integer arithmetic, so a
        // max of 250 at soc 37 gives 9250 / 100 = 92.
        if (null != locationJson) {
            JSONObject jsonObject = JSONObject.fromObject(locationJson);
            int soc = jsonObject.getInt("soc");
            int leaveMileage = vehicle.getRtVehicleModeEntity().getMaxMileage() * soc / 100;
            orderDetailed.setPower(String.valueOf(soc));
            orderDetailed.setVehicleMileage(String.valueOf(leaveMileage));
        }
        return orderDetailed;
    }

    /**
     * Asks the billing service for the order's cost breakdown and returns the "payload" object of
     * its JSON reply. The URL comes from application properties and falls back to a fixed local
     * address when none is set.
     */
    private JSONObject getBillingInfo(RtOrderEntity order) {
        String url = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.GET_BILLING_INFO);
        if (url == null) {
            url = "http://localhost:9901/api/v1/billing/order_cost";
        }
        Map<String, String> req = new HashMap<>();
        // A missing start time or start mileage is sent as "0" rather than left out.
        if (order.getBillingStartTime() == null) {
            req.put("billingStartTime", "0");
        } else {
            req.put("billingStartTime", String.valueOf(order.getBillingStartTime().getTime()));
        }
        // End time and end mileage are sent only for STAYPAR or stopped orders that have them. For
        // an ongoing order those keys are left out of the request.
        if ((order.isStaypar() || order.isStop())
                && order.getBillingEndTime() != null) {
            req.put("billingEndTime", String.valueOf(order.getBillingEndTime().getTime()));
        }
        req.put("billingTemplateId", String.valueOf(order.getRtBillingTemplateEntity().getBillingTemplateId()));
        if (order.getStartMileage() == null) {
            req.put("startMileage", "0");
        } else {
            req.put("startMileage", String.valueOf(order.getStartMileage()));
        }
        if ((order.isStaypar() || order.isStop())
                && order.getEndMileage() != null) {
            req.put("endMileage", String.valueOf(order.getEndMileage()));
        }
        req.put("vin", order.getRtVehicleEntity().getVin());
        HttpMsg<String> httpMsg = super.sendJsonRequest(url, req);
        String jsonStr = httpMsg.getBody();
        JSONObject json = JSONObject.fromObject(jsonStr);
        return json.getJSONObject("payload");
    }

    @Override
    public OrderDetailBean getOrderDetail(String orderId, BillingBean billing) throws Exception {
        // Returns null when the id matches no order. Otherwise the bean is filled from the order,
        // with the duration and per-minute price taken from the caller's billing.
        OrderDetailBean orderDetailed = new OrderDetailBean();
        RtOrderEntity order = rtOrderDao.get(orderId);
        if (order != null) {
            //从order的数据生成到orderDetailBean的数据
            BeanUtils.copyProperties(orderDetailed, order);
            //从billing的数据生成到orderDetailBean的数据
            orderDetailed.setDuration(billing.getTime());
            orderDetailed.setBookTime(toLocalString(order.getBookTime()));
            orderDetailed.setBillingStartTime(toLocalString(order.getBillingStartTime()));
            orderDetailed.setBillingEndTime(toLocalString(order.getBillingEndTime()));
            // Fees are read from the order's own columns through String.valueOf, so a null amount
            // becomes the text "null".
            orderDetailed.setFirstUnitFee(String.valueOf(order.getFirstUnitBilling()));
            orderDetailed.setAddFee(String.valueOf(order.getAddUnitBilling()));
            orderDetailed.setPricePerMinute(billing.getAddUnit());
            RtVehicleEntity vehicle = order.getRtVehicleEntity();
            // A missing vehicle is swapped for an empty entity before its model and number are
            // read.
            if (vehicle == null) {
                vehicle = new RtVehicleEntity();
            }
            orderDetailed.setPictureUrl(vehicle.getRtVehicleModeEntity().getPictureUrl());
            orderDetailed.setVehicleModel(vehicle.getRtVehicleModeEntity().getVehicleModel());
            orderDetailed.setVno(vehicle.getVno());
            orderDetailed.setResult("true");
            return orderDetailed;
        }
        return null;
    }

    /**
     * Null dates become an empty string. Other dates are formatted with this thread's own
     * formatter.
     */
    private String toLocalString(Date time) {
        if (time != null) {
            return sdf.get().format(time);
        } else {
            return "";
        }
    }

    @Override
    public boolean cancelOrder(String phoneNo, String orderId, Integer orderStatus) throws Exception {
        // Only a BOOKED order is changed. For any other status nothing is written and false is
        // returned, and an unknown id throws DataNotExistException.
        int result = 0;
        RtOrderEntity order = rtOrderDao.get(orderId);
        if (order == null) {
            throw new DataNotExistException(DataNotExistException.ORDER_NOT_FOUND);
        }
        if (order.isBooked()) {
            // 车辆恢复至驻车
            vehicleService.updateStatusToBerth(order.getRtVehicleEntity());
            // 用户取消计数+1
            RtUserEntity user = rtUserDao.getByUsername(phoneNo);
            user.cancelCountAdd();
            rtUserDao.update(user);
            //取消订单并持久化
            order.setOrderStatus(orderStatus);
            order.setRentalCost(BigDecimal.ZERO);
            order.setFirstUnitBilling(BigDecimal.ZERO);
            order.setAddUnitBilling(BigDecimal.ZERO);
            order.setActualPayment(BigDecimal.ZERO);
            result = rtOrderDao.update(order);
            // A TIMEOUT status sends the pickup-overtime message; any other status sends the
            // cancel message with the vehicle number.
            if (orderStatus.intValue() == RtOrderEntity.RentalOrderStatus.TIMEOUT.getCode()) {
                this.pushMsg(phoneNo, MsgConstant.TAKECAR_OVERTIME_MOMENT);
            } else {
                this.pushMsg(phoneNo, MsgConstant.ORDER_CANCEL_MOMENT, order.getRtVehicleEntity().getVno());

            }
        }
        // True only when the order update reported affected rows.
        return result == 0 ? false : true;
    }

    @Override
    public List<RtOrderEntity> getHistoryOrderList(String phoneNo, Integer startCount,
                                                   Integer countPerPage) {
        // Pages over the user's completed-status orders. Where a page starts and how long it is
        // are left entirely to the DAO query.
        return rtOrderDao.findByUserNameAndOrderStatusInPage(phoneNo,
                startCount, countPerPage, RtOrderEntity.getCompleteOrderStatus());
    }

    @Override
    public boolean normalReturnVehicle(RtOrderEntity order, RtVehicleEntity vehicle,
                                       String sedevId) throws Exception {
        // An empty sedevId means the return shop is the one the vehicle's realtime record already
        // points to. Otherwise the shop is found by device id.
        RtRentalShopEntity rentalShop;
        if ("".equals(sedevId)) {
            BigInteger rentalShopId = vehicle.getRtVehicleRealtimeEntity()
                    .getRtRentalShopEntity().getRentalShopId();
            rentalShop = rtRentalShopDao.get(String.valueOf(rentalShopId));
        } else {
            rentalShop = rtRentalShopDao.getBySedevId(sedevId);
        }

        // 车辆正确下桩，计算费用，返回价格
        // 计算当前订单的还车租赁点是否为下钥匙时车辆所在的租赁点
        if (!getReturnFlag(order, rentalShop)) {
            // A refused return leaves the order, vehicle and billing untouched.
            return false;
        }

        // 获取当前时间，并插入计费结束时间
        order.setBillingEndTime(new Date());
        // 读取电池里程
        String info = koraCache.getObject(new CacheKey(CacheKey.Type.C05, vehicle.getVin()));
        if (null != info) {
            JSONObject jsonData = JSONObject.fromObject(info);
            String mileage = jsonData.getString("mileage");
            order.setEndMileage(mileage);
        }
        // countCostRental receives only the order id, so the end time and end mileage are written
        // before it runs.
        rtOrderDao.update(order);
        // 根据订单Id计算费用
        BillingBean billing = billingUtil.countCostRental(String.valueOf(order.getOrderId()));
        // Billing figures arrive as strings and are parsed into BigDecimal. Original amount and
        // rental cost both start as the same computed rental cost.
        order.setFirstUnitBilling(new BigDecimal(billing.getFirstUnitBilling()));
        order.setAddUnitBilling(new BigDecimal(billing.getAddUnitBilling()));
        order.setMileageUnitBilling(new BigDecimal(billing.getMileageUnitBilling()));
        order.setMileageAddBilling(new BigDecimal(billing.getMileageAddBilling()));
        order.setMileageCost(new BigDecimal(billing.getCostMileage()));
        order.setOriginalAmount(new BigDecimal(billing.getRentalCost()));
        order.setRentalCost(new BigDecimal(billing.getRentalCost()));
        // The billing template is refreshed from the vehicle's current model before the second
        // update, which also stores the end shop and STAYPAR status.
        RtBillingTemplateEntity billingTemp = order.getRtVehicleEntity().getRtVehicleModeEntity()
                .getRtBillingTemplateEntity();
        order.setRtBillingTemplateEntity(billingTemp);
        order.setEndRtRentalShopEntity(rentalShop);

        order.setOrderStatus(Integer.valueOf(RtOrderEntity.RentalOrderStatus.STAYPAR.getCode()));
        rtOrderDao.update(order);
        // The vehicle's realtime record is moved to the return shop and set to BERTH, making it
        // bookable there.
        RtVehicleRealtimeEntity realTime = vehicle.getRtVehicleRealtimeEntity();
        realTime.setRtRentalShopEntity(rentalShop);
        realTime.setVehicleStatus(Integer.valueOf(RtVehicleRealtimeEntity.VehicleStatus.BERTH.getCode()));
        rtVehicleRealtimeDao.update(realTime);
        return true;
    }

    public boolean getReturnFlag(RtOrderEntity order,
                                 RtRentalShopEntity endRtRentalShopEntity) {
        // The shop check applies only when the start shop's flag equals the IS code and billing
        // started inside its return window, with both ends included. In that case the end shop
        // must be the start shop. If billing started outside the window, any shop is accepted.
        RtRentalShopEntity startRtRentalShopEntity = order.getStartRtRentalShopEntity();
        if (RtRentalShopEntity.ReturnFlagStatus.IS.getCode().equals(startRtRentalShopEntity.getReturnFlag()) &&
                order.getBillingStartTime().getTime() >= startRtRentalShopEntity.getReturnStime().getTime() &&
                order.getBillingStartTime().getTime() <= startRtRentalShopEntity.getReturnEtime().getTime()) {
            if (!startRtRentalShopEntity.getRentalShopId().equals(endRtRentalShopEntity.getRentalShopId())) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void abnormalReturnVehicle(RtOrderEntity order) throws Exception {
        // Only the status and end mileage change here. No billing end time, cost or vehicle
        // position is written, unlike a normal return.
        order.setOrderStatus(Integer.valueOf(RtOrderEntity.RentalOrderStatus.STAYPAR.getCode()));
        //读取电池里程
        String info = koraCache.getObject(new CacheKey(CacheKey.Type.C05, order.getRtVehicleEntity().getVin()));
        if (null != info) {
            JSONObject jsonData = JSONObject.fromObject(info);
            String mileage = jsonData.getString("mileage");
            order.setEndMileage(mileage);
        }
        rtOrderDao.update(order);
    }

    /**
     * 支付
     * orderId 本单号
     * orderStatus 将要改变的订单状态
     * actPayment 支付的费用
     */
    @Override
    public boolean alipayCallbackUpdate(String orderId, Integer orderStatus,
                                        BigDecimal actPayment) throws Exception {
        logger.debug("update order status start");
        logger.debug("orderId:::::::" + orderId);
        logger.debug("orderStatus:::::::::::" + orderStatus);
        // An unknown id returns false. No current status is checked: the caller's status, the
        // current time as pay time and the paid amount are written as given.
        int result = 0;
        RtOrderEntity entity = rtOrderDao.get(orderId);
        if (entity != null) {
            entity.setOrderStatus(orderStatus);
            entity.setPayTime(new Date());
            entity.setActualPayment(actPayment);
            result = rtOrderDao.update(entity);
        }
        return result > 0 ? true : false;
    }

    @Override
    public boolean hasOngoingOrder(RtUserEntity rtUserEntity) throws Exception {
        // True when the order service counts at least one uncompleted rental for the user name.
        return orderService.getUncompletedRentalOrderCount(rtUserEntity.getUserName()).intValue() > 0 ? true : false;
    }

    @Override
    public void updateOrderStatusToWaitingReturn(RtOrderEntity rtOrderEntity) throws Exception {
        //读取电池里程
        String info = koraCache.getObject(new CacheKey(CacheKey.Type.C05, rtOrderEntity.getRtVehicleEntity().getVin()));
        // The cached mileage becomes the start mileage that later cost calls use as their
        // baseline. Without a cached record the existing value is kept.
        if (null != info) {
            JSONObject jsonData = JSONObject.fromObject(info);
            String mileage = jsonData.getString("mileage");
            rtOrderEntity.setStartmileage(mileage);
        }
        // 改状态为待还车
        rtOrderEntity.setOrderStatus(Integer.valueOf(RtOrderEntity.RentalOrderStatus.Waiting_To_Return.getCode()));
        // This start time is the one getReturnFlag checks against the shop's return window, and
        // the one the live duration is measured from.
        rtOrderEntity.setBillingStartTime(new Date(System.currentTimeMillis()));
        rtOrderDao.update(rtOrderEntity);
    }

    @Override
    public RtOrderEntity getOrder(String orderId) throws Exception {
        RtOrderEntity rtOrderEntity = rtOrderDao.get(orderId);
        if (rtOrderEntity == null) {
            throw new DataNotExistException(DataNotExistException.ORDER_NOT_FOUND);
        }
        return rtOrderEntity;
    }

    @Override
    public boolean checkCancelOrderNumberGreaterThanThree(String phoneNo) {
        // 今日取消次数是否达到3次
        int cnt = rtOrderDao.
                getTodayCountByUserNameAndOrderStatus(RtOrderEntity.RentalOrderStatus.CANCEL.getCode(), phoneNo);
        // Only orders stored with the CANCEL code are counted, so bookings that cancelOrder saved
        // with the TIMEOUT status don't count toward the limit.
        return cnt >= CommonConstant.CANCEL_ORDER_CNT ? true : false;
    }

    @Override
    public boolean checkOrderAndUserIsValid(RtUserEntity rtUserEntity, RtOrderEntity rtOrderEntity) {
        // A null user, order user or user id surfaces as a NullPointerException and is turned into
        // false instead of an error.
        try {
            if (!rtUserEntity.getUserId().equals(rtOrderEntity.getRtUserEntity().getUserId()) ||
                    !rtOrderEntity.checkOrderStatusCanBeSendCommand()) {
                return false;
            }
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }


    //发送自取消延时任务
    private String sendTaskReq(String phoneNo, BigInteger orderId) throws KoraUtilException {
        String taskUrl = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.TASK_URL);
        String cancelOrderUrl = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.CANCEL_ORDER_URL);
        JSONObject parameter = new JSONObject();
        parameter.put("delay", 1200);
        parameter.put("method", "PUT");
        parameter.put("retryTime", 0);
        JSONObject bodyParam = new JSONObject();
        bodyParam.put("orderId", orderId);
        bodyParam.put("type", 2);
        parameter.put("bodyParam", bodyParam);
        JSONObject headerParam = new JSONObject();
        headerParam.put("token", AESUtil.encrypt(phoneNo));
        parameter.put("headerParam", headerParam);
        parameter.put("url", cancelOrderUrl);

        // A reply code of "0" returns the payload as the task id. Any other code throws
        // KoraUtilException, which leaves createOrder before the task id is cached.
        HttpMsg<String> msg = super.sendJsonRequest(taskUrl, parameter);
        JSONObject obj = JSONObject.fromObject(msg.getBody());
        String result = obj.getString("code");
        if (result.equals("0")) {
            return obj.getString("payload");
        } else {
            throw new KoraUtilException("发送HTTP请求时出现异常. 无法连接任务调度服务.");
        }
    }
}
