package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.neusoft.kora.push.KoraPush;
import com.neusoft.kora.push.bean.KPAndroidLinkMessage;
import com.neusoft.kora.push.bean.KPAndroidNotificationMessage;
import com.neusoft.kora.push.bean.KPAndroidTransmissionMessage;
import com.neusoft.kora.push.exception.KoraPushException;
import com.neusoft.kora.sms.KoraSMS;
import com.neusoft.kora.sms.bean.ReturnMessage;
import com.neusoft.kora.sms.bean.SendMessage;
import com.neusoft.kora.umeng.push.Demo;
import com.neusoft.kora.umeng.push.PropertyUtil;
import com.neusoft.kora.umeng.push.Push;
import com.neusoft.kora.umeng.push.PushClient;
import com.neusoft.kora.umeng.push.android.AndroidNotification;
import com.neusoft.kora.umeng.push.android.AndroidUnicast;

/** J29-J31: the push and SMS senders, called from the started program's context. */
@SpringBootTest
class PushSmsTest {

    @Autowired
    KoraPush koraPush;

    @Autowired
    KoraSMS<ReturnMessage> sms;

    @Autowired
    Push umengPush;

    /** The lines of <stub data>/<name>.log that hold the mark. */
    static List<String> arrived(String name, String mark) throws Exception {
        return Files.readAllLines(InfraTest.STUB_DATA.resolve(name + ".log")).stream()
                .filter(line -> line.contains(mark)).collect(Collectors.toList());
    }

    @Test
    void getuiPushesNotificationLinkAndTransmissionAndRefusesBlankCid() throws Exception {
        String cid = "J29-" + System.nanoTime();
        KPAndroidNotificationMessage notification = new KPAndroidNotificationMessage();
        notification.setCid(cid);
        notification.setTitle("还车提醒");
        KPAndroidLinkMessage link = new KPAndroidLinkMessage();
        link.setCid(cid);
        link.setUrl("http://127.0.0.1/help");
        KPAndroidTransmissionMessage transmission = new KPAndroidTransmissionMessage();
        transmission.setCid(cid);
        transmission.setTransmissionContent("{\"orderId\":\"1\"}");
        assertEquals("200", koraPush.pushMessage(notification).getCode());
        assertEquals("200", koraPush.pushMessage(link).getCode());
        assertEquals("200", koraPush.pushMessage(transmission).getCode());
        List<String> lines = arrived("getui", cid);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).contains("\"type\":\"notification\"") && lines.get(0).contains("还车提醒"));
        assertTrue(lines.get(1).contains("\"type\":\"link\"") && lines.get(1).contains("http://127.0.0.1/help"));
        assertTrue(lines.get(2).contains("\"type\":\"transmission\"") && lines.get(2).contains("kora-getui-app-id"));

        transmission.setCid(" ");
        assertEquals("手机客户端用户ID不能为空！",
                assertThrows(KoraPushException.class, () -> koraPush.pushMessage(transmission)).getMessage());
    }

    @Test
    void smsToTwoNumbersIsSentAndItsResultRead() throws Exception {
        String text = "J30-" + System.nanoTime() + " 您的验证码是1234";
        ReturnMessage result = sms.send(SendMessage.build(Arrays.asList("13800000001", "13900000002"), text));
        assertEquals("0", result.getResult());
        assertEquals("发送短信成功", result.getDescription());
        assertNotNull(result.getTaskid());
        assertTrue(arrived("smsprovider", text).get(0).contains("UserNumber=13800000001,13900000002"));
    }

    @Test
    void umengSendsSignedNotificationAndCustomMessageAndRefusesWrongSecret() throws Exception {
        String token = "J31-" + System.nanoTime();
        assertTrue(umengPush.pushMessage(token, "还车提醒", "请按时还车"));
        assertTrue(umengPush.PushCustomMessage(token, "订单", "{\"orderId\":\"1\"}"));
        AndroidUnicast wrongSecret = new AndroidUnicast(PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_Appkey), "wrong");
        wrongSecret.setDeviceToken(token);
        wrongSecret.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
        assertFalse(new PushClient().send(wrongSecret));
        List<String> lines = arrived("umeng", token);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).contains("\"display_type\":\"notification\"") && lines.get(0).contains("请按时还车"));
        assertTrue(lines.get(1).contains("\"display_type\":\"message\"") && lines.get(1).contains("\"custom\""));

        new Demo().sendIOSUnicast();
        List<String> ios = arrived("umeng", "IOS 单播测试");
        assertTrue(ios.get(ios.size() - 1).contains("\"aps\""));
    }
}
