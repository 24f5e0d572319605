package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.domain.entity.RtVehicleEntity;
import com.neusoft.kora.exception.KoraServerException;

import java.math.BigDecimal;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * 
 * @ClassName: VehicleService
 * @Description: 车辆
 *
 */
public interface VehicleService {

	/**
	 * 
	 * FuncName: getVehicleByOrderId<br>
	 * Description: 根据订单获取车辆信息<br>
	 *
	 * @param orderId
	 *
	 */
	public RtVehicleEntity getVehicleByOrderId(String orderId) throws Exception;

	/**
	 * 
	 * FuncName: getVehicleList <br>
	 * Description: 按照分店查找车辆列表<br>
	 * 
	 * @param shopId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 *
	 */
	public List<RtVehicleEntity> getVehicleList(String shopId, int pageNo, int pageSize) throws Exception;

	/**
	 * 
	 * FuncName: getVehicle<br>
	 * Description: 获取车辆信息 <br>
	 * 
	 * @param vehicleId
	 * @return
	 *
	 */
	public RtVehicleEntity getVehicle(String vehicleId) throws Exception;

	/**
	 * FuncName: hasNotEnoughDeposit <br>
	 * Description: 检查余额是否不足 <br>
	 * 
	 * @param vehicle
	 * @param user
	 * @return true保证金不足，false保证金充足
	 * @throws Exception
	 *
	 */
	public boolean hasNotEnoughDeposit(RtVehicleEntity vehicle, RtUserEntity user) throws Exception;

	/**
	 * 
	 * FuncName: remainingDeposit <br>
	 * Description: 检验电池的保证金 <br>
	 * 
	 * @param vehicle
	 * @param user
	 * @return
	 * @throws Exception
	 *
	 */
	public BigDecimal remainingDeposit(RtVehicleEntity vehicle, RtUserEntity user) throws Exception;

	/**
	 * 
	 * FuncName: updateStatusToBooked <br>
	 * Description: 车辆状态续订 <br>
	 *
	 * @param vehicleEntity
	 * @throws KoraServerException
	 *
	 */
	public void updateStatusToBooked(RtVehicleEntity vehicleEntity) throws KoraServerException;

	/**
	 * 
	 * FuncName: updateStatusToBerth<br>
	 * Description: 设置车辆状态为驻车<br>
	 *
	 * @param vehicleEntity
	 * @throws KoraServerException
	 *
	 */
	public void updateStatusToBerth(RtVehicleEntity vehicleEntity) throws KoraServerException;

	/**
	 * 
	 * FuncName: updateStatusToDriving<br>
	 * Description: 设置车辆状态为驾驶<br>
	 *
	 * @param vehicleEntity
	 * @throws KoraServerException
	 *
	 */
	public void updateStatusToDriving(RtVehicleEntity vehicleEntity) throws KoraServerException;

	/**
	 * FuncName: reportProblem <br>
	 * Description: 上报故障 <br>
	 * 
	 * @param evdevId
	 * @param problemType
	 * @throws Exception
	 *
	 */
	public void reportProblem(String evdevId, Integer problemType) throws Exception;

	/**
	 * FuncName: <b>getVehicleByEvdevId<b><br>
	 * Description: <b>根据evdevId查找对应的车辆回馈的数据</b> <br>
	 * 
	 * @param evdevId
	 * @return
	 * 
	 */
	public RtVehicleEntity getVehicleByEvdevId(String evdevId) throws Exception;

	/**
	 * 获取充电所需的TBOX信息
	 * 
	 * FuncName: getChargeInfo<br>
	 *
	 * @param vehicle
	 * @return
	 *
	 */
	JSONObject getChargeInfo(RtVehicleEntity vehicle);

}
