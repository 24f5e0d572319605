/*
 * Drives the Getui, SMS and Umeng senders through beans injected from the Spring Boot context,
 * then checks what each receiving endpoint wrote to its log file under InfraTest.STUB_DATA. Each
 * test tags its payloads with a value from System.nanoTime, so arrived picks out only this run's
 * lines from a shared log, in the order they were written. Two tests change a config bean (the
 * push app key, or the SMS report URL and retry wait) and put the old values back in a finally
 * block. The beans are singletons of a context that later tests may reuse.
 */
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
import com.neusoft.kora.push.KoraPushConfig;
import com.neusoft.kora.push.bean.KPAndroidLinkMessage;
import com.neusoft.kora.push.bean.KPAndroidNotificationMessage;
import com.neusoft.kora.push.bean.KPAndroidTransmissionMessage;
import com.neusoft.kora.push.exception.KoraPushException;
import com.neusoft.kora.sms.KoraSMS;
import com.neusoft.kora.sms.KoraSMSConfig;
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

    /**
     * The config object the push sender takes its app key from, so blanking the key here affects
     * the next pushMessage call.
     */
    @Autowired
    KoraPushConfig pushConfig;

    /**
     * ReturnMessage is the parsed provider reply: a result code, a description, a task id and a
     * fail list.
     */
    @Autowired
    KoraSMS<ReturnMessage> sms;

    /**
     * Holds the report URL and the retry wait (onceMoreTime) that the retry test swaps out.
     */
    @Autowired
    KoraSMSConfig smsConfig;

    @Autowired
    Push umengPush;

    /** The lines of <stub data>/<name>.log that hold the mark. */
    static List<String> arrived(String name, String mark) throws Exception {
        // Rereads the whole file on each call and keeps the matching lines in file order, so index
        // 0 is the earliest match. Files.readAllLines throws NoSuchFileException if the log does
        // not exist yet.
        return Files.readAllLines(InfraTest.STUB_DATA.resolve(name + ".log")).stream()
                .filter(line -> line.contains(mark)).collect(Collectors.toList());
    }

    @Test
    void getuiPushesNotificationLinkAndTransmissionAndRefusesBlankCid() throws Exception {
        // The nanoTime suffix makes the client id unique, so only this test's pushes match in the
        // shared getui log.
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
        // All three message kinds go through the same pushMessage, and the order of sending fixes
        // the order of the log lines checked below.
        assertEquals("200", koraPush.pushMessage(notification).getCode());
        assertEquals("200", koraPush.pushMessage(link).getCode());
        assertEquals("200", koraPush.pushMessage(transmission).getCode());
        List<String> lines = arrived("getui", cid);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).contains("\"type\":\"notification\"") && lines.get(0).contains("还车提醒"));
        assertTrue(lines.get(1).contains("\"type\":\"link\"") && lines.get(1).contains("http://127.0.0.1/help"));
        // Besides its type, the transmission line must carry the app id kora-getui-app-id.
        assertTrue(lines.get(2).contains("\"type\":\"transmission\"") && lines.get(2).contains("kora-getui-app-id"));

        // a push the server refuses (here: no app key) is not told as sent
        String appKey = pushConfig.getAppKey();
        // With an empty app key the push must throw KoraPushException rather than return a code.
        pushConfig.setAppKey("");
        try {
            assertThrows(KoraPushException.class, () -> koraPush.pushMessage(transmission));
        } finally {
            // Restored in finally, so a failed assertion does not leave the shared bean with an
            // empty key.
            pushConfig.setAppKey(appKey);
        }

        // A cid of a single space counts as missing, not only an empty one, and gives the expected
        // client-id message.
        transmission.setCid(" ");
        assertEquals("手机客户端用户ID不能为空！",
                assertThrows(KoraPushException.class, () -> koraPush.pushMessage(transmission)).getMessage());
    }

    @Test
    void smsToTwoNumbersIsSentAndItsResultRead() throws Exception {
        // The nanoTime prefix lets arrived find this exact text in the smsprovider log.
        String text = "J30-" + System.nanoTime() + " 您的验证码是1234";
        // Two numbers go out in one send, and the provider log must show them joined by a comma in
        // UserNumber.
        ReturnMessage result = sms.send(SendMessage.build(Arrays.asList("13800000001", "13900000002"), text));
        assertEquals("0", result.getResult());
        assertEquals("发送短信成功", result.getDescription());
        assertNotNull(result.getTaskid());
        assertTrue(arrived("smsprovider", text).get(0).contains("UserNumber=13800000001,13900000002"));

        // the report, the screening and the replies come from the provider's own URLs, read the same way
        String bad = "J30x" + System.nanoTime();
        ReturnMessage second = sms.send(SendMessage.build(Arrays.asList("13700000003", bad), text));
        // report takes no task id, and its taskid field lists the ids of both sends joined by a
        // comma, in send order.
        ReturnMessage report = sms.report();
        assertEquals("0", report.getResult());
        assertTrue(report.getTaskid().contains(result.getTaskid() + "," + second.getTaskid()));
        assertTrue(report.getFaillist().contains(bad));
        ReturnMessage screening = sms.searchNumber();
        assertTrue(screening.getDescription().startsWith("有效号码"));
        assertTrue(screening.getFaillist().contains(bad));
        // reply works per task id. It echoes the id, gives the expected description for the
        // two-number send, lists bad for the second send and returns result "4" for an unknown id.
        assertEquals(result.getTaskid(), sms.reply(result.getTaskid()).getTaskid());
        assertEquals("发送2个号码,上行0条", sms.reply(result.getTaskid()).getDescription());
        assertEquals(bad, sms.reply(second.getTaskid()).getFaillist());
        assertEquals("4", sms.reply("none").getResult());
    }

    @Test
    void aFailedReportIsRetriedAtTheReportUrlNotTheSendUrl() {
        // Saved so that finally can restore both values on the shared config bean.
        String reportUrl = smsConfig.getReportUrl();
        int wait = smsConfig.getOnceMoreTime();
        // The report URL is pointed at port 1, where the call cannot reach the provider, and a
        // short onceMoreTime keeps the retry wait small.
        smsConfig.setReportUrl("http://127.0.0.1:1/smsprovider/Report.do");
        smsConfig.setOnceMoreTime(10);
        try {
            // A retry sent to the working send URL would return a provider result, so "666" shows
            // that every attempt used the report URL.
            assertEquals("666", sms.report().getResult());
        } finally {
            smsConfig.setReportUrl(reportUrl);
            smsConfig.setOnceMoreTime(wait);
        }
    }

    @Test
    void umengSendsSignedNotificationAndCustomMessageAndRefusesWrongSecret() throws Exception {
        // A unique device token, so only this test's three Umeng lines match.
        String token = "J31-" + System.nanoTime();
        assertTrue(umengPush.pushMessage(token, "还车提醒", "请按时还车"));
        assertTrue(umengPush.PushCustomMessage(token, "订单", "{\"orderId\":\"1\"}"));
        // Built with the real app key but the secret "wrong", so PushClient.send must return
        // false.
        AndroidUnicast wrongSecret = new AndroidUnicast(PropertyUtil.getValue(PropertyUtil.Column.Umeng_Push_Appkey), "wrong");
        wrongSecret.setDeviceToken(token);
        wrongSecret.setDisplayType(AndroidNotification.DisplayType.NOTIFICATION);
        assertFalse(new PushClient().send(wrongSecret));
        // There are three lines, because the wrong-secret send is still logged when it arrives
        // even though it is refused.
        List<String> lines = arrived("umeng", token);
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).contains("\"display_type\":\"notification\"") && lines.get(0).contains("请按时还车"));
        assertTrue(lines.get(1).contains("\"display_type\":\"message\"") && lines.get(1).contains("\"custom\""));

        // Demo sends an iOS unicast with a fixed text, so earlier runs may have logged the same
        // line; only the last match is checked.
        new Demo().sendIOSUnicast();
        List<String> ios = arrived("umeng", "IOS 单播测试");
        assertTrue(ios.get(ios.size() - 1).contains("\"aps\""));
    }
}
