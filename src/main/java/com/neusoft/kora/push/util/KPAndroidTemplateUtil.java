/*
 * Converts this library's Android message beans into template objects of the com.gexin push SDK.
 * Each getTemplate overload creates a fresh template, stamps it with the app id and app key from
 * the given config, and copies the message fields across. Enum-typed flags are unwrapped with
 * getValue before they are set. The overload is chosen at compile time by the message type, so a
 * caller gets a NotificationTemplate, LinkTemplate or TransmissionTemplate matching its bean.
 */
package com.neusoft.kora.push.util;

import com.gexin.rp.sdk.template.LinkTemplate;
import com.gexin.rp.sdk.template.NotificationTemplate;
import com.gexin.rp.sdk.template.TransmissionTemplate;
import com.neusoft.kora.push.KoraPushConfig;
import com.neusoft.kora.push.bean.KPAndroidLinkMessage;
import com.neusoft.kora.push.bean.KPAndroidNotificationMessage;
import com.neusoft.kora.push.bean.KPAndroidTransmissionMessage;

public class KPAndroidTemplateUtil {

    /**
     * Builds a notification template holding the display fields plus a transmission payload. A
     * null ring, vibrate, clearable or transmission-type enum throws NullPointerException at its
     * getValue call.
     */
    public static NotificationTemplate getTemplate(KPAndroidNotificationMessage kpAndroidNotificationMessage, KoraPushConfig koraPushConfig) {
        NotificationTemplate template = new NotificationTemplate();
        template.setAppId(koraPushConfig.getAppId());
        template.setAppkey(koraPushConfig.getAppKey());

        template.setTitle(kpAndroidNotificationMessage.getTitle());
        template.setText(kpAndroidNotificationMessage.getText());
        template.setLogo(kpAndroidNotificationMessage.getLogo());
        template.setLogoUrl(kpAndroidNotificationMessage.getLogUrl());
        template.setIsRing(kpAndroidNotificationMessage.getIsRing().getValue());
        template.setIsVibrate(kpAndroidNotificationMessage.getIsVibrate().getValue());
        template.setIsClearable(kpAndroidNotificationMessage.getIsClearable().getValue());
        template.setTransmissionType(kpAndroidNotificationMessage.getTransmissionType().getValue());
        template.setTransmissionContent(kpAndroidNotificationMessage.getTransmissionContent());

        return template;
    }

    /**
     * Copies the same display fields as the notification overload but sets a URL in place of a
     * transmission payload; no transmission type is copied.
     */
    public static LinkTemplate getTemplate(KPAndroidLinkMessage kpAndroidLinkMessage, KoraPushConfig koraPushConfig) {
        LinkTemplate template = new LinkTemplate();
        template.setAppId(koraPushConfig.getAppId());
        template.setAppkey(koraPushConfig.getAppKey());

        template.setTitle(kpAndroidLinkMessage.getTitle());
        template.setText(kpAndroidLinkMessage.getText());
        template.setLogo(kpAndroidLinkMessage.getLogo());
        template.setLogoUrl(kpAndroidLinkMessage.getLogUrl());
        template.setIsRing(kpAndroidLinkMessage.getIsRing().getValue());
        template.setIsVibrate(kpAndroidLinkMessage.getIsVibrate().getValue());
        template.setIsClearable(kpAndroidLinkMessage.getIsClearable().getValue());

        template.setUrl(kpAndroidLinkMessage.getUrl());

        return template;
    }

    /**
     * Carries only the transmission type and content, with no title, text, logo or flag fields.
     */
    public static TransmissionTemplate getTemplate(KPAndroidTransmissionMessage kpAndroidTransmissionMessage,  KoraPushConfig koraPushConfig) {
        TransmissionTemplate template = new TransmissionTemplate();
        template.setAppId(koraPushConfig.getAppId());
        template.setAppkey(koraPushConfig.getAppKey());

        template.setTransmissionType(kpAndroidTransmissionMessage.getTransmissionType().getValue());
        template.setTransmissionContent(kpAndroidTransmissionMessage.getTransmissionContent());

        return template;
    }

}
