/*
 * Runs the user, account and content services against the database and Redis of a started Spring
 * Boot context. Rows are seeded directly with JdbcTemplate and read back through the services.
 * Each test makes its own phone numbers or text marks from System.nanoTime, so rows from earlier
 * runs or other tests do not match its filters. Uploads, pushes and SMS sends are checked by
 * reading the files the receiving endpoints write under InfraTest.STUB_DATA, and the arrived
 * helper polls for them because sends happen on worker threads. Redis keys are read and expired
 * directly through the JedisPool, so time limits can be tested without waiting.
 */
package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.mock.web.MockHttpServletRequest;

import com.neusoft.kora.common.dic.DicManager;
import com.neusoft.kora.common.dic.EnumUtils;
import com.neusoft.kora.domain.entity.RtFeedBackEntity;
import com.neusoft.kora.domain.entity.RtMessageEntity;
import com.neusoft.kora.domain.entity.RtRentalShopEntity;
import com.neusoft.kora.domain.entity.RtUserEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.redis.CacheKey;
import com.neusoft.kora.redis.KoraCache;
import com.neusoft.kora.service.*;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.service.exception.KoraUtilException;
import com.neusoft.kora.service.util.IPushMsg;
import com.neusoft.kora.service.util.ISendSms;
import com.neusoft.kora.utils.AESUtil;
import com.neusoft.kora.utils.KoraAppPropertyUtil;
import com.neusoft.kora.utils.KoraPilePropertyUtil;
import com.neusoft.kora.utils.MsgConstant;
import com.neusoft.kora.utils.SessionIdUtil;
import com.neusoft.kora.utils.TokenUtil;
import com.neusoft.kora.utils.ValidateUtil;

import net.sf.json.JSONObject;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/** J1-J8, J11, J12: users, accounts and content, called on the started program's context. */
@SpringBootTest
class UsersTest {

    @Autowired RegistService regist;
    @Autowired IdentifyService identify;
    @Autowired LoginService login;
    @Autowired UserInfoService userInfo;
    @Autowired DeviceService devices;
    @Autowired FeedBackService feedBack;
    @Autowired UserAgreementService agreement;
    @Autowired HelpService help;
    @Autowired MessageService messages;
    @Autowired RentalShopService shops;
    /**
     * Push and SMS helpers that take a template from MsgConstant and report "SUCCESS" on success.
     */
    @Autowired IPushMsg push;
    @Autowired ISendSms sms;
    /**
     * Its init reloads the message templates from rt_message_template into MsgConstant's static
     * fields, as the template test shows.
     */
    @Autowired MsgConstant msgConstant;
    @Autowired JdbcTemplate jdbc;
    @Autowired JedisPool jedisPool;
    /**
     * The KoraCache bean qualified koraCacheKeyType, read with a CacheKey to check stored
     * verification codes.
     */
    @Autowired @Qualifier("koraCacheKeyType") KoraCache cache;

    /** A phone number no other run has used. */
    static String phone() {
        // "13" followed by the last nine digits of nanoTime, zero-padded. For example, nanoTime
        // 5123456789012 gives 13456789012.
        return "13" + String.format("%09d", System.nanoTime() % 1_000_000_000L);
    }

    /**
     * Registers a fresh phone with the password "pw-" plus the phone, for tests that only need an
     * existing user.
     */
    String registered() throws Exception {
        String phone = phone();
        regist.regist(phone, "pw-" + phone);
        return phone;
    }

    /** Inserts a row and gives its generated id. */
    long insert(String sql, Object... args) {
        // Binds the args by position and returns the generated auto-increment key. key.getKey()
        // throws if several keys come back and is null if none do.
        GeneratedKeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement s = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                s.setObject(i + 1, args[i]);
            }
            return s;
        }, key);
        return key.getKey().longValue();
    }

    @Test
    void registerMakesUserAndDeviceAndDropsTheCodeThenLoginFindsThem() throws Exception {
        String first = phone(), second = phone();
        // A code is stored for first before it registers, so the null check below shows that
        // regist removes that phone's V01 entry.
        identify.saveIdentifyingCodeToRedis(first, "1234");
        regist.regist(first, "secret1");
        regist.regist(second, "secret2");
        assertNull(cache.get(new CacheKey(CacheKey.Type.V01, first)));

        // New users start with audit flag 0, refund status 0 and a zero deposit, and get returns
        // the stored password.
        RtUserEntity user = login.get(first, "secret1");
        assertEquals("secret1", user.getPassword());
        assertEquals(0, user.getAuditFlag());
        assertEquals(0, user.getRefundStatus());
        assertEquals(0, user.getDeposit().signum());
        // Registration also creates a device row tied to the same user id.
        assertEquals(user.getUserId(), devices.getDevice(first).getRtUserEntity().getUserId());
        assertEquals("secret2", login.get(second, "secret2").getPassword());
        // An unknown phone gives null from login and false from checkHaveUserExisting rather than
        // throwing.
        assertNull(login.get("10000000000", "secret1"));
        assertTrue(userInfo.checkHaveUserExisting(second));
        assertFalse(userInfo.checkHaveUserExisting("10000000000"));
    }

    @Test
    void identifyingCodeIsKeptFiveMinutesAndCheckedRightWrongExpired() throws Exception {
        String phone = phone();
        assertEquals("4821", identify.saveIdentifyingCodeToRedis(phone, "4821"));
        // A second save within the time limit keeps and returns the first code, so a resend does
        // not replace it.
        assertEquals("4821", identify.saveIdentifyingCodeToRedis(phone, "9999"));
        try (Jedis jedis = jedisPool.getResource()) {
            // Read right after saving, a TTL between 290 and 300 seconds confirms the five-minute
            // limit, with slack for a slow run.
            long ttl = jedis.ttl("V01#" + phone);
            assertTrue(ttl > 290 && ttl <= 300, "ttl " + ttl);
            assertFalse(identify.isIdentifyingCodeError(phone, "4821"));
            assertTrue(identify.isIdentifyingCodeError(phone, "4822"));
            // Expiring the key after 1 ms and sleeping 20 ms makes even the right code count as an
            // error, as it would once expired.
            jedis.pexpire("V01#" + phone, 1);
            Thread.sleep(20);
        }
        assertTrue(identify.isIdentifyingCodeError(phone, "4821"));
    }

    @Test
    void profileGetEditPasswordDisabledPicturesLockAndCancelReset() throws Exception {
        String phone = registered();
        RtUserEntity user = userInfo.getUser(phone);
        long id = user.getUserId().longValue();
        assertEquals("0.00", user.getConsumeSum());
        // consumed: completed rental (8) and charge (16) orders that are not deleted
        long orderId = System.nanoTime();
        String order = "INSERT INTO rt_order (order_id, user_id, order_status, actual_payment, del_flag) VALUES (?,?,?,?,?)";
        jdbc.update(order, orderId, id, 8, "10.50", "0");
        jdbc.update(order, orderId + 1, id, 8, "4.25", "0");
        jdbc.update(order, orderId + 2, id, 1, "99.00", "0");
        jdbc.update(order, orderId + 3, id, 8, "7.00", "1");
        String charge = "INSERT INTO rt_order_charge (id, user_id, order_status, actual_payment) VALUES (?,?,?,?)";
        jdbc.update(charge, orderId, id, 16, "3.10");
        jdbc.update(charge, orderId + 1, id, 2, "50.00");
        // Worked sum: 10.50 + 4.25 + 3.10 = 17.85. The status-1 99.00, the deleted 7.00 and the
        // status-2 charge of 50.00 are left out.
        assertEquals("17.85", userInfo.getUser(phone).getConsumeSum());

        // The head picture is sent as Base64 and must come back byte for byte from the uploaded
        // file.
        byte[] head = ("J4-head-" + phone).getBytes(StandardCharsets.UTF_8);
        assertTrue(userInfo.updateUserInfo(phone, Base64.getEncoder().encodeToString(head), "小王", 1, "1990-01-01", "w@k.cn"));
        // An unknown phone makes updateUserInfo return false.
        assertFalse(userInfo.updateUserInfo("10000000000", "", "x", 1, "", ""));
        user = userInfo.getUser(phone);
        assertEquals("小王", user.getNickName());
        assertArrayEquals(head, stored(user.getHeadPortraitUrl()));

        assertTrue(userInfo.updatePassword(phone, "new-pw"));
        assertEquals("new-pw", login.get(phone, "new-pw").getPassword());
        // For an unknown phone updatePassword throws DataNotExistException, unlike updateUserInfo,
        // which returns false.
        assertThrows(DataNotExistException.class, () -> userInfo.updatePassword("10000000000", "x"));

        String ban = "INSERT INTO rt_user_disabled (user_id, disabled_date, open_date) VALUES (?, NOW(), ?)";
        // A disable row whose open date is in the past leaves the user enabled. A second row with
        // no open date disables the user.
        jdbc.update(ban, id, "2000-01-01");
        assertFalse(userInfo.isDisable(user));
        jdbc.update(ban, id, null);
        assertTrue(userInfo.isDisable(user));

        byte[] idCard = "J4-id".getBytes(), licence = "J4-licence".getBytes();
        // Uploading both pictures moves the audit flag from 0 to 1.
        userInfo.uploadPicture(user, Base64.getEncoder().encodeToString(idCard), Base64.getEncoder().encodeToString(licence));
        user = userInfo.getUser(phone);
        assertEquals(1, user.getAuditFlag());
        assertArrayEquals(idCard, stored(user.getIdCardUrl()));
        assertArrayEquals(licence, stored(user.getDrivingLicenseUrl()));

        // getUserById looks the user up by id-card number, and cleanUserCancelCnt brings this
        // user's cancel count from 3 back to 0.
        jdbc.update("UPDATE rt_user SET cancel_count = 3, id_card_number = ? WHERE user_id = ?", "J4" + phone, id);
        assertEquals(phone, userInfo.getUserById("J4" + phone).getUserName());
        userInfo.cleanUserCancelCnt();
        assertEquals(0, userInfo.getUser(phone).getCancelCount());

        // The first check passes and an immediate second one fails. After 3.1 s it passes again,
        // so the hold lasts under 3.1 s.
        assertTrue(userInfo.userConcurrentCheck(phone));
        assertFalse(userInfo.userConcurrentCheck(phone));
        Thread.sleep(3100);
        assertTrue(userInfo.userConcurrentCheck(phone));

        // requests of one user that come together: the lock lets one through
        ExecutorService pool = Executors.newFixedThreadPool(8);
        // Twenty rounds, each with a fresh phone and eight tasks held by one latch so that their
        // calls race. Exactly one call may return true in each round.
        for (int round = 0; round < 20; round++) {
            String racer = phone();
            CountDownLatch start = new CountDownLatch(1);
            List<Future<Boolean>> passed = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                passed.add(pool.submit(() -> {
                    start.await();
                    return userInfo.userConcurrentCheck(racer);
                }));
            }
            // Releases all eight waiting tasks at once.
            start.countDown();
            int through = 0;
            for (Future<Boolean> one : passed) {
                through += one.get() ? 1 : 0;
            }
            assertEquals(1, through);
        }
        pool.shutdown();
    }

    /** The bytes the stand-in OSS keeps behind an uploaded picture's URL. */
    static byte[] stored(String url) throws Exception {
        // Upload URLs point at the local OSS endpoint on port 18080 in bucket kora-bucket, and the
        // file name is the last path segment.
        assertTrue(url.startsWith("http://127.0.0.1:18080/kora-bucket/"), url);
        return Files.readAllBytes(InfraTest.STUB_DATA.resolve("oss/kora-bucket").resolve(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    void deviceAndPushIdAreMatchedToTheUser() throws Exception {
        String phone = registered();
        // Both overloads link a device: one sets the cid only, the other also sets the device
        // number and type. An unknown phone returns false.
        assertTrue(devices.updateUserMatchedDevice(phone, "cid-1"));
        assertTrue(devices.updateUserMatchedDevice(phone, "cid-2", "dev-" + phone, "android"));
        assertFalse(devices.updateUserMatchedDevice("10000000000", "cid-1"));
        // updateUserCid changes only the cid, so the device number and type from the call above
        // remain.
        assertEquals("SUCCESS", userInfo.updateUserCid(phone, "cid-3"));
        assertEquals("cid-3", devices.getDevice(phone).getCid());
        assertEquals("dev-" + phone, devices.getDevice(phone).getDeviceNo());
        assertEquals("android", devices.getDevice(phone).getDeviceType());
        assertNull(devices.getDevice("10000000000"));
    }

    @Test
    void feedbackAgreementHelpCentreAndPagedMessages() throws Exception {
        String phone = registered();
        RtFeedBackEntity opinion = new RtFeedBackEntity();
        opinion.setUserName(phone);
        opinion.setContent("车内有异味");
        opinion.setOsType(RtFeedBackEntity.OSType.IOS);
        // addFeedBack returns 1 and sets the generated id on the entity, and the IOS type is
        // stored as os_type 2.
        assertEquals(1, feedBack.addFeedBack(opinion));
        assertEquals("车内有异味", jdbc.queryForObject("SELECT content FROM rt_feed_back WHERE id = ? AND os_type = 2",
                String.class, opinion.getId()));

        String mark = "J6-" + System.nanoTime();
        // This run's in-use row must be the one getIsuse returns, and the old row has isuse 0.
        jdbc.update("INSERT INTO rt_user_agreement (content, isuse) VALUES (?, 1), (?, 0)", mark + "-in-use", mark + "-old");
        assertEquals(mark + "-in-use", agreement.getIsuse().getContent());
        // getAll lists mark-1 before mark-2 although mark-2 was inserted first, and getTreaty
        // returns the type-1 entry.
        jdbc.update("INSERT INTO rt_help_center (type, title, content) VALUES (2, ?, 'b'), (1, ?, 'a')", mark + "-2", mark + "-1");
        List<String> titles = help.getAll().stream().map(h -> h.getTitle()).filter(t -> t.startsWith(mark)).collect(Collectors.toList());
        assertEquals(List.of(mark + "-1", mark + "-2"), titles);
        assertEquals(mark + "-1", help.getTreaty().getTitle());

        String uid = userInfo.getUser(phone).getUserId().toString();
        // find takes a page number and a page size and returns the newest first: page 1 of size 2
        // is m3 and m2, and page 2 is m1.
        for (String title : new String[] {"m1", "m2", "m3"}) {
            RtMessageEntity message = new RtMessageEntity();
            message.setUid(uid);
            message.setTitle(title);
            assertEquals(1, messages.addNewMessage(message));
        }
        assertEquals(List.of("m3", "m2"), messages.find(phone, 1, 2).stream().map(m -> m.getTitle()).collect(Collectors.toList()));
        assertEquals(List.of("m1"), messages.find(phone, 2, 2).stream().map(m -> m.getTitle()).collect(Collectors.toList()));
        // For an unknown phone find throws NullPointerException rather than returning an empty
        // list.
        assertThrows(NullPointerException.class, () -> messages.find("10000000000", 1, 2));
    }

    @Test
    void rentalShopsCountFreeVehiclesAndAvailablePiles() throws Exception {
        long a = insert("INSERT INTO rt_rental_shop (name) VALUES ('J7-a')");
        long b = insert("INSERT INTO rt_rental_shop (name) VALUES ('J7-b')");
        // Shop a has two vehicles with status 8 and one with 2, and shop b has one with 8. Only
        // status 8 counts as a free car (a=2, b=1), but a's vehicle list holds all three.
        for (Object[] v : new Object[][] {{a, 8}, {a, 8}, {a, 2}, {b, 8}}) {
            long vehicle = insert("INSERT INTO rt_vehicle (vin) VALUES ('J7')");
            jdbc.update("INSERT INTO rt_vehicle_realtime (vehicle_id, rental_id, vehicle_status) VALUES (?,?,?)", vehicle, v[0], v[1]);
        }
        // A pile with status 1 counts as available and one with status 2 does not, so lot is 1 for
        // a and 0 for b.
        jdbc.update("INSERT INTO ele_pile (sedev_id, status, rental_shop_id) VALUES ('J7', 1, ?), ('J7', 2, ?)", a, a);
        // A new role linked only to shop b, so findByRoleName returns just J7-b and an unknown
        // role returns an empty list.
        String role = "J7-role-" + System.nanoTime();
        jdbc.update("INSERT INTO role (id, name) VALUES (?, ?)", role, role);
        jdbc.update("INSERT INTO rt_role_shop (role_id, rental_shop_id) VALUES (?, ?)", role, b);

        List<RtRentalShopEntity> found = shops.find().stream()
                .filter(s -> s.getRentalShopId().longValue() == a || s.getRentalShopId().longValue() == b).collect(Collectors.toList());
        shops.setAvailableCarAndPileCount(found);
        assertEquals("J7-a", found.get(0).getName());
        assertEquals(3, found.get(0).getRtVehicleEntityList().size());
        assertEquals(2, found.get(0).getCar());
        assertEquals(1, found.get(0).getLot());
        assertEquals(1, found.get(1).getCar());
        assertEquals(0, found.get(1).getLot());
        assertEquals(2, shops.getUsableVehicleCount(String.valueOf(a)));
        assertEquals(1, shops.getUsablePileCount(String.valueOf(a)));
        // Shop id "0" has no vehicles, which gives a count of 0.
        assertEquals(0, shops.getUsableVehicleCount("0"));
        List<RtRentalShopEntity> ofRole = shops.findByRoleName(role);
        assertEquals(1, ofRole.size());
        assertEquals("J7-b", ofRole.get(0).getName());
        assertTrue(shops.findByRoleName(role + "-none").isEmpty());
    }

    @Test
    void dictionaryIsLoadedOnceAndLookedUpByCodeAndName() throws Exception {
        String type = "J8_" + System.nanoTime();
        // Two entries under a fresh type. getDicList is called with the type in lower case, while
        // the code and name lookups use it as inserted.
        jdbc.update("INSERT INTO sys_dict (type, code, name) VALUES (?, 1, '可用'), (?, 2, '不可用')", type, type);
        assertEquals(2, DicManager.getDicList(type.toLowerCase()).size());
        assertEquals("不可用", DicManager.getDicNameByCode(type, 2));
        assertEquals(1, DicManager.getDicCodeByName(type, "可用"));
        // An unknown code, name or type gives null in both directions.
        assertNull(DicManager.getDicNameByCode(type, 4));
        assertNull(DicManager.getDicCodeByName(type, "维护"));
        assertNull(DicManager.getDicNameByCode(type + "_NONE", 1));
        assertNull(DicManager.getDicCodeByName(type + "_NONE", "可用"));
        // EnumUtils.getList turns each constant into a map of its code and name, in declaration
        // order.
        List<Map<String, Object>> users = EnumUtils.getList(EnumUtils.UserType.values());
        assertEquals(Map.of("code", 1, "name", "sysUser"), users.get(0));
        assertEquals(Map.of("code", 2, "name", "appUser"), users.get(1));

        // the dictionary SQL made from the enums: text values quoted
        List<String> sql = new ArrayList<>();
        // Collects what EnumUtils logs through log4j while its main writes the dictionary SQL. The
        // appender is removed in finally so it does not outlive the test.
        org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(EnumUtils.class);
        AppenderSkeleton capture = new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                sql.add(event.getRenderedMessage());
            }
            public void close() {
            }
            public boolean requiresLayout() {
                return false;
            }
        };
        log.addAppender(capture);
        try {
            EnumUtils.main(new String[0]);
        } finally {
            log.removeAppender(capture);
        }
        List<String> inserts = sql.stream().filter(line -> line.startsWith("insert")).collect(Collectors.toList());
        assertFalse(inserts.isEmpty());
        // Each insert must have a whole-number code, possibly negative, followed by three
        // single-quoted values with no quote inside.
        inserts.forEach(line -> assertTrue(line.matches("insert into dic\\(code,name,type,type_name\\) values\\(-?\\d+,'[^']*','[^']*','[^']*'\\);"), line));
    }

    @Test
    void uploadPathsLandlinesAndExceptionMessagesAreRead() throws Exception {
        String head = KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.UPLOAD_HEAD);
        // For both property readers, getPath must end with the file separator followed by the
        // configured value.
        assertTrue(KoraAppPropertyUtil.getPath(KoraAppPropertyUtil.Column.UPLOAD_HEAD).endsWith(File.separator + head));
        String notify = KoraPilePropertyUtil.getValue(KoraPilePropertyUtil.Column.NOTIFY_URL);
        assertTrue(KoraPilePropertyUtil.getPath(KoraPilePropertyUtil.Column.NOTIFY_URL).endsWith(File.separator + notify));
        // Landline numbers with 3- and 4-digit area codes count as phones.
        assertTrue(ValidateUtil.isPhone("010-12345678"));
        assertTrue(ValidateUtil.isPhone("0755-1234567"));
        String[] msgs = {DataNotExistException.Vehicle_NOT_FOUND};
        // KoraServerException keeps the message array it was built with.
        assertArrayEquals(msgs, new KoraServerException(msgs, new IllegalStateException()).getMsgs());
    }

    @Test
    void loginTokenAndChargeSessionIdAreMadeAndReadBack() throws Exception {
        String phone = phone();
        // The token round-trips through getPhoneNoFromToken, and checkReqToken reads it from the
        // token field of a JSON request body.
        String token = TokenUtil.createToken(phone);
        assertEquals(phone, TokenUtil.getPhoneNoFromToken(token));
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setContent(("{\"token\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(phone, TokenUtil.checkReqToken(request));
        // An empty token throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> TokenUtil.getPhoneNoFromToken(""));
        // a token past its time (token.expire) is refused
        long expire = Long.parseLong(KoraAppPropertyUtil.getValue(KoraAppPropertyUtil.Column.TOKEN_EXPIRE));
        // Builds a token the same way, AES over phone^millis, stamped one second beyond
        // token.expire (seconds, times 1000 for ms), and it must throw KoraUtilException.
        String old = AESUtil.encrypt(phone + "^" + (System.currentTimeMillis() - expire * 1000 - 1000));
        assertThrows(KoraUtilException.class, () -> TokenUtil.getPhoneNoFromToken(old));

        long before = System.currentTimeMillis();
        // The session id is the type digit, "1" for CHARGE_PILE, followed by its creation time in
        // ms, which must lie between before and now.
        String code = SessionIdUtil.getSessionIdCode(SessionIdUtil.createSessionId(SessionIdUtil.ChargeType.CHARGE_PILE));
        String sessionId = SessionIdUtil.checkSessionId(code);
        assertEquals("1", SessionIdUtil.getSessionIdFirstCode(sessionId));
        long made = Long.parseLong(sessionId.substring(1));
        assertTrue(made >= before && made <= System.currentTimeMillis());
        String last = SessionIdUtil.getSessionIdEndCode(code);
        // Rebuilding the code from its AES part with the last character switched between 0 and 1
        // makes checkSessionId return an empty string.
        assertEquals("", SessionIdUtil.checkSessionId(SessionIdUtil.getSessionIdAES(code) + ("0".equals(last) ? "1" : "0")));
    }

    @Test
    void templatesAreReadAndPushAndSmsReachTheRelays() throws Exception {
        String phone = registered();
        devices.updateUserMatchedDevice(phone, "cid-" + phone, "dev-" + phone, "ios");
        // After init, MsgConstant.SMS_TEST holds the inserted template text, including its %s. The
        // NO_SUCH row has no matching constant.
        jdbc.update("INSERT INTO rt_message_template (title, content) VALUES ('SMS_TEST', 'J12 事务%s'), ('NO_SUCH', 'x')");
        msgConstant.init();
        assertEquals("J12 事务%s", MsgConstant.SMS_TEST);

        // The push fills %s with the phone, and the pms log must show the device type, the user id
        // and the filled text.
        assertEquals("SUCCESS", push.executePushMsg(phone, MsgConstant.SMS_TEST, phone));
        String pushed = arrived("pms", "dev-" + phone);
        assertTrue(pushed.contains("\"deviceType\":\"ios\"") && pushed.contains("\"userId\":\"" + phone + "\"")
                && pushed.contains("J12 事务" + phone), pushed);

        JSONObject values = new JSONObject();
        values.put("code", "4821");
        // The identify SMS goes out with template code SMS_7231002. Sent to a different number
        // with null values, its templateVal field is empty.
        assertEquals("SUCCESS", sms.executeSendSms(phone, MsgConstant.SMS_IDENTIFY_ID, values));
        assertTrue(arrived("sms", phone).contains("\"templateCode\":\"SMS_7231002\""));
        assertEquals("SUCCESS", sms.executeSendSms(phone + "0", MsgConstant.SMS_IDENTIFY_ID, null));
        assertTrue(arrived("sms", phone + "0").contains("\"templateVal\":\"\""));
    }

    /** The line of <stub data>/<name>.log that holds the mark, once the worker thread has sent it. */
    static String arrived(String name, String mark) throws Exception {
        // Tries up to 50 times at 100 ms intervals (about 5 s). It checks that the file exists
        // first because PushSmsTest.arrived throws on a missing file.
        for (int i = 0; i < 50; i++) {
            List<String> lines = Files.exists(InfraTest.STUB_DATA.resolve(name + ".log")) ? PushSmsTest.arrived(name, mark) : List.of();
            if (!lines.isEmpty()) {
                return lines.get(0);
            }
            Thread.sleep(100);
        }
        // If nothing arrives in time, the error names both the mark and the log file.
        throw new AssertionError("nothing with " + mark + " in " + name + ".log");
    }
}
