/*
 * Manages user records looked up by phone number. Identity verification saves the ID card and
 * driving licence images to local files and then records their paths. Profile edits can carry an
 * optional new avatar image, and the class also offers plain lookups and password changes. Each
 * write first resolves the user through UserDao.getUser, returns false when the phone number is
 * unknown, and passes the user's stored ctime on to the DAO update.
 */
package com.neusoft.kora.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.neusoft.kora.common.utils.CommonConstant;
import com.neusoft.kora.common.utils.CommonUtil;
import com.neusoft.kora.dao.persondetail.PersonDetailDao;
import com.neusoft.kora.dao.user.UserDao;
import com.neusoft.kora.domain.bean.UserBean;
import com.neusoft.kora.domain.bean.UserInfoBean;
import com.neusoft.kora.service.UserInfoService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserInfoServiceImpl implements UserInfoService {

	@Autowired
	private UserDao userDao;

	@Autowired
	private PersonDetailDao personDetailDao;

	/**
	 * 验证用户信息
	 * 
	 * @param phoneNo 手机号
	 * @param idNo 身份证号
	 * @param idPicture 身份证图片
	 * @param drivingLicense 驾驶证图片
	 */
	@Override
	public boolean userValidation(String phoneNo, String idNo, String idPicture, String drivingLicense) {
		boolean result = false;
		UserBean user = userDao.getUser(phoneNo);

		// 手机号未查到用户
		if (user == null) {
			return result;
		}
		// One date string names both image files, so the ID card and licence from one call share a
		// suffix; for user id 7 the ID card file is D:\idPic7_<date>.png.
		String date = CommonUtil.dateToString(new Date());

		// 上传身份证到服务器（文件名带用户id，各用户的图片互不覆盖）
		String idPicFilePath = "D:\\idPic" + user.getUserId() + "_" + date + "." + "png";
		boolean idPic = CommonUtil.uploadImage(idPicture, idPicFilePath);

		if (!idPic) {
			// The ID card image may already be written when the licence upload fails; either
			// failure returns false before the database is touched.
			return result;
		}

		// 上传驾驶证到服务器
		String drivingFilePath = "D:\\driving" + user.getUserId() + "_" + date + "." + "png";
		boolean driving = CommonUtil.uploadImage(drivingLicense, drivingFilePath);

		if (!driving) {
			return result;
		}

		result = userDao.userValidation(user.getUserId(), idNo, idPicFilePath, drivingFilePath, user.getCtime(),
				CommonConstant.USER_STAYPAR);

		return result;
	}

	/**
	 * 更新用户信息
	 * 
	 * @param phoneNo 手机号
	 * @param headPictUrl 头像图片
	 * @param nickName 昵称
	 * @param gender 性别
	 * @param age 年龄
	 * @param mail 邮箱
	 */
	@Override
	public boolean updateUserInfo(String phoneNo, String headPictUrl, String nickName, String gender, String age,
			String mail) {

		// Gender and age reach the DAO as Integer values; "25" becomes 25 and "" becomes null,
		// while non-numeric text makes Integer.parseInt throw.
		boolean result = false;
		UserBean user = userDao.getUser(phoneNo);

		// 手机号未查到用户
		if (user == null) {
			return result;
		}

		// 取得当前头像的存放路径
		String headPicFilePath = user.getHeadPictureUrl();

		// Without a new image the current avatar path is written back unchanged; with one, a
		// failed upload returns false before any update happens.
		if (!StringUtils.isEmpty(headPictUrl)) {
			String date = CommonUtil.dateToString(new Date());

			// 上传用户上传的头像图片
			String headPicFilePathNew = "D:\\headPic" + user.getUserId() + "_" + date + "." + "png";
			boolean headPic = CommonUtil.uploadImage(headPictUrl, headPicFilePathNew);

			if (!headPic) {
				return result;
			}
			headPicFilePath = headPicFilePathNew;
		}

		// 性别、年龄未填时为空
		result = userDao.updateUser(user.getUserId(), headPicFilePath, nickName,
				StringUtils.isEmpty(gender) ? null : Integer.parseInt(gender),
				StringUtils.isEmpty(age) ? null : Integer.parseInt(age), mail, user.getCtime());
		return result;
	}

	@Override
	public UserBean getUser(String phoneNo) {
		return userDao.getUser(phoneNo);
	}

	@Override
	public UserInfoBean getUserInfoBean(String phoneNo) {
		return userDao.getUserInfoBean(phoneNo);
	}

	@Override
	public boolean updatePassword(String phoneNo, String password) {
		// An unknown phone number returns false; otherwise the password goes to the DAO as given,
		// together with the user's ctime.
		UserBean user = userDao.getUser(phoneNo);
		// 手机号未查到用户
		if (user == null) {
			return false;
		}
		return userDao.updatePassword(phoneNo, password, user.getCtime());
	}

}
