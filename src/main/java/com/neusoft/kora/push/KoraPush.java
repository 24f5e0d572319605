/*
 * Sends one push message to a single Android client through the gexin IGtPush client, using host,
 * app key, master secret and app id from the KoraPushConfig given to the constructor. Each of the
 * three pushMessage overloads runs the same sequence: validate the message, build a template with
 * KPAndroidTemplateUtil, then hand both to initPushBeanAndPush. That method wraps the template in
 * a SingleMessage with the message's offline and network settings and addresses it to the
 * message's cid. push sends it and returns a success ResultPushMsg only for an "ok" result. Every
 * other outcome in push, including SDK exceptions, ends as a KoraPushException.
 */
package com.neusoft.kora.push;

import com.gexin.rp.sdk.base.IPushResult;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.Target;
import com.gexin.rp.sdk.exceptions.RequestException;
import com.gexin.rp.sdk.http.IGtPush;
import com.gexin.rp.sdk.template.AbstractTemplate;
import com.neusoft.kora.push.bean.KPAndroidLinkMessage;
import com.neusoft.kora.push.bean.KPAndroidNotificationMessage;
import com.neusoft.kora.push.bean.KPAndroidTransmissionMessage;
import com.neusoft.kora.push.bean.KPBaseMessage;
import com.neusoft.kora.push.bean.ResultPushMsg;
import com.neusoft.kora.push.exception.KoraPushException;
import com.neusoft.kora.push.util.KPAndroidTemplateUtil;
import com.neusoft.kora.push.util.KPProxyUtil;
import com.neusoft.kora.push.validate.MessageParamsValidator;
import com.neusoft.kora.utils.CommonConstant;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Kora消息推送接口，目前仅支持Android
 */
@Component
public class KoraPush
{
    /**
     *log
     */
    private static final Logger log = LoggerFactory.getLogger(KoraPush.class);

    /**
     * 消息推送配置信息
     */
    private KoraPushConfig config;

    /**
     * The config is kept for the life of this component and read again on every push for the proxy
     * settings, host, keys and app id.
     */
    public KoraPush(KoraPushConfig config)
    {
        this.config = config;
    }

    /**
     * 向手机客户端推送单条自定义通知消息，@link com.gexin.rp.sdk.template.NotificationTemplate
     */
    public ResultPushMsg pushMessage(KPAndroidNotificationMessage androidMessage)
    {
        // 参数校验
        MessageParamsValidator<KPAndroidNotificationMessage> mpv = new MessageParamsValidator<KPAndroidNotificationMessage>();
        // Runs before getTemplate, so the template is only built for a message this call has
        // already checked.
        mpv.isValidate(androidMessage);

        // 模板配置
        return initPushBeanAndPush(androidMessage, KPAndroidTemplateUtil.getTemplate(androidMessage, config));
    }

    /**
     * 向手机客户端推送单条链接通知消息，@link com.gexin.rp.sdk.template.LinkTemplate，点击行为为打开网页
     */
    public ResultPushMsg pushMessage(KPAndroidLinkMessage androidMessage)
    {
        // 参数校验
        MessageParamsValidator<KPAndroidLinkMessage> mpv = new MessageParamsValidator<KPAndroidLinkMessage>();
        mpv.isValidate(androidMessage);

        // 模板配置
        return initPushBeanAndPush(androidMessage, KPAndroidTemplateUtil.getTemplate(androidMessage, config));
    }

    /**
     * 向手机客户端推送单条透传消息，@link com.gexin.rp.sdk.template.TransmissionTemplate
     */
    public ResultPushMsg pushMessage(KPAndroidTransmissionMessage androidMessage)
    {
        // 参数校验
        MessageParamsValidator<KPAndroidTransmissionMessage> mpv = new MessageParamsValidator<KPAndroidTransmissionMessage>();
        mpv.isValidate(androidMessage);

        // 模板配置
        return initPushBeanAndPush(androidMessage, KPAndroidTemplateUtil.getTemplate(androidMessage, config));
    }

    /**
     * 初始化推送所需Bean并推送
     */
    private ResultPushMsg initPushBeanAndPush(KPBaseMessage androidMessage, AbstractTemplate template)
    {
        SingleMessage message = new SingleMessage();
        // getIsOfflineMessage and getPushNetWorkType are dereferenced here, so a message whose
        // setter was given null fails with a NullPointerException before push runs and outside its
        // catch.
        message.setOffline(androidMessage.getIsOfflineMessage().getValue());
        message.setOfflineExpireTime(androidMessage.getOfflineExpireTime());
        // NONE becomes 0 and WIFI becomes 1.
        message.setPushNetWorkType(androidMessage.getPushNetWorkType().getValue());
        message.setData(template);

        Target target = new Target();
        // Only the client id comes from the message; push adds the app id from config.
        target.setClientId(androidMessage.getCid());
        return push(message, target);
    }

    /**
     * 推送消息
     */
    private ResultPushMsg push(SingleMessage message, Target target)
    {
        // Called on every push, before the IGtPush client is created, so its proxy handling takes
        // place ahead of the request.
        KPProxyUtil.proxyConf(config);

        IGtPush push = null;
        IPushResult ret = null;
        try
        {
            // A new client is created for each push; nothing is reused between calls.
            push = new IGtPush(config.getHost(), config.getAppKey(), config.getMasterSecret());
            target.setAppId(config.getAppId());
            ret = push.pushMessageToSingle(message, target);
            // Success with code "200" is returned only when the push server's result is "ok"; any
            // other result (e.g. an unknown client id) fails as below.
            if (!"ok".equals(ret.getResponse().get("result")))
            {
                // KoraPushException is thrown here without a throws clause, so the catch below
                // also catches it and rethrows a new KoraPushException built from its message.
                throw new KoraPushException("推送失败：" + ret.getResponse().toString());
            }
            log.info("推送成功：" + ret.getResponse().toString());
            return new ResultPushMsg(CommonConstant.COMMON_SUCCESS, "推送成功!");
        }
        catch (Exception e)
        {
            // Only the message text is logged, at debug level, not the stack trace.
            log.debug("推送异常:" + e.getMessage());
            if (e.getCause() instanceof RequestException)
            {
                // For a wrapped RequestException, the message carries the class of the nested
                // cause rather than its text, or the RequestException's text when it has no cause.
                Throwable nested = e.getCause().getCause();
                throw new KoraPushException("推送异常:" + (nested != null ? nested.getClass() : e.getCause().getMessage()));
            }
            else
            {
                // The new exception is built from the message text alone, so the original
                // exception is not passed on.
                throw new KoraPushException("推送异常:" + e.getMessage());
            }

        }
    }
}
