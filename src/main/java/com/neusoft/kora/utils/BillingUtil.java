/*
 * Prices two kinds of order and returns each bill as string fields of a BillingBean.
 * countCostRental loads a rental order and reads the TIME and MILEAGE rules from its billing
 * template. It measures minutes from the billing start to the billing end (or to now) and the
 * distance from the odometer readings (or from the vehicle's live mileage in the redis cache).
 * countCostCharge loads a charging order and reads the ELECTRICITY and SERVICE rules from the pile
 * type's template. It measures energy from the meter readings, falling back to the order's end
 * reading and then to the pile's live reading from ChargeInfoUtil. Neither method writes anything
 * back to the orders.
 */
package com.neusoft.kora.utils;

import com.neusoft.kora.dao.order.RtOrderChargeDao;
import com.neusoft.kora.dao.order.RtOrderDao;
import com.neusoft.kora.domain.bean.BillingBean;
import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.RtBillingTemplateDetailEntity;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 计费逻辑类
 */
@Component
public class BillingUtil{

	/**
	 * Loads the rental order whose template, times, readings and stored payment drive
	 * countCostRental.
	 */
	@Autowired
	private RtOrderDao rtOrderDao;

	/**
	 * Loads the charging order whose pile, template and meter readings drive countCostCharge.
	 */
	@Autowired
	private RtOrderChargeDao rtOrderChargeDao;


	/**
	 * Supplies the pile's cached live meter reading when countCostCharge has neither a passed nor
	 * a stored end reading.
	 */
	@Autowired
	private  ChargeInfoUtil chargeInfoUtil;

	/**
	 * 定义log文件
	 */
	@Autowired 
	private static Logger logger = LoggerFactory.getLogger(BillingUtil.class);
	
	/**
	 * redis缓存类
	 */
	@Autowired
	@Qualifier("koraCacheKeyType")
	private KoraCache koraCache;
	/**
	 * 计算租车费用
	 * @param orderId 订单ID
	 * @return BillingBean 计费对象
	 */
	public BillingBean countCostRental(String orderId){
		//初始化计费类
		BillingBean billing = new BillingBean();
		//获取租车订单
		RtOrderEntity order = rtOrderDao.get(orderId);
		//定义时段起步价
		BigDecimal firstUnitBilling = BigDecimal.ZERO;
		//定义起步时长
		BigDecimal firstUnit = BigDecimal.ZERO;
		//定义时间分段费用
		BigDecimal addUnitBilling = BigDecimal.ZERO;
		//定义时间分段单位
		BigDecimal addUnit = BigDecimal.ONE;
		//定义里程起步价
		BigDecimal mileageUnitBilling = BigDecimal.ZERO;
		//定义起步公里
		BigDecimal mileageUnit = BigDecimal.ZERO;
		//定义里程分段费用
		BigDecimal mileageAddBilling = BigDecimal.ZERO;
		//定义里程分段单位
		BigDecimal mileageAdd = BigDecimal.ONE;
		//定义原单金额
		BigDecimal rentalCost = BigDecimal.ZERO;
		//实付金额
		BigDecimal actualPayment = BigDecimal.ZERO;
		//取出细则
		List<RtBillingTemplateDetailEntity> details = order.getRtBillingTemplateEntity().getRtBillingTemplateDetailEntityList();
		//获取计费规则详情
		for(RtBillingTemplateDetailEntity detail : details){
			//时间计费细则
			if(detail.getDefaultUnitType().intValue() == RtBillingTemplateDetailEntity.DefaultUnitType.TIME.getCode()){
				// If a template holds several TIME rules, the loop keeps the last one; without a
				// TIME rule the start price, included minutes and step price stay zero and the
				// step stays 1.
				firstUnitBilling = detail.getFirstUnitBilling();
				// firstUnit is compared directly with the elapsed minutes, so it counts the
				// minutes already covered by the start price.
				firstUnit = new BigDecimal(detail.getFirstUnit());
				addUnitBilling = detail.getEachAddUnitBilling();
				//以分钟为单位
				addUnit = new BigDecimal(detail.getEachAddUnit() == 0 ? 1 : detail.getEachAddUnit());
			}
			//公里计费细则
			if(detail.getDefaultUnitType().intValue() == RtBillingTemplateDetailEntity.DefaultUnitType.MILEAGE.getCode()){
				// As with time, the last MILEAGE rule wins, and without one the mileage prices
				// stay zero with a step of 1.
				mileageUnitBilling = detail.getFirstUnitBilling();
				mileageUnit = new BigDecimal(detail.getFirstUnit());
				mileageAddBilling = detail.getEachAddUnitBilling();
				//以公里为单位
				mileageAdd = new BigDecimal(detail.getEachAddUnit() == 0 ? 1 : detail.getEachAddUnit());
			}
		}
		//结算表赋值
		//计费类型
		billing.setBillingType(String.valueOf(order.getRtBillingTemplateEntity().getBillingType()));
		// These are the template's figures as the customer sees them; the computed costs are set
		// further down.
		billing.setFirstUnit(firstUnit.setScale(0,BigDecimal.ROUND_DOWN).toString());
		billing.setFirstUnitBilling(firstUnitBilling.toString());
		billing.setAddTime(String.valueOf(addUnit));
		billing.setAddTimeMoney(String.valueOf(addUnitBilling));
		billing.setMileageUnit(mileageUnit.toString());
		billing.setMileageUnitBilling(mileageUnitBilling.toString());
		billing.setAddMileage(String.valueOf(mileageAdd));
		billing.setAddMileageMoney(String.valueOf(mileageAddBilling));

		logger.info("firstUnitBilling时段起步价:" + firstUnitBilling);
		logger.info("firstUnit起步时长:" + firstUnit);
		logger.info("addUnitBilling时间分段费用:" + addUnitBilling);
		logger.info("mileageUnitBilling里程起步价:" + mileageUnitBilling);
		logger.info("mileageUnit起步里程:" + mileageUnit);
		logger.info("mileageAddBilling里程分段费用:" + mileageAddBilling);

		//定义开始时间
		BigDecimal timeStart = BigDecimal.ZERO;
		//定义结束时间
		BigDecimal timeEnd = null;
		//定义时长
		BigDecimal time = BigDecimal.ZERO;
		//时间转换（1000毫秒/秒*60秒/分钟 = 60000）
		BigDecimal millisPerMinute = new BigDecimal(60000);

		//定义里程
		BigDecimal mileage = BigDecimal.ZERO;
		//是否计费结束时间为空
		if(order.getBillingEndTime() != null){
			// A finished order is billed up to its recorded end time.
			timeEnd = new BigDecimal(order.getBillingEndTime().getTime());
		}else{
			// An order that has no end time is billed up to the current moment, so the result
			// grows each time it is computed.
			timeEnd = new BigDecimal((new Date()).getTime());
		}
		System.out.println("BillingUtil timeStart租车开始时间" + timeStart);
		System.out.println("BillingUtil timeEnd租车结束时间" + timeEnd);
		//判断结束时间和开始时间是否有值
		if(timeEnd != null && order.getBillingStartTime() != null){
			// Without a start time the duration stays 0. Rounding up, any part minute counts:
			// 61,000 ms gives 2 minutes.
			timeStart = new BigDecimal(order.getBillingStartTime().getTime());
			//计费时间(毫秒差转换成分钟并向上取整)
			time = timeEnd.subtract(timeStart).divide(millisPerMinute, 0, BigDecimal.ROUND_UP);
		}
		logger.info("消耗时长:" + time);
		// 无起步价的非预约订单不足1分钟按1分钟计
		if (time.compareTo(BigDecimal.ONE) < 0 && firstUnitBilling.compareTo(BigDecimal.ZERO) == 0 && mileageUnitBilling.compareTo(BigDecimal.ZERO) == 0 && order.isBooked() == false) {
			// time stays below 1 only when no start time is recorded or the end is not after the
			// start. In that case a non-booked order with no time or mileage start price is
			// charged one minute.
			time = BigDecimal.ONE;
		}
		System.out.println("BillingUtil startMileage起始里程" + order.getStartMileage());
		System.out.println("BillingUtil endMileage结束里程" + order.getEndMileage());
		//是否结束里程为空
		if(order.getEndMileage() != null && order.getStartMileage() != null){
			// When both odometer readings are stored, the distance is their difference.
			mileage =  order.getEndMileage().subtract(order.getStartMileage());
		}else{
			//从缓存获取车辆实时数据
			String info = koraCache.getObject(new CacheKey(CacheKey.Type.C05,String.valueOf(order.getRtVehicleEntity().getVin())));
			if(null != info) {
				JSONObject jsonData =JSONObject.fromObject(info);
				System.out.println("车辆实时数据:" + jsonData);
				// The cached JSON must hold a numeric "mileage" field; a non-numeric value makes
				// the BigDecimal constructor throw NumberFormatException.
				BigDecimal now = new BigDecimal(jsonData.getString("mileage"));
				// If no start reading is stored, the whole live odometer value counts as distance.
				BigDecimal start = order.getStartMileage() == null? BigDecimal.ZERO :order.getStartMileage();
				mileage = now.subtract(start);
			}
		}

		//预定车辆里程定义为0公里
		if ( order.isBooked() ) {
			// A booked order's distance is forced to 0 after either reading path, so its mileage
			// cost is only the mileage start price.
			mileage = BigDecimal.ZERO;
		}

		System.out.println("BillingUtil mileage消耗里程" + mileage);
		//时间费用
		BigDecimal costTime = BigDecimal.ZERO;
		//里程费用
		BigDecimal costMileage = BigDecimal.ZERO;
		//基础时段费用
		costTime = firstUnitBilling;
		//时间分段费用
		BigDecimal addTime = BigDecimal.ZERO;
		//每分钟时间价格
		BigDecimal addPerTime = addUnitBilling.divide(addUnit, 2, BigDecimal.ROUND_DOWN);
		System.out.println("BillingUtil firstUnit起步时长" + firstUnit);
		System.out.println("BillingUtil addPerTime单位时间价格" + addPerTime);
		//是否大于起步时长
		if(time.compareTo(firstUnit) > 0){
			// The per-minute price is truncated to two decimals before it is multiplied. Example:
			// 1.00 per 3 minutes gives 0.33, so 40 minutes with 30 included costs 10 × 0.33 = 3.30
			// on top of the start price, not 3.33.
			addTime = time.subtract(firstUnit).multiply(addPerTime).setScale(2,BigDecimal.ROUND_DOWN);
		}
		System.out.println("BillingUtil addTime时间分段费用" + addTime);
		//时间费用
		costTime = costTime.add(addTime).setScale(2,BigDecimal.ROUND_DOWN);

		//基础里程费用
		costMileage = mileageUnitBilling;
		//里程分段费用
		BigDecimal addMileage = BigDecimal.ZERO;
		//每里程价格
		BigDecimal addPerMileage = mileageAddBilling.divide(mileageAdd, 2, BigDecimal.ROUND_DOWN);
		//是否大于起始公里
		if(mileage.compareTo(mileageUnit) > 0){
			// Only distance beyond the included kilometres is charged. Example: 10 km included and
			// 2.50 per 2 km gives 1.25 per km, so 23 km adds 13 × 1.25 = 16.25.
			addMileage = mileage.subtract(mileageUnit).multiply(addPerMileage).setScale(2,BigDecimal.ROUND_DOWN);
		}
		System.out.println("BillingUtil addPerMileage单位里程价格" + addPerMileage);
		System.out.println("BillingUtil addMileage里程分段费用" + addMileage);
		costMileage = costMileage.add(addMileage).setScale(2,BigDecimal.ROUND_DOWN);
		System.out.println("BillingUtil costTime时间费用" + costTime);
		System.out.println("BillingUtil costMileage里程费用" + costMileage);
		//定义原单金额
		rentalCost = costTime.add(costMileage).setScale(2,BigDecimal.ROUND_DOWN);
		// The payable amount is truncated to one decimal, e.g. 19.57 becomes 19.5.
		actualPayment = rentalCost.setScale(1, BigDecimal.ROUND_DOWN);
		//结算表赋值
		billing.setTime(time.toString());
		billing.setMileage(mileage.toString());
		billing.setCostTime(costTime.toString());
		billing.setCostMileage(costMileage.toString());
		// setAddUnitBilling receives the extra-time cost and setAddUnit the per-minute price, not
		// the template's step price and step size. The mileage pair works the same way.
		billing.setAddUnitBilling(addTime.toString());
		billing.setAddUnit(addPerTime.toString());
		billing.setMileageAddBilling(addMileage.toString());
		billing.setMileageAdd(addPerMileage.toString());
		//原单金额
		billing.setRentalCost(rentalCost.toString());
		//实付金额
		if(order.getActualPayment() != null && order.getActualPayment().compareTo(BigDecimal.ZERO) > 0){
			// A positive payment already stored on the order takes precedence over the computed
			// amount.
			billing.setActualPayment(order.getActualPayment().toString());
		}else{
			// Appending "0" to the one-decimal amount gives a two-decimal string, e.g. 19.5
			// becomes "19.50".
			billing.setActualPayment(actualPayment.toString() + "0");
		}

		logger.info("消耗时长:" + time);
		logger.info("消耗里程:" + mileage);
		logger.info("时长费用:" + costTime);
		logger.info("addUnit后续每分钟价格:" + addUnit);
		logger.info("里程费用:" + costMileage);
		logger.info("mileageAdd后续每里程价格:" + mileageAdd);
		logger.info("原单金额:" + rentalCost);
		logger.info("实付金额:" + actualPayment + "0");
		return billing;
	}
	/**
	 * 充电桩结算数据
	 * @param orderId 订单ID
	 * @param meterEnd 结束度数
	 * @return BillingBean 计费对象
	 */
	public BillingBean countCostCharge(String orderId,BigDecimal meterEnd) {
		//初始化计费类
		BillingBean billing = new BillingBean();
		//初始化充电桩订单
		RtOrderChargeEntity order = rtOrderChargeDao.get(orderId);
		//定义电量分段费用
		BigDecimal addUnitBilling = BigDecimal.ZERO;
		//定义电量分段单位
		BigDecimal addUnit = BigDecimal.ONE;
		//定义服务费单价
		BigDecimal serverAddBilling = BigDecimal.ZERO;
		//定义服务费分段单位
		BigDecimal serverAdd = BigDecimal.ONE;
		//定义原单金额
		BigDecimal rentalCost = BigDecimal.ZERO;
		//实付金额
		BigDecimal actualPayment = BigDecimal.ZERO;
		//取出充电桩计费细则
		List<RtBillingTemplateDetailEntity> details = order.getElePileEntity().getElePileTypeEntity().getRtBillingTemplateEntity().getRtBillingTemplateDetailEntityList();
		//获取计费规则详情
		for (RtBillingTemplateDetailEntity detail : details) {
			//充电桩电费细则
			if(detail.getDefaultUnitType().intValue() == RtBillingTemplateDetailEntity.DefaultUnitType.ELECTRICITY.getCode()) {
				// If several ELECTRICITY rules exist, the last one wins. A step of 0 becomes 1, so
				// the division below never divides by zero.
				addUnitBilling = detail.getEachAddUnitBilling();
				addUnit = new BigDecimal(detail.getEachAddUnit() == 0 ? 1 : detail.getEachAddUnit());
			}
			//服务费细则
			if(detail.getDefaultUnitType().intValue() == RtBillingTemplateDetailEntity.DefaultUnitType.SERVICE.getCode()){
				// The same applies to SERVICE rules. Without a rule the price stays zero and the
				// step stays 1.
				serverAddBilling = detail.getEachAddUnitBilling();
				serverAdd = new BigDecimal(detail.getEachAddUnit() == 0 ? 1 : detail.getEachAddUnit());
			}
		}
		logger.info("服务费分段单位:" + serverAdd);
		logger.info("电量分段费用:" +addUnitBilling);
		logger.info("电量分段单位:" + addUnit);
		//消耗电量
		BigDecimal meter = BigDecimal.ZERO;
		//空结束度数为当前度数
		if ( meterEnd == null ) {
			//订单结束度数是否有值
			if (order.getMeterEnd() != null  && order.getMeterEnd().compareTo(BigDecimal.ZERO) > 0 ) {
				// When no end reading is passed, a positive reading stored on the order is used
				// first.
				meterEnd = order.getMeterEnd();
			} else {
				// Otherwise the pile's live reading is read from the cache by sedevId. If it is
				// missing or empty, meterEnd stays null and the consumption stays 0.
				ChargeInfo chargeInfo = chargeInfoUtil.getChargeInfo(order.getElePileEntity().getSedevId());
				String meterEndStr = chargeInfo != null ? chargeInfo.getMeterNow() : null;
				if (!StringUtils.isEmpty(meterEndStr)) {
					meterEnd = new BigDecimal(meterEndStr);
				}
			}
		}
		System.out.print("BillingUtil meterStart开始度数" +  order.getMeterStart());
		System.out.print("BillingUtil meterEnd结束度数" +  meterEnd);
		//判断充电度数是否存在
		if(meterEnd != null && order.getMeterStart() != null){
			// Consumption is computed only when both an end reading and a start reading are known.
			meter =  meterEnd.subtract(order.getMeterStart());
		}
		// The difference is divided by 100 and truncated to two decimals, e.g. 2575 becomes 25.75.
		meter = meter.divide(new BigDecimal(100),2,BigDecimal.ROUND_DOWN);
		// totalPower records the measured figure before the one-unit minimum below is applied.
		billing.setTotalPower(meter.toString());
		logger.info("耗电量:" + meter );
		// 非等待充电订单不足1度按1度计
		if (meter.compareTo(BigDecimal.ONE) < 0 && order.isWaitingForCharge() == false) {
			// An order that is not waiting for charge is billed at least 1 unit. A waiting order
			// can be billed 0.
			meter = BigDecimal.ONE;
		}
		//定义电费
		BigDecimal costMeter = BigDecimal.ZERO;
		//定义服务费
		BigDecimal costServer = BigDecimal.ZERO;
		//定义电单价
		BigDecimal price = BigDecimal.ZERO;
		//定义服务费单价
		BigDecimal tip = BigDecimal.ZERO;
		//电费每度费用
		price = addUnitBilling.divide(addUnit, 2, BigDecimal.ROUND_DOWN);
		//充电桩总电费
		costMeter = meter.multiply(price).setScale(2,BigDecimal.ROUND_DOWN);
		//服务费每度费用
		tip = serverAddBilling.divide(serverAdd, 2, BigDecimal.ROUND_DOWN);
		//充电桩总服务费
		costServer = meter.multiply(tip).setScale(2,BigDecimal.ROUND_DOWN);
		System.out.print("BillingUtil costMeter电费" + costMeter);
		System.out.print("BillingUtil costServer服务费" + costServer);
		//原单金额
		rentalCost = costMeter.add(costServer).setScale(2,BigDecimal.ROUND_DOWN);
		// Example: 25.75 units at a price of 1.20 and a tip of 0.80 gives 30.90 + 20.60 = 51.50.
		actualPayment = rentalCost.setScale(1, BigDecimal.ROUND_DOWN);
		billing.setPrice(price.toString());
		billing.setTip(tip.toString());
		billing.setRentalCost(rentalCost.toString());
		// The bean's actual payment takes the two-decimal rentalCost; the one-decimal
		// actualPayment is only logged.
		billing.setActualPayment(rentalCost.toString());
		billing.setTotalPrice(costMeter.toString());
		billing.setTotalTip(costServer.toString());

		logger.info("每度电电费:" + price);
		logger.info("每度电服务费:" + tip);
		logger.info("原单金额:" + rentalCost);
		logger.info("实付金额:" + actualPayment);
		return billing;
	}
}
