/*
 * Drives the lifecycle of a charging order on a pile. Creating an order saves it as waiting for
 * charge, marks the pile unavailable and asks a task-scheduling service to call a cancel-order URL
 * after a delay. The task key that comes back is cached under the pile's sedevId. Cancelling reads
 * and deletes that cache entry and the task key's own entry, then sets the order to cancelled or
 * timed out and frees the pile. Stopping records the stop status and the computed energy, then
 * sends the stop command to the device on a pool thread. The inner OrdersChargeManager applies
 * each change and writes it through the DAOs at once.
 */
package com.neusoft.kora.service.impl.orders;

import com.neusoft.kora.common.BaseService;
import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.itools.ThreadPoolManager;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.CacheTime;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.AfterOrderOvertime;
import com.neusoft.kora.service.EleOrderService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.service.exception.KoraUtilException;
import com.neusoft.kora.service.exception.ele.StopOrdersChargeException;
import com.neusoft.kora.utils.AESUtil;
import com.neusoft.kora.utils.KoraAppPropertyUtil;
import com.neusoft.kora.utils.KoraPilePropertyUtil;
import com.neusoft.kora.utils.UUIDGenerator;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 电桩订单业务处理实现类
 */
@Service
@Transactional
public class EleOrderServiceImpl extends BaseService implements EleOrderService {
  Logger logger = LoggerFactory.getLogger(EleOrderServiceImpl.class);

  @Autowired
  private RtOrderChargeDao ordersChargeDao;
  @Autowired
  private ElePileDao elePileDao;
  @Autowired
  private RtUserDao rtUserDao;
  @Autowired
  @Qualifier("koraCacheKeyType")
  private KoraCache koraCache;

  @Autowired
  private AfterOrderOvertime overTime;

  @Autowired
  private ThreadPoolManager threadPoolManager;

  @Override
  public RtOrderChargeEntity createOrder(String sedevId, String phoneNo, String vehicleType)
      throws Exception {
    RtUserEntity user = getUser(phoneNo);
    ElePileEntity pile = getElePile(sedevId);
    // A missing pile aborts before anything is written, so no order row or pile status change is
    // left behind.
    if (pile == null) {
      throw new DataNotExistException(DataNotExistException.Ele_Pile_Not_Find);
    }
    // The order must be saved first, because the order id used for the task request below comes
    // from the entity that invokeSaveOrderCharge creates.
    OrdersChargeManager ordersChargeManager =
        new OrdersChargeManager(user, pile).invokeSaveOrderCharge(vehicleType)
            .invokeUpdatePileStatus(ElePileEntity.ElePileStatus.UNAVAILABLE);
    logger.debug(" ==========> begin send task cmd phone no is{}, order id is {}", phoneNo,
        ordersChargeManager.getRtOrderChargeEntity().getId());
    // 向任务调度服务推送订单超时取消任务,返回任务标识
    String taskKey = sendTaskReq(phoneNo,
        ordersChargeManager.getRtOrderChargeEntity().getId());
    logger.debug(" ==========> task key is {}", taskKey);
    // Caching the task key under type E01 and the pile's sedevId lets cancelOrder find and delete
    // the scheduled task's entry knowing only the pile.
    koraCache.set(new CacheKey(CacheKey.Type.E01, sedevId), taskKey,
        CacheTime.Two_Minutes);

    return ordersChargeManager.getRtOrderChargeEntity();
  }

  @Override
  public RtOrderChargeEntity stopOrder(String orderId, String phoneNo) {
    // getUserOrder rejects missing or foreign orders before anything changes. The stop status and
    // total power are written synchronously, so the returned entity already reflects them.
    OrdersChargeManager ordersChargeManager = new OrdersChargeManager(getUserOrder(orderId, phoneNo))
        .invokeStopOrder(RtOrderChargeEntity.ChargeOrderStatus.STOP_CHARGE);
    // 异步发送停止充电命令
    threadPoolManager.buildArrayBlockingQueuePool().execute(new Runnable() {
      @Override
      public void run() {
        // This runs on a pool thread after stopOrder has returned. An exception thrown here does
        // not reach the caller, and the order keeps its stop status whatever the device answers.
        sendStopChargCommand(ordersChargeManager);
      }
    });
    return ordersChargeManager.getRtOrderChargeEntity();
  }

  @Override
  public RtOrderChargeEntity cancelOrder(String orderId, String phoneNo, String flag) {
    // 删除redis缓存标识
    try {
      // Ownership is checked first, so a foreign or missing order throws DataNotExistException
      // before any cache entry is removed.
      RtOrderChargeEntity rtOrderChargeEntity = getUserOrder(orderId, phoneNo);
      CacheKey key = new CacheKey(CacheKey.Type.E01,
          rtOrderChargeEntity.getElePileEntity().getSedevId());
      // The task key must be read before the E01 entry is deleted. It is then wrapped as a cache
      // key of its own, and that entry is deleted too when present.
      String taskKey = koraCache.get(key);
      koraCache.del(key);
      if(taskKey!=null){
        koraCache.del(new CacheKey(taskKey));
      }
      
      RtOrderChargeEntity.ChargeOrderStatus status;
      // A null or "0" flag means the user cancelled; any other value, such as "1", marks the order
      // as timed out.
      if(null==flag || "0".equals(flag)){
        status = RtOrderChargeEntity.ChargeOrderStatus.CANCEL;
      }else{
        status = RtOrderChargeEntity.ChargeOrderStatus.TIMEOUT;
      }
      OrdersChargeManager ordersChargeManager = new OrdersChargeManager(rtOrderChargeEntity);
      ordersChargeManager.invokeCancelOrderCharge(status);
      // The pile is freed after the order status update, and both writes belong to the class-level
      // transaction.
      ordersChargeManager.invokeUpdatePileStatus(ElePileEntity.ElePileStatus.AVAILABLE);
      logger.debug("ordersChargeManager is {}", ordersChargeManager);

      return ordersChargeManager.getRtOrderChargeEntity();
    } catch (Exception e) {
      // The exception is printed and rethrown unchanged, so a runtime failure still rolls back the
      // transaction.
      e.printStackTrace();
      throw e;
    }
  }

  @Override
  public void cancelOrder(String orderId) {
    // This is the path without a user: it skips the ownership check and the cache cleanup, always
    // sets TIMEOUT and frees the pile.
    new OrdersChargeManager(ordersChargeDao.get(orderId))
        .invokeCancelOrderCharge(RtOrderChargeEntity.ChargeOrderStatus.TIMEOUT)
        .invokeUpdatePileStatus(ElePileEntity.ElePileStatus.AVAILABLE);
  }

  @Override
  public ElePileEntity findChargingPile(String sedevId) throws Exception {
    return elePileDao.getBySedevId(sedevId);
  }

  /**
   * 该用户的充电订单，别人的订单视为不存在
   */
  private RtOrderChargeEntity getUserOrder(String orderId, String phoneNo) {
    RtOrderChargeEntity order = ordersChargeDao.get(orderId);
    // User names hold phone numbers here, so the order's user name must equal phoneNo exactly.
    if (order == null || !order.getRtUserEntity().getUserName().equals(phoneNo)) {
      throw new DataNotExistException(DataNotExistException.ORDER_NOT_FOUND);
    }
    return order;
  }

  private RtUserEntity getUser(String phoneNo) {
    return rtUserDao.getByUsername(phoneNo);
  }

  private ElePileEntity getElePile(String sedevId) throws Exception {
    return elePileDao.getBySedevId(sedevId);
  }

  /**
   * 向设备发送停止充电命令
   */
  private boolean sendStopChargCommand(OrdersChargeManager manage) {
    try {
      // The stop URL comes from the app properties. overTime.execute returns 0 only for an HTTP
      // 200 reply whose result is 1, and that case maps to true.
      String url = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.PILE_STOP);
      ElePileEntity elePile = manage.getElePileEntity();
      RtUserEntity user = manage.getRtUserEntity();
      int result = overTime.execute(url, elePile.getSedevId(), user.getUserName());
      if (result != 0) {
        return false;
      } else {
        return true;
      }
    } catch (Exception e) {
      // Only the cause of the caught exception is wrapped, under code 5100.
      throw new StopOrdersChargeException(e.getCause());
    }
  }


  /**
   * 充电订单管理器
   *
   */
  private class OrdersChargeManager {

    /** rtUserEntity --> User entity */
    private RtUserEntity rtUserEntity;
    private ElePileEntity elePileEntity;
    /**
     * When the manager is built from a user and a pile, this stays null until
     * invokeSaveOrderCharge creates the order, so getRtOrderChargeEntity returns null before that
     * call.
     */
    private RtOrderChargeEntity rtOrdersChargeEntity;

    public RtUserEntity getRtUserEntity() {
      return rtUserEntity;
    }

    public ElePileEntity getElePileEntity() {
      return elePileEntity;
    }

    public OrdersChargeManager(RtUserEntity user, ElePileEntity pile) {
      this.rtUserEntity = user;
      this.elePileEntity = pile;
    }

    /**
     * Builds a manager for an existing order and takes the pile and user from it, so pile status
     * changes apply to the order's own pile.
     */
    public OrdersChargeManager(RtOrderChargeEntity rtOrdersChargeEntity) {
      this.rtOrdersChargeEntity = rtOrdersChargeEntity;
      this.elePileEntity = rtOrdersChargeEntity.getElePileEntity();
      this.rtUserEntity = rtOrdersChargeEntity.getRtUserEntity();
    }

    public RtOrderChargeEntity getRtOrderChargeEntity() {
      return this.rtOrdersChargeEntity;
    }

    /**
     * Creates and inserts a new order with a date-based UUID id, the manager's user and pile, the
     * pile's rental shop, status WAIT_FOR_CHARGE and the current start time, then returns this so
     * calls can chain.
     */
    public OrdersChargeManager invokeSaveOrderCharge(String vehicleType) {
      this.rtOrdersChargeEntity = new RtOrderChargeEntity();
      this.rtOrdersChargeEntity.setId(UUIDGenerator.getDateUUID(new Date()));
      this.rtOrdersChargeEntity.setRtUserEntity(this.rtUserEntity);
      this.rtOrdersChargeEntity.setElePileEntity(this.elePileEntity);
      this.rtOrdersChargeEntity.setRtRentalShopEntity(this.elePileEntity.getRtRentalShopEntity());
      this.rtOrdersChargeEntity.setOrderStatus(RtOrderChargeEntity.ChargeOrderStatus.WAIT_FOR_CHARGE);
      this.rtOrdersChargeEntity.setOrderStime(new Date());
      this.rtOrdersChargeEntity.setVehicleType(vehicleType);
      ordersChargeDao.insert(this.rtOrdersChargeEntity);
      return this;
    }

    public OrdersChargeManager invokeCancelOrderCharge(RtOrderChargeEntity.ChargeOrderStatus orderStatus) {
      this.rtOrdersChargeEntity.setOrderStatus(orderStatus);
      ordersChargeDao.update(this.rtOrdersChargeEntity);

      return this;
    }
    
    public OrdersChargeManager invokeStopOrder(RtOrderChargeEntity.ChargeOrderStatus orderStatus) {
      this.rtOrdersChargeEntity.setOrderStatus(orderStatus);
      // 计算对应的字段
      if(null!=this.rtOrdersChargeEntity.getMeterEnd() 
          && null!=this.rtOrdersChargeEntity.getMeterStart()){
        // Total power is meter end minus meter start; for example, 125.5 minus 100.0 gives 25.5.
        // When either reading is missing, the field keeps its earlier value.
        this.rtOrdersChargeEntity.setTotalPower(this.rtOrdersChargeEntity.getMeterEnd().subtract(this.rtOrdersChargeEntity.getMeterStart()));
      }
      ordersChargeDao.update(this.rtOrdersChargeEntity);

      return this;
    }

    public OrdersChargeManager invokeUpdatePileStatus(ElePileEntity.ElePileStatus pileStatus) {
      // Each invoke method changes its entity and writes it through the DAO at once, so a chain of
      // calls issues one write per call.
      this.elePileEntity.setStatus(pileStatus);
      elePileDao.update(this.elePileEntity);
      return this;
    }

    @Override
    public String toString() {
      return "OrdersChargeManager{" + "rtUserEntity=" + rtUserEntity + ", elePileEntity="
          + elePileEntity + ", rtOrdersChargeEntity=" + rtOrdersChargeEntity + '}';
    }


  }
  
  /**
   * Schedules the timeout cancel. The task service is asked to POST to the cancel-order URL after
   * a delay of 120 with no retries, sending the order id, overtimeFlag 1 and the AES-encrypted
   * phone number as token. A reply code of "0" returns the payload as the task key, and any other
   * code throws KoraUtilException.
   */
  private String sendTaskReq(String phoneNo,BigInteger orderId) throws KoraUtilException, IOException{ 
   String taskUrl = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.TASK_URL);
   String cancelOrderUrl = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.CANCEL_CHARGE_ORDER_URL);
   // A missing task URL property falls back to a fixed default address; the cancel-order URL has
   // no such fallback.
   if(taskUrl==null){
     taskUrl = "http://task-server.example:9906/api/v1/task";
   }
   // 构造任务调度请求参数
   JSONObject parameter = new JSONObject();
   parameter.put("delay", 120); //延迟时间
   parameter.put("method", "POST"); //请求方法
   parameter.put("retryTime", 0);  //重试次数
   parameter.put("url", cancelOrderUrl); //取消订单API
   // 生成body参数
   JSONObject bodyParam = new JSONObject();
   bodyParam.put("orderId", orderId);
   bodyParam.put("overtimeFlag", 1);
   bodyParam.put("token", AESUtil.encrypt(phoneNo));
   parameter.put("bodyParam", bodyParam);
   HttpMsg<String> msg = super.sendJsonRequest(taskUrl, parameter);
   JSONObject obj = JSONObject.fromObject(msg.getBody());
   String result = obj.getString("code");
   if(result.equals("0")){
     return obj.getString("payload"); 
   }else{
     throw new KoraUtilException("发送HTTP请求时出现异常. 无法连接任务调度服务.");
   }
  }
}
