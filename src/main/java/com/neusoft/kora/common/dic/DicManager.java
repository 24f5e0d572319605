package com.neusoft.kora.common.dic;

import com.neusoft.kora.domain.entity.SysDictEntity;
import com.neusoft.kora.service.DicService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 数据字典管理
 *
 */
public class DicManager {

	/**
	 * 日志对象
	 */
	private static Log logger = LogFactory.getLog(DicManager.class);

	/**
	 * 字典列表
	 */
	private static Map<String, List<SysDictEntity>> dicMap = new HashMap<String, List<SysDictEntity>>();

	/**
	 * 静态初始化块
	 */
	static {
		// Runs once when the class is first loaded. A failure is only logged, so the map stays
		// empty and every lookup by type then finds nothing.
		try {
			init();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * 增加数据字典
	 *
	 * @param dicType
	 *            字典类型
	 * @param dicEntity
	 *            字典实体
	 */
	private static void put(String dicType, SysDictEntity dicEntity) {
		// Types are stored upper-cased so lookups ignore case. A null type throws
		// NullPointerException.
		dicType = dicType.toUpperCase();
		if (dicMap.get(dicType) == null) {
			dicMap.put(dicType, new ArrayList<SysDictEntity>());
		}
		dicMap.get(dicType).add(dicEntity);
	}

	/**
	 * 取得数据字典列表
	 *
	 * @param dicType
	 *            字典类型
	 */
	private static List<SysDictEntity> get(String dicType) {
		// This must upper-case the same way as put, or mixed-case types would never match.
		dicType = dicType.toUpperCase();
		return dicMap.get(dicType);
	}

	/**
	 * 初始化
	 *
	 * @throws Exception
	 */
	private static void init() throws Exception {

		DicService dicService = (DicService) ServiceProvider
				.getService("dicService");

		List<SysDictEntity> dicList = dicService.getDicList();

		// A null or empty result from the service leaves the dictionary empty without error.
		if (dicList == null || dicList.isEmpty()) {
			return;
		}

		for (int i = 0; i < dicList.size(); i++) {
			SysDictEntity dicEntity = dicList.get(i);
			put(dicEntity.getType(), dicEntity);
		}
	}

	/**
	 * 取得所有字典列表
	 *
	 * @return 所有字典
	 */
	public static List<SysDictEntity> getDicList() {
		List<SysDictEntity> list = new ArrayList<SysDictEntity>();
		// Types come out in HashMap order, which is not stable. Entries within one type keep the
		// order the service returned them.
		Set<Map.Entry<String, List<SysDictEntity>>> set = dicMap.entrySet();
		Iterator<Map.Entry<String, List<SysDictEntity>>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry<String, List<SysDictEntity>> entry = it.next();
			list.addAll(entry.getValue());
		}
		return list;
	}

	/**
	 * 取得数据字典列表
	 *
	 * @param dicType
	 *            字典类型
	 * @return 数据字典列表
	 */
	public static List<SysDictEntity> getDicList(String dicType) {
		// Returns the internal list itself, or null for an unknown type.
		return get(dicType);
	}

	/**
	 * 根据DIC_CODE,取得数据字典项
	 *
	 * @param dicType
	 *            字典类型
	 * @param dicCode
	 *            字典代码
	 * @return SysDictEntity 数据字典项
	 */
	public static SysDictEntity getDicByCode(String dicType, int dicCode) {

		SysDictEntity dic = null;

		List<SysDictEntity> dicList = get(dicType);

		// An unknown type has no list, and the result is null. If codes repeat, the first match
		// wins.
		if (dicList == null) {
			return null;
		}
		for (int i = 0; i < dicList.size(); i++) {
			SysDictEntity dicEntity = dicList.get(i);
			if (dicCode == dicEntity.getCode()) {
				dic = dicEntity;
				break;
			}
		}

		return dic;
	}

	/**
	 * 根据DIC_CODE,取得名称
	 *
	 * @param dicType
	 *            字典类型
	 * @param dicCode
	 *            字典代码
	 * @return DIC_NAME 名称
	 */
	public static String getDicNameByCode(String dicType, int dicCode) {

		SysDictEntity dicEntity = getDicByCode(dicType, dicCode);

		return dicEntity != null ? dicEntity.getName() : null;
	}

	/**
	 * 根据名称，取得数据字典项
	 *
	 * @param dicType
	 *            字典类型
	 * @param dicName
	 *            字典名称
	 * @return SysDictEntity 数据字典项
	 */
	public static SysDictEntity getDicByName(String dicType, String dicName) {

		SysDictEntity dic = null;

		List<SysDictEntity> dicList = get(dicType);

		// An unknown type has no list, and the result is null.
		if (dicList == null) {
			return null;
		}
		for (int i = 0; i < dicList.size(); i++) {
			SysDictEntity dicEntity = dicList.get(i);
			// A null name never matches, so the result is null. Names are compared ignoring case.
			if (dicName != null && dicName.equalsIgnoreCase(dicEntity.getName())) {
				dic = dicEntity;
				break;
			}
		}

		return dic;
	}

	/**
	 * 根据名称，取得字典代码
	 *
	 * @param dicType
	 *            字典类型
	 * @param dicName
	 *            字典名称
	 * @return 字典代码
	 */
	public static Integer getDicCodeByName(String dicType, String dicName) {

		SysDictEntity dicEntity = getDicByName(dicType, dicName);

		return dicEntity != null ? dicEntity.getCode() : null;
	}
}
