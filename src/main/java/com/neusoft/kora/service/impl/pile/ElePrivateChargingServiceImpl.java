/*
 * Runs private charging sessions on a pile identified by sedevId and keeps four things in step:
 * the MySQL private-charging record, the pile status, the charge order, and a cached ChargeInfo
 * keyed by sedevId. authorize or chargeStarted opens a session. Each creates a new session id,
 * inserts a record with zero meters and caches a fresh ChargeInfo. receiveInfo takes the pile's
 * reports, and the first report after a session opens fills in the start and begins the order.
 * chargeEnd schedules a delayed stop task whose key is cached under P03, and chargeStopped closes
 * the record, bills the order and cancels that task. reset closes every record still open on the
 * pile.
 */
package com.neusoft.kora.service.impl.pile;

import com.neusoft.kora.common.BaseService;
import com.neusoft.kora.dao.epile.ElePileDao;
import com.neusoft.kora.dao.epile.ElePrivateChargingDao;
import com.neusoft.kora.dao.order.RtBillingTemplatelDao;
import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.bean.BillingBean;
import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.BaseEntity;
import com.neusoft.kora.domain.entity.ElePileEntity;
import com.neusoft.kora.domain.entity.ElePrivateChargingEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.http.Http;
import com.neusoft.kora.http.bean.HttpMsg;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.CacheTime;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.ElePrivateChargingService;
import com.neusoft.kora.service.OrderChargeService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.service.exception.KoraUtilException;
import com.neusoft.kora.utils.BillingUtil;
import com.neusoft.kora.utils.ChargeInfoUtil;
import com.neusoft.kora.utils.CommonUtil;
import com.neusoft.kora.utils.KoraPilePropertyUtil;
import com.neusoft.kora.utils.MsgConstant;
import com.neusoft.kora.utils.SessionIdUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional
public class ElePrivateChargingServiceImpl extends BaseService implements ElePrivateChargingService {

    @Autowired
    private ElePrivateChargingDao privateChargingDao;

    /**
     * Both order DAO fields have the same type: orderDao is used only by chargeStopped, and
     * rtOrdersChargeDao is used everywhere else.
     */
    @Autowired
    private RtOrderChargeDao orderDao;

    @Autowired
    private ElePileDao pileDao;

    @Autowired
    private RtOrderChargeDao rtOrdersChargeDao;

    @Autowired
    private RtBillingTemplatelDao rtBillingTemplatelDao;

    @Autowired
    private RtUserDao rtUserDao;

    /**
     * Holds the P03 entries and the scheduler task keys they point to, and reset removes the P01
     * entry through it.
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    private KoraCache cache;

    @Autowired
    private ChargeInfoUtil chargeInfoUtil;
    
    @Autowired
    private BillingUtil billingUtil;
    @Autowired
    private OrderChargeService ordersChargeService;
    
    @Autowired
    @Qualifier("koraHttp")
    private Http<HttpMsg<String>> http;

    private static Logger logger = LoggerFactory.getLogger(ElePrivateChargingServiceImpl.class);

	/**
	 * Needs a ChargeInfo cached by authorize or chargeStarted, and throws DataNotExistException
	 * when none exists.
	 */
	@Override
	public boolean receiveInfo(String sedevId, String evdevId, String chargingStatus, String soc, String meterNow,
			String sessionId, String power) throws Exception {
		logger.info("service:ElePrivateChargingServiceImpl.receiveInfo接收消息开始");
		ChargeInfo chargeInfo=chargeInfoUtil.getChargeInfo(sedevId);
		if(chargeInfo==null)throw new DataNotExistException(DataNotExistException.ORDER_Charge_Info_NOT_FOUND);
		String meterCache=chargeInfo.getMeterNow();
		String socCache=chargeInfo.getSoc();
		// The value chargeInfoUtil picks from the cached and reported meters is what gets cached
		// here and what becomes the session's start meter.
		String meterForSave=chargeInfoUtil.getValueForSave(meterCache, meterNow);
		logger.info("cache中电表读数meterCache:"+meterCache);
		logger.info("\"meterCache\"的值 不存在更新mysql(电表初始读数)");
		if (StringUtils.isEmpty(meterCache)) {
		    //第一次执行
			// 更新mysql
			ElePrivateChargingEntity privateCharging = getPrivateCharging(sessionId);
			// The start meter comes from the raw reported reading, so a null or non-numeric
			// meterNow throws here.
			privateCharging.setMeterStart(new BigDecimal(meterNow));
			privateCharging.setChargingStime(new Date());
			updatePrivateCharging(privateCharging);
			// 更新mysql电桩信息表充电状态
			updatePileStatus(sedevId, ElePileEntity.ElePileStatus.UNAVAILABLE, null);

			ElePileEntity pile = pileDao.getBySedevId(sedevId);
			// Begins only the order for this pile that is in WAIT_FOR_CHARGE status.
			RtOrderChargeEntity rtOrdersChargeEntity = rtOrdersChargeDao.getByElePileIdAndOrderStatus(
					pile.getId(), RtOrderChargeEntity.ChargeOrderStatus.WAIT_FOR_CHARGE.getCode());
			ordersChargeService.beginCharge(rtOrdersChargeEntity, privateCharging); // 生成开始充电信息（订单交易信息）
			// 充电开始后删除延时task
			delOrderCache(privateCharging.getElePileEntity().getSedevId());
			chargeInfo.setStartChargingMeter(meterForSave);
			chargeInfo.setStartChargingDate(new Date().getTime());
		}
		chargeInfo.setChargingStatus(chargingStatus);
		chargeInfo.setMeterNow(meterForSave);
		chargeInfo.setSoc(chargeInfoUtil.getValueForSave(socCache, soc));
		chargeInfo.setPower(power);
		// 更新cache
		chargeInfo.setTime(new Date());
		chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
		logger.info("service:ElePrivateChargingServiceImpl.receiveInfo接收消息结束");
		return true;
	}

	/**
	 * Closes out a pile whose records were left open. The chargeInfo argument must be non-null and
	 * hold a numeric meter.
	 */
	@Override
	public boolean reset(String sedevId, ChargeInfo chargeInfo) throws Exception {
		logger.info("service:ElePrivateChargingServiceImpl.reset重置开始");
		//充电订单存在更新
		ElePileEntity pile = pileDao.getBySedevId(sedevId);
		// When an order with status code 6 exists, chargeStopped runs first. It gets an empty
		// sessionId, so it falls back to the cached session.
		RtOrderChargeEntity rtOrderChargeEntity = rtOrdersChargeDao.getByElePileIdAndOrderStatus(
				pile.getId(), 6);
		if(rtOrderChargeEntity != null){
			chargeStopped(sedevId, "", chargeInfo.getMeterNow(), "");
		}
		// Every record on this pile whose end meter is still zero counts as open.
		List<ElePrivateChargingEntity> privateChargings = findPrivateChargingBySedevId(sedevId);
		logger.info("更新mysql");
		if (privateChargings!=null&&!privateChargings.isEmpty()) {
			BigDecimal meter = new BigDecimal(chargeInfo.getMeterNow());
			for (ElePrivateChargingEntity privateCharging : privateChargings) {
				privateCharging.setMeterEnd(meter);
				privateCharging.setChargingEtime(new Date());
				// A record that never got a start reading (null, or zero by compareTo, so 0.00
				// also matches) gets start equal to end and is flagged deleted.
				if (privateCharging.getMeterStart() == null
						|| privateCharging.getMeterStart().compareTo(BigDecimal.ZERO) == 0) {
					logger.info("脏数据处理:起始读数，结束读数置相同，并删除");
					privateCharging.setMeterStart(meter);
					privateCharging.setChargingStime(new Date());
					privateCharging.setDelFlag(BaseEntity.DelFlag.DELETE);
				}
				updatePrivateCharging(privateCharging);
			}
			// 更新mysql电桩信息表充电状态
			updatePileStatus(sedevId, ElePileEntity.ElePileStatus.AVAILABLE, ElePileEntity.ElePileFaultType.NO_FAULT);
		}
		logger.info("删除cache,P01#" + sedevId);
		//删除电表读数
		cache.del(new CacheKey(CacheKey.Type.P01, sedevId));		

		logger.info("service:ElePrivateChargingServiceImpl.reset重置结束");
		return true;
	}

	@Override
	public boolean chargeStopped(String sedevId, String evdevId, String meterNow, String sessionId) throws Exception {
		logger.info("service:ElePrivateChargingServiceImpl.chargeStopped结束充电开始");
		ChargeInfo chargeInfo = chargeInfoUtil.getChargeInfo(sedevId);
		if (chargeInfo == null) {
			throw new DataNotExistException(DataNotExistException.ORDER_Charge_Info_NOT_FOUND);
		}
		// An empty sessionId from the caller means the session cached by authorize or
		// chargeStarted is used.
		sessionId = !StringUtils.isEmpty(sessionId) ? sessionId : chargeInfo.getSessionId();
		String meterForSave = chargeInfoUtil.getValueForSave(chargeInfo.getMeterNow(), meterNow);
		logger.info("更新mysql");
		ElePrivateChargingEntity privateCharging = getPrivateCharging(sessionId);
		BigDecimal meterEnd = new BigDecimal(meterForSave);
		privateCharging.setMeterEnd(meterEnd);
		privateCharging.setChargingEtime(new Date());
		// 更新mysql个人充电表
		updatePrivateCharging(privateCharging);
		// 更新mysql电桩信息表充电状态
		updatePileStatus(sedevId, ElePileEntity.ElePileStatus.AVAILABLE, null);
		// 更新mysql充电订单
		int chargingStatus = RtOrderChargeEntity.ChargeOrderStatus.CHARGING.getCode();
		int stopChargeStatus = RtOrderChargeEntity.ChargeOrderStatus.STOP_CHARGE.getCode();
		// The DAO receives the arithmetic sum of the CHARGING and STOP_CHARGE codes, not either
		// code alone.
		int orderStatus = chargingStatus + stopChargeStatus;
		RtOrderChargeEntity order = orderDao.getByElePileIdAndOrderStatus(privateCharging.getElePileEntity().getId(),
				orderStatus);
		boolean result = endCharge(order, privateCharging);
		// The P03 entry and the task it names are removed only when the order update changed a
		// row.
		if (result) {
			// 重置P03状态, 取消task
			CacheKey key = new CacheKey(CacheKey.Type.P03, sedevId);
			String taskKey = cache.get(key);
			cache.del(new CacheKey(CacheKey.Type.P03, sedevId));
			// 取消task
			if (taskKey != null) {
				cache.del(new CacheKey(taskKey));
			}
		}
		// 更新cache
		chargeInfo.setMeterNow(meterForSave);
		// The cached meter is kept non-empty, so later reports on this ChargeInfo do not restart
		// the session.
		chargeInfo.setChargingStatus(ChargeInfo.ChargingStatus.NO_CHARGING);
		chargeInfo.setTime(new Date());
		chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
		logger.info("service:ElePrivateChargingServiceImpl.chargeStopped结束充电结束");
		return result;
	}

	/**
	 * Opens a session marked INT_PRIVATE and sets the pile unavailable. The new ChargeInfo
	 * replaces any cached one and has no meter, so the next receiveInfo takes its reading as the
	 * start. Returns the raw session id.
	 */
	@Override
	public String authorize(String sedevId, String evdevId, String userName) throws Exception {
		logger.info("service:ElePrivateChargingServiceImpl.authorize关系认证开始");
		String sessionId = SessionIdUtil.createSessionId(SessionIdUtil.ChargeType.CHARGE_PRIVATE);
		// 更新mysql个人充电表
		savePrivateCharging(sessionId, userName, sedevId,ElePrivateChargingEntity.VehicleType.INT_PRIVATE.getCodeStr());
		// 更新mysql电桩信息表充电状态
		updatePileStatus(sedevId, ElePileEntity.ElePileStatus.UNAVAILABLE, null);
		ChargeInfo chargeInfo = new ChargeInfo();
		chargeInfo.setEvdevId(evdevId);
		chargeInfo.setSessionId(sessionId);
		chargeInfo.setChargingStatus(ChargeInfo.ChargingStatus.NO_CHARGING);
		chargeInfo.setTime(new Date());
		chargeInfo.setUser(userName);
		chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
		logger.info("service:ElePrivateChargingServiceImpl.authorize关系认证结束");
		return sessionId;
	}

	/**
	 * When the cloud switch is on, a failed cloud start returns false before any record or cache
	 * is written. Unlike authorize, this leaves the pile status unchanged and caches no evdevId.
	 */
	@Override
	public boolean chargeStarted(String sedevId,String userName) throws Exception {
		logger.info("service:ElePrivateChargingServiceImpl.chargeStarted立即充电开始");
		String sessionId = SessionIdUtil.createSessionId(SessionIdUtil.ChargeType.CHARGE_PRIVATE);
		boolean result = true;
		if(cloudSwitch()){
			logger.info("请求电桩云端接口");
			String url = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.CLOUD_START);
			Map<String, String> paraMap = new HashMap<>();
			paraMap.put("sedevId", sedevId);
			paraMap.put("sessionId", SessionIdUtil.getSessionIdCode(sessionId));
			logger.info("云立即充电url:" + url);
			result = sendRequest(url, paraMap);
			if (!result) {
				return result;
			}	
		}
		savePrivateCharging(sessionId, userName, sedevId, ElePrivateChargingEntity.VehicleType.COM_PRIVATE.getCodeStr());
		// 更新cache
		ChargeInfo chargeInfo = new ChargeInfo();
		chargeInfo.setSessionId(sessionId);
		chargeInfo.setChargingStatus(ChargeInfo.ChargingStatus.NO_CHARGING);
		chargeInfo.setTime(new Date());
		chargeInfo.setUser(userName);
		chargeInfoUtil.saveChargeInfo(sedevId, chargeInfo);
		logger.info("service:ElePrivateChargingServiceImpl.chargeStarted立即充电结束");
		return result;
	}

	/**
	 * The cloud result becomes the return value, but the stop task is scheduled either way.
	 */
	@Override
	public boolean chargeEnd(String sedevId) throws Exception {
		logger.info("service:ElePrivateChargingServiceImpl.chargeEnd停止充电开始");
		boolean result = true;
		if(cloudSwitch()){
			ChargeInfo chargeInfo = chargeInfoUtil.getChargeInfo(sedevId);
			if (chargeInfo == null) {
				throw new DataNotExistException(DataNotExistException.ORDER_Charge_Info_NOT_FOUND);
			}
			String sessionId = chargeInfo.getSessionId();
			logger.info("请求电桩云端接口");
			String url = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.CLOUD_END);
			Map<String, String> paraMap = new HashMap<>();
			paraMap.put("sedevId", sedevId);
			paraMap.put("sessionId", SessionIdUtil.getSessionIdCode(sessionId));
			logger.info("云停止充电url:" + url);
			result = sendRequest(url, paraMap);
		}
		logger.info("存入结束充电超时cache");
		String taskKey = sendTaskReq(sedevId);
		// The task key lives for one minute under P03, and chargeStopped reads it from there to
		// cancel the task.
		cache.set(new CacheKey(CacheKey.Type.P03, sedevId), taskKey, CacheTime.One_Minutes);
		logger.info("service:ElePrivateChargingServiceImpl.chargeEnd停止充电结束");
		return result;
	}

	/**
	 * Zero meters and null times mark a record as not yet started. receiveInfo fills in the start,
	 * and findPrivateChargingBySedevId treats a zero end meter as open.
	 */
	private void savePrivateCharging(String sessionId, String userName, String sedevId,String vehicleType) throws Exception {
		logger.info("存入mysql个人充电信息表");
		ElePrivateChargingEntity privateCharging = new ElePrivateChargingEntity();
		privateCharging.setSessionId(sessionId);
		RtUserEntity user = rtUserDao.getByUsername(userName);
		privateCharging.setRtUserEntity(user);
		ElePileEntity pile = pileDao.getBySedevId(sedevId);
		privateCharging.setElePileEntity(pile);	
		privateCharging.setMeterStart(BigDecimal.ZERO);
		privateCharging.setChargingStime(null);
		privateCharging.setMeterEnd(BigDecimal.ZERO);
		privateCharging.setChargingEtime(null);
		privateCharging.setVehicleType(vehicleType);
		privateChargingDao.insert(privateCharging);
		logger.info(privateCharging.toString() + "存入数据库中");
	}

	private void updatePrivateCharging(ElePrivateChargingEntity privateCharging) {
		logger.info("更新mysql个人充电表");
		privateChargingDao.update(privateCharging);
	}

	/**
	 * The session id is the record's primary key.
	 */
	private ElePrivateChargingEntity getPrivateCharging(String sessionId) throws Exception {
		logger.info("通过会话Id（主键）获取个人充电实体");
		return privateChargingDao.get(sessionId);
	}

	private List<ElePrivateChargingEntity> findPrivateChargingBySedevId(String sedevId) throws Exception {
		logger.info("sedevId获取个人充电实体");
		// Throws when no pile has this sedevId.
		BigInteger elePileId = pileDao.getBySedevId(sedevId).getId();
		return privateChargingDao.findByElePileIdAndMeterEnd(elePileId, BigDecimal.ZERO);
	}

	/**
	 * Needs a non-null order and a record whose end time is already set, which chargeStopped does
	 * before calling this. The order is recalculated by billingUtil from its id and the end meter.
	 * Original amount, rental cost and actual payment all take the billing's rental cost.
	 */
	private boolean endCharge(RtOrderChargeEntity order, ElePrivateChargingEntity privateCharge)
			throws Exception {
		order.setChargingEtime(privateCharge.getChargingEtime().getTime());
		order.setMeterEnd(privateCharge.getMeterEnd());
		order.setOrderStatus(RtOrderChargeEntity.ChargeOrderStatus.TO_BE_PAID);
		BillingBean billing=billingUtil.countCostCharge(order.getId().toString(), privateCharge.getMeterEnd());
		//重新计算
		order.setTotalPower(billing.getTotalPower());
		order.setElectricCharge(billing.getTotalPrice());
		order.setCoverCharge(billing.getTotalTip());
		order.setOriginalAmount(billing.getRentalCost());
		order.setRentalCost(billing.getRentalCost());
		order.setActualPayment(billing.getRentalCost());
		order.setRtBillingTemplateEntity(order.getElePileEntity().getElePileTypeEntity().getRtBillingTemplateEntity());
		// The SMS below goes out whether or not the update changed a row. The user name is passed
		// as the message recipient.
		boolean result = rtOrdersChargeDao.update(order) > 0;
		String userName = order.getRtUserEntity().getUserName();
		logger.info("结束充电推送短信,phoneNo:" + userName);
		JSONObject json = new JSONObject();
		json.put("chargingPower", order.getTotalPower().toString());
		json.put("tradeFee", order.getActualPayment().toString());
		json.put("dateTime", CommonUtil.getDateForShow(order.getChargingEtime()));
		sendSms(userName, MsgConstant.STOP_CHARGING_CODE, json);
		return result;
	}

	/**
	 * A null faultType leaves the pile's stored fault type unchanged.
	 */
	private void updatePileStatus(String sedevId, ElePileEntity.ElePileStatus status,
			ElePileEntity.ElePileFaultType faultType) throws Exception {
		logger.info("更新mysql电桩信息表充电状态");
		ElePileEntity pile = pileDao.getBySedevId(sedevId);
		pile.setStatus(status);
		if (faultType != null) {
			pile.setFaultType(faultType);
		}
		pileDao.update(pile);
		logger.info(status.toString() + "存入数据库中");
	}

	/**
	 * The E01 entry holds a task key. Both the entry and the key's own entry are deleted, which
	 * cancels the start timeout.
	 */
	private void delOrderCache(String sedevId) {
		System.out.print("删除开始充电超时task,sedevid is " + sedevId);
		CacheKey key = new CacheKey(CacheKey.Type.E01, sedevId);
		String taskKey = koraCache.get(key);
		koraCache.del(key);
		// 取消task
		if (taskKey != null) {
			koraCache.del(new CacheKey(taskKey));
		}
	}

	/**
	 * Returns true only for an HTTP 200 response whose JSON result is 1. Any exception, including
	 * a body without "msg", ends in false, so callers never see an exception from here.
	 */
	private boolean sendRequest(String url, Map<String, String> paraMap) throws Exception {
		logger.info("http请求开始");
		boolean result = false;
        try {
        	HttpMsg<String> httpMsg = http.needProxy(proxySwitch()).postJson(url, paraMap);
        	logger.info(httpMsg.toString());
            // A non-200 status skips body parsing and leaves the result false.
            if (httpMsg.getStatusCode() == 200) {
                String body = httpMsg.getBody();
                JSONObject bodyJson = JSONObject.fromObject(body);
                int resultReq = bodyJson.getInt("result");
                if (resultReq == 1) {
                    result = true;
                }
                logger.info(resultReq + ":" + bodyJson.getString("msg"));
                logger.info("http请求结束");
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;

	}
	
	/**
	 * Only the exact string "true" turns the switch on, so null or "TRUE" leaves it off.
	 */
	private boolean cloudSwitch() throws Exception{
        String cloudSwitch = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.CLOUD_SWITCH);
        return "true".equals(cloudSwitch) ? true:false;
	}

	@Override
	public ElePrivateChargingEntity getLastByUser(String userName) throws Exception {
		// The user name is passed as the phone number the DAO searches by.
		return privateChargingDao.getLastByPhoneNo(userName);
	}
	
	private boolean proxySwitch() throws Exception{
        String proxySwitch = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.PROXY_SWITCH);
        return "true".equals(proxySwitch) ? true:false;
	}
	/**
	 * 取得新的sessionId
	 */
	@Override
	public String getSessionId() {
		// Converted with the same getSessionIdCode call that prepares session ids for the cloud
		// requests.
		String sessionIdAES = privateChargingDao.getNewSessionId();
		return SessionIdUtil.getSessionIdCode(sessionIdAES);
	}
    /**
     * Asks the task scheduler to PUT the pile's stop URL after a delay of 30, with retryTime 0.
     * Returns the task key from the response payload, or throws KoraUtilException when the
     * response code is not "0".
     */
    private String sendTaskReq(String sedevId) throws KoraUtilException, IOException {
        String taskUrl = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.TASK_URL);
        String stopChargeTaskUrl = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.STOP_CHARGE_TASK_URL);
        // A property that is not set falls back to a built-in default URL.
        if (taskUrl == null) {
            taskUrl = "http://tasks.example:9906/api/v1/task";
        }
        if (stopChargeTaskUrl == null) {
            stopChargeTaskUrl = "http://tasks.example:9902/api/v1/chargings/sedevId=";
        }
        // The stop URL ends with the sedevId followed by "/stop", so sedevId A1 gives a URL ending
        // in "A1/stop".
        stopChargeTaskUrl += sedevId + "/stop";

        // 请求参数
        JSONObject parameter = new JSONObject();
        parameter.put("delay", 30);
        parameter.put("method", "PUT");
        parameter.put("retryTime", 0);
        parameter.put("url", stopChargeTaskUrl);
        JSONObject bodyParam = new JSONObject();
        System.out.println(sedevId);
        ChargeInfo chargeInfo = chargeInfoUtil.getChargeInfo(sedevId);
        // With no cached ChargeInfo, the task is sent with an empty bodyParam object.
        if (chargeInfo != null) {
            bodyParam.put("sessionId", SessionIdUtil.getSessionIdCode(chargeInfo.getSessionId()));
            bodyParam.put("meterNow", "2");
            bodyParam.put("evdevId", "");
        }
        parameter.put("bodyParam", bodyParam);

        HttpMsg<String> msg = super.sendJsonRequest(taskUrl, parameter);

        JSONObject obj = JSONObject.fromObject(msg.getBody());
        String result = obj.getString("code");
        // The code is compared as a string, and a response without "code" throws from getString.
        if (result.equals("0")) {
            return obj.getString("payload");
        } else {
            throw new KoraUtilException("发送HTTP请求时出现异常. 无法连接任务调度服务.");
        }
    }
}
