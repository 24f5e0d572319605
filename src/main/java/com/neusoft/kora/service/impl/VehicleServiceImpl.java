/*
 * Serves vehicle requests. The detail lookup combines a vehicle's deposit with the phone user's
 * balance to report how much money is still missing. The status method stores each vehicle's
 * latest charge status in Redis, keyed by its identification number.
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.redis.RedisService;
import com.neusoft.kora.dao.car.VehicleDao;
import com.neusoft.kora.dao.persondetail.PersonDetailDao;
import com.neusoft.kora.domain.bean.VehicleBean;
import com.neusoft.kora.domain.entity.PersonDetailEntity;
import com.neusoft.kora.service.VehicleService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VehicleServiceImpl implements VehicleService {

	@Autowired
	private VehicleDao vehicleDao;

	@Autowired
	private PersonDetailDao personDetailDao;

	@Autowired
	RedisService redisService;

	/**
	 * 取得车辆详细信息
	 * 
	 * @param vehicleId
	 *            车辆ID
	 * @param phoneNo 手机号
	 */
	@Override
	public VehicleBean getVehicleDetailInfo(String vehicleId, String phoneNo) throws Exception {
		VehicleBean vehicle = new VehicleBean();
		// The bean created on the previous line is discarded, and the dao's result is what gets
		// filled in and returned.
		vehicle = vehicleDao.getVehicleDetailInfo(vehicleId);

		// 查询用户信息
		PersonDetailEntity personDetail = personDetailDao.getPersonDetail(phoneNo);

		BigDecimal balance = personDetail.getBalance();
		BigDecimal deposit = vehicle.getDeposit();
		// 差多少钱=保证金-现余额
		BigDecimal shortMoney = deposit.subtract(balance);
		int r = shortMoney.compareTo(BigDecimal.ZERO);
		// Because compareTo returns -1 when the difference is negative, a deposit of 500 with a
		// balance of 800 gives -300, which is clamped to 0. A deposit of 500 with a balance of 200
		// reports 300.
		if (r == -1) {
			vehicle.setShortMoney(BigDecimal.ZERO.doubleValue());
		} else {
			vehicle.setShortMoney(shortMoney.doubleValue());
		}
		return vehicle;
	}

	/**
	 * 接收充电状态，放入缓存
	 * 
	 * @param vin 车辆识别号
	 * @param chargeStatus 充电状态
	 */
	@Override
	public boolean receiveChargeStatus(String vin, String chargeStatus) {
		try {
			// Key and value are the strings' bytes in the platform default charset, so a later
			// write for the same vin replaces the earlier status.
			redisService.set(vin.getBytes(), chargeStatus.getBytes());
			return true;
		} catch (Exception e) {
			// Any exception, including a null vin or status, is printed and reported as false
			// rather than thrown.
			e.printStackTrace();
			return false;
		}
	}
}
