package com.neusoft.kora.service;

import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.exception.KoraServerException;

import java.io.IOException;

/**
 * 
 * @ClassName: UserInfoService
 * @Description: 用户信息
 *
 */
public interface UserInfoService {

	/**
	 * 
	 * FuncName: updateUserInfo <br>
	 * Description: 更新用户信息 <br>
	 * 
	 * @param phoneNo
	 * @param headPictUrl
	 * @param nickName
	 * @param gender
	 * @param birthday
	 * @param mail
	 * @return
	 * @throws Exception
	 *
	 */
	public boolean updateUserInfo(String phoneNo, String headPictUrl, String nickName, int gender, String birthday, String mail) throws Exception;

	/**
	 * 
	 * FuncName: getUser <br>
	 * Description: 获取用户信息 <br>
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public RtUserEntity getUser(String phoneNo);

	/**
	 * 
	 * FuncName: getUserById<br>
	 * Description: 获取用户信息<br>
	 *
	 * @param idCardNumber
	 * @return
	 *
	 */
	public RtUserEntity getUserById(String idCardNumber);

	/**
	 * 
	 * FuncName: checkHaveUserExisting <br>
	 * Description: 校验用户是否已经存在,存在则停止接下来的操作
	 * 
	 * @param phoneNo
	 * @return
	 *
	 */
	public boolean checkHaveUserExisting(String phoneNo) throws KoraServerException;

	/**
	 * 
	 * FuncName: updatePassword <br>
	 * Description: 密码设置 <br>
	 * 
	 * @param phoneNo
	 * @param password
	 * @return
	 *
	 */
	public boolean updatePassword(String phoneNo, String password);

	/**
	 * 
	 * FuncName: updateUserCid<br>
	 * Description: 更新用户CID<br>
	 *
	 * @param phoneNo
	 * @param cid
	 * @return
	 *
	 */
	public String updateUserCid(String phoneNo, String cid);

	/**
	 * 
	 * FuncName: isDisable <br>
	 * Description: 检验用户是已禁用状态 <br>
	 * 
	 * @param eleUserEntity
	 * @return
	 *
	 */
	public boolean isDisable(RtUserEntity eleUserEntity);

	/**
	 * 
	 * FuncName: uploadPicture<br>
	 * Description: 上传图片<br>
	 * 
	 * @param user
	 * @param idPicture
	 * @param drivingLicense
	 * @return
	 * @throws IOException
	 *
	 */
	public String uploadPicture(RtUserEntity user, String idPicture, String drivingLicense) throws IOException;

	/**
	 * 
	 * FuncName: cleanUserCancelCnt <br>
	 * Description: 取消次数清空为>=3的用户 <br>
	 *
	 */
	public void cleanUserCancelCnt();

	/**
	 * 
	 * FuncName: <b>userConcurrentCheck<b><br>
	 * Description: <b>检验用户并发</b><br>
	 * 
	 * @param phoneNo
	 * @return
	 * 
	 */
	public boolean userConcurrentCheck(String phoneNo);
}
