/*
 * Reads and updates charging orders for users. History and current-order lookups resolve the user
 * by phone number and filter by the completed or uncompleted status value from
 * RtOrderChargeEntity. Live meter readings come from P01 cache entries keyed by the pile's
 * sedevId. The current-order lookup copies the reading into the order's meter end without a DAO
 * update, while getChargeFromCache returns the cached ChargeInfo itself. beginCharge and
 * updateOrderStatus write their changes through the DAO.
 */
package com.neusoft.kora.service.impl.orders;

import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.dao.order.RtOrderDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.domain.entity.ElePrivateChargingEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.OrderChargeService;
import com.neusoft.kora.service.OrderService;
import com.neusoft.kora.service.exception.DataNotExistException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 充电订单业务处理实现类
 */
@Transactional
@Service
public class OrderChargeServiceImpl implements OrderChargeService {

  @Autowired
  private RtOrderChargeDao rtOrdersChargeDao;

  @Autowired
  private RtOrderDao rtOrdersDao;

  @Autowired
  @Qualifier("rtUserDao")
  private RtUserDao rtUserDao;

  
  @Autowired
  @Qualifier("orderServiceImpl")
  private OrderService ordersService;
  @Autowired
  @Qualifier("koraCacheKeyType")
  protected KoraCache koraCache;

  @Override
  public List<RtOrderChargeEntity> getChargeOrderHistoryList(String phoneNo, Integer startCount,
      Integer countPerPage) throws Exception {
    // 查用户
    RtUserEntity user = rtUserDao.getByUsername(phoneNo);
    int status = RtOrderChargeEntity.getCompleteOrderStatus();
    return rtOrdersChargeDao.findByUserIdInPageByCreateDateDesc(user.getUserId().toString(),
        startCount, countPerPage, status);
  }

  @Override
  public RtOrderChargeEntity getChargeOrderDetail(String orderId) throws Exception {
    return rtOrdersChargeDao.get(orderId);
  }

  @Override
  public void beginCharge(RtOrderChargeEntity order, ElePrivateChargingEntity entity) {
    // The start time from the charging entity is used when present; otherwise the current time is
    // used, so the stored start is always epoch milliseconds.
    if (entity.getChargingStime() != null) {
      order.setChargingStime(entity.getChargingStime().getTime());
    } else {
      order.setChargingStime(System.currentTimeMillis());
    }
    order.setMeterStart(entity.getMeterStart());
    order.setOrderStatus(RtOrderChargeEntity.ChargeOrderStatus.CHARGING);
    rtOrdersChargeDao.update(order);
  }

  @Override
  public RtOrderChargeEntity getChargeOrderDetailByPhoneNo(String phoneNo) throws Exception {
    RtUserEntity user = rtUserDao.getByUsername(phoneNo);
    int status = RtOrderChargeEntity.getUncompleteOrderStatus();
    List<RtOrderChargeEntity> orders =
        rtOrdersChargeDao.findByUserIdAndOrderStatus(status, user.getUserId().toString());
    RtOrderChargeEntity order = null;
    // With no uncompleted order a bare KoraServerException is thrown. When several exist, only the
    // first the DAO returns is used.
    if (!orders.isEmpty()) {
      // 默认只有一单
      order = orders.get(0);
      ElePileEntity pile = order.getElePileEntity();
      // 从redis中获取数据
      Object obj = koraCache.getObject(new CacheKey(CacheKey.Type.P01, pile.getSedevId()));
      ChargeInfo chargeInfo = null;
      if (obj != null) {
        chargeInfo = (ChargeInfo) obj;
      }
      // An absent cache entry or an empty meterNow leaves meterEnd untouched; a reading such as
      // "152.30" becomes a BigDecimal of 152.30.
      if (chargeInfo != null && chargeInfo.getMeterNow() != null && !"".equals(chargeInfo.getMeterNow())) {
        order.setMeterEnd(new BigDecimal(chargeInfo.getMeterNow()));
      }
      return order;
    } else {
      throw new KoraServerException();
    }
  }

  @Override
  public boolean updateOrderStatus(String orderId, Integer orderStatus) {
    // Returns true only when the order exists and the DAO reports at least one updated row. The
    // end time is set to now whatever status is given.
    int cnt = 0;
    RtOrderChargeEntity order = rtOrdersChargeDao.get(orderId);
    if (order != null) {
      order.setOrderStatus(orderStatus.intValue());
      order.setOrderEtime(new Date());
      cnt = rtOrdersChargeDao.update(order);
    }
    return cnt > 0;
  }

  @Override
  public ChargeInfo getChargeFromCache(RtOrderChargeEntity orderChargeEntity) {
    Object obj = koraCache.getObject(
        new CacheKey(CacheKey.Type.P01, orderChargeEntity.getElePileEntity().getSedevId()));
    if (obj != null) {
      return (ChargeInfo) obj;
    } else {
      // A missing cache entry is reported as missing order charge info instead of returning null.
      throw new DataNotExistException(DataNotExistException.ORDER_Charge_Info_NOT_FOUND);
    }
  }
}
