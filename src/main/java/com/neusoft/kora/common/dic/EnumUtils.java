/*
 * Defines dictionary enums, each pairing an integer code with a display name through
 * DicEnumInterface, together with the helpers they share. getList turns any such array into
 * code/name maps, and the protected parse does the code-to-constant lookup that most enums' own
 * static parse methods delegate to, casting the result back. updateDicByEnums uses reflection over
 * the nested classes, picks the enums that implement DicEnumInterface and expose static isDic,
 * getType and getTypeName, and writes a delete statement plus one insert statement per constant to
 * the debug log. main only triggers that generation. EnumOrderFlag is the exception: it uses
 * String codes and has its own String-based parse overload.
 */
package com.neusoft.kora.common.dic;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 字典表枚举
 */
public class EnumUtils {
	/**
	 * Shared by updateDicByEnums and excStaticGetMethod; the generated SQL is written at debug
	 * level, so it only appears when debug logging is enabled for this class.
	 */
	private static Logger logger = Logger.getLogger(EnumUtils.class);

	/**
	 * Builds one new map per constant, in array order, with the keys "code" (autoboxed Integer)
	 * and "name". An empty array gives an empty list, and a null array fails in the for-each with
	 * a NullPointerException.
	 */
	public static List<Map<String, Object>> getList(DicEnumInterface[] values) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (DicEnumInterface obj : values) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("code", obj.getCode());
			map.put("name", obj.getName());
			list.add(map);
		}
		return list;
	}

	/**
	 * Linear scan that returns the first constant whose code equals the argument, or null when
	 * none matches, so duplicate codes would resolve to the earlier constant. For example,
	 * OperateType values with code 9 returns editDiscount even though it is declared third.
	 */
	protected static DicEnumInterface parse(DicEnumInterface[] values, int code) {
		for (DicEnumInterface cur : values) {
			if (cur.getCode() == code) {
				return cur;
			}
		}
		return null;
	}

	/**
	 * 消息类别
	 * 
	 */
	public enum MessageCategory implements DicEnumInterface {
		MESSAGE(1, "通知消息"), COMMAND(2, "通知命令");

		private final int code;
		private final String name;

		private MessageCategory(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		/**
		 * The cast cannot fail because values() holds only this enum's constants, and a null
		 * result from an unknown code passes through the cast unchanged.
		 */
		public static MessageCategory parse(int code) {
			return (MessageCategory) EnumUtils.parse(values(), code);
		}
	}

	/**
	 * 积分赠送类型
	 * 
	 */
	public enum IntegralGivingType implements DicEnumInterface {
		order(1, "订单"), orderExt(2, "金融订单"), intent(3, "购买意向");

		private final int code;
		private final String name;

		private IntegralGivingType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static IntegralGivingType parse(int code) {
			return (IntegralGivingType) EnumUtils.parse(values(), code);
		}

		/**
		 * getType, getTypeName and isDic are looked up by name through reflection in
		 * updateDicByEnums, so they must stay public, static and parameterless; otherwise this
		 * enum is skipped when the SQL is generated.
		 */
		public static String getType() {
			return "integral_giving_type";
		}

		public static String getTypeName() {
			return "积分赠送类型";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 积分赠送规则
	 * 
	 */
	public enum IntegralGivingRule implements DicEnumInterface {
		percent(1, "比例赠送"), quota(2, "定额赠送");

		private final int code;
		private final String name;

		private IntegralGivingRule(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static IntegralGivingRule parse(int code) {
			return (IntegralGivingRule) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "integral_giving_rule";
		}

		public static String getTypeName() {
			return "积分赠送规则";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 定金状态
	 * 
	 */
	public enum BargainStatus implements DicEnumInterface {
		none(1, "无定金"), notPay(2, "未支付"), paid(3, "已支付"), refund(4, "退还"), recycling(5, "回收");

		private final int code;
		private final String name;

		private BargainStatus(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static BargainStatus parse(int code) {
			return (BargainStatus) EnumUtils.parse(values(), code);

		}

		public static String getType() {
			return "bargain_status";
		}

		public static String getTypeName() {
			return "定金状态";
		}

		public static boolean isDic() {
			return true;
		}

	}

	/**
	 * 操作系统类型
	 * 
	 */
	public enum Os implements DicEnumInterface {
		NONE(0, "不区分"), Android(1, "安卓"), IOS(2, "IOS");

		private final int code;
		private final String name;

		private Os(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static Os parse(int code) {
			return (Os) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "os";
		}

		public static String getTypeName() {
			return "操作系统类型";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 操作类型
	 * 
	 */
	public enum OperateType implements DicEnumInterface {
		/**
		 * Codes are neither contiguous nor in declaration order (9, 100, -1, 200 among them).
		 * parse matches by value, so the order does not matter there, but getList and the
		 * generated inserts follow declaration order.
		 */
		createOrder(1, "创建订单"), processOrder(2, "折扣计算"), editDiscount(9, "改价"), gathering(3, "收银台收款"),
		paymentConfirm(5, "确认收款"), invalid(100, "放弃订单"), receivedOnline(7, "确认收货"), complete(8, "确认交易"),
		quickpass(11, "闪付"), paymentOnline(12, "在线支付"), paymentIntegal(13, "积分支付"), paymentBargain(14, "定金支付"),
		refund(101, "退款"), dispay(-1, "删除订单"),pickUpDelay(200,"延期提货");

		private final int code;
		private final String name;

		private OperateType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static OperateType parse(int code) {
			return (OperateType) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "operate_type";
		}

		public static String getTypeName() {
			return "订单操作类型";
		}

		public static boolean isDic() {
			return true;
		}

	}

	/**
	 * 订单类型
	 * 
	 */
	public enum OrderType implements DicEnumInterface {
		/**
		 * accountOrder (3) is declared after nonStandardProducts (4), so lists built from values()
		 * show code 4 before code 3.
		 */
		StandardProducts(1, "线上购"), store(2, "线下购"), nonStandardProducts(4, "非标产品"), accountOrder(3, "一帐通订单");

		private final int code;
		private final String name;

		private OrderType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static OrderType parse(int code) {
			return (OrderType) EnumUtils.parse(values(), code);

		}

		public static String getType() {
			return "order_type";
		}

		public static String getTypeName() {
			return "订单类型";
		}

		public static boolean isDic() {
			return true;
		}

	}

	/**
	 * 支付渠道类型
	 * 
	 */
	public enum PaymentChannelType implements DicEnumInterface {
		online(1, "在线"), offline(2, "线下支付"), merge(3, "混合"), quickPass(4, "闪付");

		private final int code;
		private final String name;

		private PaymentChannelType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static PaymentChannelType parse(int code) {
			return (PaymentChannelType) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "payment_channel_type";
		}

		public static String getTypeName() {
			return "订单支付渠道";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 支付方式
	 * 
	 */
	public enum PaymentType implements DicEnumInterface {
		offline(1, "线下支付"), integral(2, "积分"), coupons(3, "优惠卷"), alipay(4, "支付宝");

		private final int code;
		private final String name;

		private PaymentType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static PaymentType parse(int code) {
			return (PaymentType) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "payment_type";
		}

		public static String getTypeName() {
			return "支付方式";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 折扣类型
	 * 
	 */
	public enum DiscountType implements DicEnumInterface {
		none(0, "无"), merchantVip(1, "卡"), companyAgree(2, ""), systemAgree(3, ""), platformAgree(4, "");

		private final int code;
		private final String name;

		private DiscountType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static DiscountType parse(int code) {
			return (DiscountType) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "discount_type";
		}

		public static String getTypeName() {
			return "折扣类型";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 财务状态类型
	 * 
	 */
	public enum FinanceRecordState implements DicEnumInterface {
		drafts(1, "草稿"), waitConfirm(2, "待商户确认"), confirm(3, "确认完成"), reject(4, "退回");

		private final int code;
		private final String name;

		private FinanceRecordState(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}
		public static FinanceRecordState parse(int code) {
			return (FinanceRecordState) EnumUtils.parse(values(), code);
		}

		public static String getType() {
			return "finance_record_state";
		}

		public static String getTypeName() {
			return "状态类型";
		}

		public static boolean isDic() {
			return true;
		}
	}

	public enum FinanceInOutType implements DicEnumInterface {
		unpay(1, "应收|应付"), pay(2, "已收|已付");

		private final int code;
		private final String name;

		private FinanceInOutType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static FinanceInOutType parse(int code) {
			return (FinanceInOutType) EnumUtils.parse(values(), code);

		}

		public static String getType() {
			return "finance_inout_type";
		}

		public static String getTypeName() {
			return "财务应收应付类型";
		}

		public static boolean isDic() {
			return true;
		}
	}

	public enum FinanceStatus implements DicEnumInterface {
		undeal(1, "未结算"), dealing(2, "处理中"), dealed(3, "已结算");
		private final int code;
		private final String name;

		private FinanceStatus(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static FinanceStatus parse(int code) {
			return (FinanceStatus) EnumUtils.parse(values(), code);

		}

		public static String getType() {
			return "finance_status";
		}

		public static String getTypeName() {
			return "财务状态";
		}

		public static boolean isDic() {
			return true;
		}

	}

	/**
	 * 枚举生成字典表SQL 1、需要生成字典表的枚举必须包含：
	 * getType、getTypeName、isDic、getName和getCode的静态方法或接口 2、暂不支持修改表数据字段注释
	 * 
	 */
	@SuppressWarnings({ "rawtypes" })
	public static void updateDicByEnums() {
		// getDeclaredClasses also returns non-public member classes, in no guaranteed order, so
		// the order of the generated SQL blocks by type is not fixed.
		Class[] clzs = EnumUtils.class.getDeclaredClasses();
		for (Class cls : clzs) {
			if (!(Enum.class.isAssignableFrom(cls))) {// 不是枚举，跳过
				continue;
			}
			if (!DicEnumInterface.class.isAssignableFrom(cls)) {// 不是字典枚举类型，跳过
				continue;
			}
			// Declared outside the try so the values read by reflection stay in scope for building
			// the SQL after the block.
			String type = null, typeName = null;
			DicEnumInterface[] values = null;
			// Enums without a static isDic, getType or getTypeName, such as MessageCategory or
			// SettlementStateEnum, make excStaticGetMethod throw. That method logs an error before
			// rethrowing, so each such enum leaves an error entry and is then skipped by the catch
			// below.
			try {
				// 1、调用isDic属性，判断是否需要生成字典
				Boolean isDic = (Boolean) excStaticGetMethod(cls, "isDic");
				if (!isDic) {
					continue;
				}
				// 2、调用getType、getTypeName属性
				type = (String) excStaticGetMethod(cls, "getType");
				typeName = (String) excStaticGetMethod(cls, "getTypeName");
			} catch (Exception e) {
				// No second log entry is needed here, because excStaticGetMethod has already
				// logged the failure with its stack trace.
				continue;
			}
			try {
				// 3、调用values，获取所有的枚举
				Method valuesMethod = cls.getMethod("values");
				// For a static method the receiver passed to invoke is ignored, and a null
				// argument array means no arguments. The cast works because arrays are covariant:
				// for example, an Os[] returned by values() is assignable to DicEnumInterface[]
				// since Os implements the interface.
				values = (DicEnumInterface[]) valuesMethod.invoke(cls, null);
			} catch (Exception e) {
				logger.error("枚举属性出错", e);
				continue;
			}
			// 4、调用getCode、getName属性，生成value值，生成Sql语句
			logger.debug("/***********" + type + "(" + typeName + ")***********/");
			// The delete comes before the inserts so that running the logged block replaces every
			// row of this type. For example, Os yields a delete for type 'os' followed by an
			// insert with values(0,'不区分','os','操作系统类型').
			String delSql = "delete t from dic t where t.type='" + type + "';";
			logger.debug(delSql);
			for (DicEnumInterface cur : values) {
				// The code is appended as a decimal number, so a negative code such as
				// OperateType.dispay appears as -1 in the statement.
				Integer code = cur.getCode();
				String name = cur.getName();
				StringBuffer insertSql = new StringBuffer("insert into dic(code,name,type,type_name) values(");
				insertSql.append(code).append(",'").append(name).append("','").append(type).append("','").append(typeName)
						.append("');");
				logger.debug(insertSql);
			}
		}
	}

	/**
	 * 执行静态方法，取返回的值
	 */
	@SuppressWarnings({ "rawtypes" })
	public static Object excStaticGetMethod(Class cls, String methodName) throws Exception {
		// getMethod only finds public methods, inherited ones included, and with no parameter
		// types given it matches only the no-argument overload. An exception thrown inside the
		// target reaches the caller wrapped in an InvocationTargetException.
		try {
			// 1、调用值
			Method method = cls.getMethod(methodName);
			return method.invoke(cls, null);
		} catch (Exception e) {
			// The error is logged and the same exception is rethrown, so callers still see the
			// failure and decide for themselves whether to skip.
			logger.error("执行静态方法" + methodName + "失败", e);
			throw e;
		}
	}

	/**
	 * 字典表枚举生成SQL
	 */
	public static void main(String[] args) {
		// The generated statements go only to the debug log; nothing in this path runs them
		// against a database.
		EnumUtils.updateDicByEnums();
	}

	/**
	 * 用户类型
	 */
	public enum UserType implements DicEnumInterface {
		sysUser(1, "sysUser"), appUser(2, "appUser");
		private final int code;
		private final String name;

		/**
		 * Enum constructors are implicitly private, so leaving out the modifier here is equivalent
		 * to the private constructors of the other enums.
		 */
		UserType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		public int getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public static UserType parse(int code) {
			return (UserType) EnumUtils.parse(UserType.values(), code);

		}

		public static String getType() {
			return "user_type";
		}

		public static String getTypeName() {
			return "用户类型";
		}

		public static boolean isDic() {
			return true;
		}
	}

	/**
	 * 结算状态
	 * 
	 */
	public enum SettlementStateEnum implements DicEnumInterface {
		/**
		 * Settlement (1) is declared before UnSettlement (0). With no static getType, getTypeName
		 * or isDic, this enum is skipped by updateDicByEnums.
		 */
		Settlement(1, "已结算"), UnSettlement(0, "未结算");

		private final int code;
		private final String name;

		private SettlementStateEnum(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static SettlementStateEnum parse(int code) {
			return (SettlementStateEnum) EnumUtils.parse(values(), code);
		}

	}
	
	
	/**
	 * 通知类型
	 * 
	 */
	public enum MessageType implements DicEnumInterface {
		SYSTEMMESSAGE(1,"系统通知"),SOFTUPDATEMESSAGE(2,"软件更新");

		private final int code;
		private final String name;

		private MessageType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static MessageType parse(int code) {
			// Repeats the shared lookup inline instead of delegating to EnumUtils.parse, with the
			// same result: the first constant with a matching code, or null.
			for (MessageType cur : MessageType.values()) {
				if (cur.getCode() == code) {
					return cur;
				}
			}
			return null;
		}

	}
	
	/**
	 * 通知发送方式
	 * 
	 */
	public enum MessageSendType implements DicEnumInterface {
		IMMEDIATELY(1,"瞬时"),TIMING(2,"定时");

		private final int code;
		private final String name;

		private MessageSendType(int code, String name) {
			this.code = code;
			this.name = name;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}

		public static MessageSendType parse(int code) {
			// Same inline lookup as MessageType.parse, so an unknown code returns null rather than
			// throwing.
			for (MessageSendType cur : MessageSendType.values()) {
				if (cur.getCode() == code) {
					return cur;
				}
			}
			return null;
		}

	}
	/**
	 * 枪充电状态
	 */
	public enum ChargeingStatus implements DicEnumInterface{
		NO_CHARGEING(0,"未充电"),
		CHARGEING(1,"充电中");

		private final int code;
		private final String name;

		private ChargeingStatus(int code, String name) {
			this.code = code;
			this.name = name;
		}
		
		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}
		
		/**
		 * Returns the code as a decimal string, for example "1" for CHARGEING. This enum has no
		 * static parse, so a lookup by code has to call EnumUtils.parse with values() and cast the
		 * result.
		 */
		public String getCodeStr(){
			return String.valueOf(code);
		}
	}
	/**
	 * 车位锁控制
	 */
	public enum ClockCommand implements DicEnumInterface{
		/**
		 * These codes overlap with ClockState's codes, but each parse searches only its own enum's
		 * values: ClockCommand.parse(8) returns ON_LOCK, while ClockState.parse(8) returns
		 * SOUND_FAIL.
		 */
		ON_LOCK(8,"开锁"),
		OFF_LOCK(9,"落锁"),
		SOUND(10,"鸣笛");
		
		private final int code;
		private final String name;

		private ClockCommand(int code, String name) {
			this.code = code;
			this.name = name;
		}
		
		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}
		
		public static ClockCommand parse(int code) {
			return (ClockCommand) EnumUtils.parse(values(), code);
		}
	}
	/**
	 * 车位锁状态
	 */
	public enum ClockState implements DicEnumInterface{
		ON_LOCK_SUCCESS(1,"开锁成功"),
		ON_LOCK_FAIL(2,"开锁失败"),
		ON_LOCK_IN(3,"开锁中"),
		OFF_LOCK_SUCCESS(4,"落锁成功"),
		OFF_LOCK_FAIL(5,"落锁失败"),
		OFF_LOCK_IN(6,"落锁中"),
		SOUND_SUCCESS(7,"鸣笛成功"),
		SOUND_FAIL(8,"鸣笛失败");
		
		private final int code;
		private final String name;

		private ClockState(int code, String name) {
			this.code = code;
			this.name = name;
		}
		
		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}
		
		public static ClockState parse(int code) {
			return (ClockState) EnumUtils.parse(values(), code);
		}
		
	}
	
	/**
	 * 充电桩事件
	 */
	public enum ChargeEventEnum implements DicEnumInterface{
		/**
		 * Has no parse method and no dictionary statics, so it is neither looked up by code here
		 * nor included in the generated SQL.
		 */
		START_ORDER(1,"订单开始"),
		END_ORDER(2,"订单结束"),
		START_CHARGE(3,"开始充电"),
		END_CHARGE(4,"结束充电");
		
		
		private final int code;
		private final String name;
		
		private ChargeEventEnum(int code,String name){
			this.code = code ;
			this.name = name ;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}
	}
	
	/**
	 * 租车事件
	 */
	public enum RentalEventEnum implements DicEnumInterface{
		/**
		 * Like ChargeEventEnum, this enum has no parse method and no dictionary statics, so
		 * updateDicByEnums skips it after logging the failed isDic lookup.
		 */
		BOOK_TIME(1,"预约时间"),
		TAKE_TIME(2,"取车时间"),
		RETURN_TIME(3,"还车时间"),
		PAY_TIME(4,"支付时间");
		
		
		private final int code;
		private final String name;
		
		private RentalEventEnum(int code,String name){
			this.code = code ;
			this.name = name ;
		}

		@Override
		public int getCode() {
			return code;
		}

		@Override
		public String getName() {
			return name;
		}
	}
	
	/**
	 * 业务类型订单号标识
	 */
	public enum EnumOrderFlag{
		/**
		 * Does not implement DicEnumInterface, and its codes are Strings, so getList, the
		 * int-based parse and updateDicByEnums do not apply to it.
		 */
		RENTAL("A","租车"),
		CHARGE("B","充电"),
		RECHARGE("C","充值");
		
		private final String code;
		private final String name;
		
		private EnumOrderFlag(String code,String name){
			this.code = code ;
			this.name = name ;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
		
		/**
		 * Returns null when no flag carries the given code, including when code is null, because
		 * equals(null) is false for every constant.
		 */
		public static EnumOrderFlag parse(String code) {
			// The arguments are EnumOrderFlag[] and String, so this resolves to the String
			// overload at the bottom of the class.
			return EnumUtils.parse(values(), code);
		}
		
	}
	
	

	/**
	 * Matching uses String.equals, so it is case-sensitive: "A" returns RENTAL while "a" returns
	 * null. Unlike the protected int version, this overload is public.
	 */
	public static EnumOrderFlag parse(EnumOrderFlag[] values, String code) {
		for (EnumOrderFlag cur : values) {
			if (cur.getCode().equals(code)) {
				return cur;
			}
		}
		return null;
	}
}
