/*
 * Registers a new user by phone number. It first looks the number up and stops if a user already
 * exists. Otherwise it inserts a user record with the phone number as the user name. It then reads
 * that user back to get its user id and inserts a matching person-detail record.
 */
package com.neusoft.kora.service.impl;

import com.neusoft.kora.common.utils.CommonUtil;
import com.neusoft.kora.dao.persondetail.PersonDetailDao;
import com.neusoft.kora.dao.register.RegistDao;
import com.neusoft.kora.dao.user.UserDao;
import com.neusoft.kora.domain.bean.UserBean;
import com.neusoft.kora.domain.entity.PersonDetailEntity;
import com.neusoft.kora.domain.entity.UserEntity;
import com.neusoft.kora.service.RegistService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegistServiceImpl implements RegistService {

	@Autowired
	private RegistDao registDao;

	@Autowired
	PersonDetailDao personDetailDao;

	@Autowired
	private UserDao userDao;

	/**
	 * 处理注册
	 * 
	 * @param phoneNo 手机号
	 * @param password 密码
	 */
	@Override
	public boolean regist(String phoneNo, String password) {
		// 查询用户是否存在（手机号）
		UserBean entity = userDao.getUser(phoneNo);
		// A non-null result means the phone number is already registered, so false is returned
		// before anything is inserted.
		if (entity != null) {
			// 手机号已被注册
			return false;
		}
		// 插入注册用户信息
		UserEntity userEntity = new UserEntity();
		userEntity.setUserName(phoneNo);
		userEntity.setPassword(password);
		registDao.regist(userEntity);

		// The user is read back after the insert so that its user id can be copied into the detail
		// record below.
		entity = userDao.getUser(phoneNo);

		// 插入个人详细信息的初始化
		PersonDetailEntity person = new PersonDetailEntity();
		person.setUserId(entity.getUserId());
		person.setUserName(phoneNo);
		// The detail record starts with pay type 0, refund 0 and a zero balance, and both
		// timestamps come from CommonUtil.getTimestamp.
		person.setPayType(0);
		person.setRefund(0);
		person.setBalance(new BigDecimal(0));
		person.setAlipayCtime(CommonUtil.getTimestamp());
		person.setAlipayUtime(CommonUtil.getTimestamp());
		personDetailDao.insert(person);
		return true;
	}

}
