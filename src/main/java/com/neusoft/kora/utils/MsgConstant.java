/*
 * Holds the texts and codes of the SMS messages sent to mobile users as static strings, and lets
 * the database replace some of them at startup. Once Spring has injected the DAO it calls init,
 * which reads every template row and, through reflection, calls the static setter named "set" plus
 * the row's title, passing the row's content. Because the fields and setters are static, an
 * override changes the value for the whole process. Code that reads a field before init runs sees
 * the default written below.
 */
package com.neusoft.kora.utils;

import com.neusoft.kora.dao.message.RtMessageTemplateDao;
import com.neusoft.kora.domain.entity.RtMessageTemplateEntity;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 发送给手机用户的消息内容 <br>
 */
@Component
public class MsgConstant {
	/**
	 * Final and without a setter, so init can never replace it.
	 */
	public final static String SMS_SIGN_NAME = "蓝驰用车";

	public static String REGION_MOMENT = "欢迎您注册";
	/**
	 * No setter exists for this field, so no template row can override it. The same holds for
	 * BOOKING_MOMENT_CODE, SMS_IDENTIFY_ID, SMS_RETURN_SUCCESS_CODE and the refund texts.
	 */
	public static String CALL_CENTER_NUMBER = "400-000-0000";
	// 实名认证成功模版
	public static String VERIFY_SUCCESS_MOMENT = "SMS_7315945";
	// 认证失败
	public static String VERIFY_FAIL_MOMENT = "您的身份审核未通过%s请重新认证，谢谢。";
	//预约通知
	public static String BOOKING_MOMENT = "您已经成功预约%s车辆，请按时到%s取车，如有疑问，请联系客户%s";
	
	public static String BOOKING_MOMENT_CODE = "SMS_7256090";
	//取车超时
	public static String TAKECAR_OVERTIME_MOMENT = "您没有按时取车，订单已超时";
	//订单取消
	public static String ORDER_CANCEL_MOMENT = "您已经取消%s车辆的预约";
	
	//支付成功通知
	public static String PAY_MOMENT = "您已经成功支付金额：%s元，感谢您的使用，欢迎下次再来！";
	
	//验证码通知
	public static String SMS_IDENTIFY = "您的短信验证码是%s，5分钟内有效";
	
	//验证码通知
	public static String SMS_IDENTIFY_ID = "SMS_7231002";
	
	
	//还车成功
	public static String SMS_RETURN_SUCCESS = "您已成功完成订单，感谢您的使用，欢迎下次再来！";

	public static String SMS_RETURN_SUCCESS_CODE = "SMS_7246045";
	
	//测试短信
	public static String SMS_TEST = "你有一项编号为%s的事务需要处理。";
	
	//开始充电通知
	public static final String START_CHARGING = "您已经成功开始充电%s地点:%s,充电桩:%s,开始时间:%s";
	public static final String START_CHARGING_CODE = "SMS_6450038";
    public static final String STOP_CHARGING_CODE = "SMS_6480021";
    
    //退款审核通过通知
    public static String REFUND_AUDIT_SUCCESS = "您的退款已审核通过，请等待退款";
    
    //退款审核驳回通知
    public static String REFUND_AUDIT_FAIL = "您的退款审核驳回（%s），请重新申请退款";
    
    //退款成功
    public static final String REFUND_SUCCESS = "您已退款成功";
    public static final String REFUND_SUCCESS_CODE = "SMS_7221191";
    public static final String REFUND_SUCCESS_CODE_FAILURE = "SMS_7241002";
    
    //退款失败
    public static String REFUND_FAIL = "您的退款失败，请重新申请退款";
    
	
	/**
	 * Field injection is used here. setRtMessageTemplateDao also exists, but its parameter is not
	 * a String, so init's lookup can never reach it.
	 */
	@Autowired
	RtMessageTemplateDao rtMessageTemplateDao;

	/**
	 * 用数据库中的消息模板覆盖默认内容，模板标题对应 set 方法名后缀
	 */
	@PostConstruct
	public void init() {
		System.out.println("init");
		// An empty list leaves every default in place.
		List<RtMessageTemplateEntity> list = rtMessageTemplateDao.find();

		for (RtMessageTemplateEntity rtMessageTemplateEntity : list) {
			try {
				// A row titled PAY_MOMENT resolves to setPAY_MOMENT. The title is case-sensitive
				// and must match the field part of a setter exactly.
				String methodsName = "set"+rtMessageTemplateEntity.getTitle();
				Method setMethod = MsgConstant.class.getMethod(methodsName, String.class);
				// The String array is taken as the whole argument array, so the setter receives
				// the content as its one argument. The receiver is ignored because the setter is
				// static.
				setMethod.invoke(this,new String[]{rtMessageTemplateEntity.getContent()});
			} catch (Exception e) {
				// A title with no matching setter raises NoSuchMethodException at getMethod. The
				// exception is printed and the loop goes on with the next row.
				e.printStackTrace();
			}
		}
	}

	public static void setREGION_MOMENT(String rEGION_MOMENT) {
		REGION_MOMENT = rEGION_MOMENT;
	}

	public static void setVERIFY_SUCCESS_MOMENT(String vERIFY_SUCCESS_MOMENT) {
		VERIFY_SUCCESS_MOMENT = vERIFY_SUCCESS_MOMENT;
	}

	public static void setVERIFY_FAIL_MOMENT(String vERIFY_FAIL_MOMENT) {
		VERIFY_FAIL_MOMENT = vERIFY_FAIL_MOMENT;
	}

	public static void setBOOKING_MOMENT(String bOOKING_MOMENT) {
		BOOKING_MOMENT = bOOKING_MOMENT;
	}

	public static void setTAKECAR_OVERTIME_MOMENT(String tAKECAR_OVERTIME_MOMENT) {
		TAKECAR_OVERTIME_MOMENT = tAKECAR_OVERTIME_MOMENT;
	}

	public static void setORDER_CANCEL_MOMENT(String oRDER_CANCEL_MOMENT) {
		ORDER_CANCEL_MOMENT = oRDER_CANCEL_MOMENT;
	}

	public static void setPAY_MOMENT(String pAY_MOMENT) {
		PAY_MOMENT = pAY_MOMENT;
	}

	public static void setSMS_IDENTIFY(String sMS_IDENTIFY) {
		SMS_IDENTIFY = sMS_IDENTIFY;
	}

	public static void setSMS_RETURN_SUCCESS(String sMS_RETURN_SUCCESS) {
		SMS_RETURN_SUCCESS = sMS_RETURN_SUCCESS;
	}

	public static void setSMS_TEST(String sMS_TEST) {
		SMS_TEST = sMS_TEST;
	}

	public void setRtMessageTemplateDao(RtMessageTemplateDao rtMessageTemplateDao) {
		this.rtMessageTemplateDao = rtMessageTemplateDao;
	}

}
