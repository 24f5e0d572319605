/*
 * Stores and reads each charging pile's live ChargeInfo in the redis cache under a P01 key built
 * from the pile's sedevId. saveChargeInfo stamps the record with the current time before writing
 * it, and getChargeInfo returns whatever is cached, which BillingUtil uses as a fallback meter
 * reading. getValueForSave decides which of two numeric strings to keep, treating an empty new
 * value as "0".
 */
package com.neusoft.kora.utils;

import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 充电桩实时信息工具类
 */
@Component
public class ChargeInfoUtil {

    /**
     * redis缓存类
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    private KoraCache cache;
    /**
     * 定义log文件
     */
    private static Logger logger = LoggerFactory.getLogger(ChargeInfoUtil.class);
    /**
     * 存入cache的key是：P01#充电桩的key；
     * @param sedevId
     * @param chargeInfo
     */
    public void saveChargeInfo(String sedevId ,ChargeInfo chargeInfo) {
        //获取当前时间
        chargeInfo.setTime(new Date());
        //将实时充电数据放入cache
        cache.setObject(new CacheKey(CacheKey.Type.P01, sedevId), chargeInfo);
        // The passed chargeInfo object itself gets the new time, so the caller sees the change
        // too.
        logger.info("存入充电cache:P01#" + sedevId + ":" + chargeInfo.toString());
    }

    /**
     * 获取key为sedevId的cache的值
     * @param sedevId
     */
    public ChargeInfo  getChargeInfo(String sedevId) {
        logger.info("获取key为sedevId的cache的值");
        // Returns whatever object is cached under the key; BillingUtil treats a null result as no
        // reading.
        return cache.getObject(new CacheKey(CacheKey.Type.P01, sedevId));
    }

    /**
     * 如果cache中存在数值，并且cache中数值大于等于当前数值，则保存原来cache中数值
     * @param valueCache
     * @param value
     * @return
     */
    public String getValueForSave(String valueCache, String value) {
        logger.info("如果cache中存在数值，并且cache中数值大于等于当前数值，则保存原来cache中数值valueCache:"+valueCache);
        // The cached value is kept unless it is empty or smaller than the new one. Example: cache
        // "120" and value "118" keeps "120", while value "125" returns "125". Non-numeric strings
        // make BigDecimal throw NumberFormatException.
        if ( StringUtils.isEmpty(valueCache)  || new BigDecimal(valueCache).compareTo(new BigDecimal(this.getNullValueForCompare(value)) ) < 0 ) {
            return value;
        } else {
            return valueCache ;
        }
    }
    /**
     * 如果数值为空，则设置为0
     * @param value
     * @return
     */
    public String getNullValueForCompare(String value) {
        // Empty or null input becomes "0" for comparison only; getValueForSave still returns the
        // original value.
        return StringUtils.isEmpty(value) ? "0" : value;
    }
}
