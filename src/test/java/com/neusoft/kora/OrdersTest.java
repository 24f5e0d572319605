/*
 * Runs the rental order life on the live services. It covers booking a vehicle, and cancelling it
 * either by hand or when its R01 key expires in Redis. It also covers unlock, lock and horn
 * commands whose receipts arrive through AckListener, returning and settling, paying and listing,
 * and the tariff arithmetic of BillingUtil. Before each test, Rows supplies a fresh shop, billing
 * template and user; each test adds the vehicles, piles and telemetry feeds it needs. Results are
 * checked through the services, through direct reads of rt_order, rt_vehicle_realtime, ele_pile
 * and Redis, and through stub log lines read back with PushSmsTest.arrived.
 */
package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import com.kora.push.message.AckListener;
import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.bean.BillingBean;
import com.neusoft.kora.domain.bean.MyOrderDetailBean;
import com.neusoft.kora.domain.bean.OrderDetailBean;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.pubsub.listener.OverdueOrderListener;
import com.neusoft.kora.pubsub.sample.Subscriber;
import com.neusoft.kora.redis.Redis;
import com.neusoft.kora.service.ElePileChargingService;
import com.neusoft.kora.service.OrderRentalService;
import com.neusoft.kora.service.OrderService;
import com.neusoft.kora.service.VehicleControlService;
import com.neusoft.kora.service.VehicleService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.utils.BillingUtil;
import com.neusoft.kora.exception.KoraServerException;

import redis.clients.jedis.JedisPool;

/** J13-J18: rental orders and their billing, called on the started program's context. */
@SpringBootTest
class OrdersTest {

    @Autowired
    OrderRentalService rental;
    @Autowired
    OrderService orders;
    @Autowired
    VehicleService vehicles;
    @Autowired
    VehicleControlService vehicleControl;
    @Autowired
    ElePileChargingService pileCharging;
    @Autowired
    AckListener ackListener;
    @Autowired
    OverdueOrderListener overdueOrderListener;
    @Autowired
    BillingUtil billingUtil;
    @Autowired
    RtUserDao users;
    /**
     * The Redis view of the koraCacheKeyType bean, used to read and plant raw keys.
     */
    @Autowired
    @Qualifier("koraCacheKeyType")
    Redis redis;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    JedisPool jedisPool;

    Rows rows;
    long shop;
    long template;
    String phone;

    @BeforeEach
    void data() {
        // data() rebuilds these before every test; the user's phone is used for booking and inside
        // the Redis key names.
        rows = new Rows(jdbc, jedisPool);
        shop = rows.shop("1");
        template = rows.rentalTemplate();
        phone = rows.user(500);
    }

    RtOrderEntity book(long vehicle) throws Exception {
        // Loads the vehicle and the user fresh, then books through the service with "app" as the
        // third argument.
        return rental.createOrder(vehicles.getVehicle(String.valueOf(vehicle)), users.getByUsername(phone), "app");
    }

    Object status(RtOrderEntity order) {
        // Reads straight from the tables, bypassing the services.
        return rows.one("SELECT order_status FROM rt_order WHERE order_id = ?", order.getOrderId());
    }

    String vin(long vehicle) {
        return (String) rows.one("SELECT vin FROM rt_vehicle WHERE vehicle_id = ?", vehicle);
    }

    Object vehicleStatus(long vehicle) {
        return rows.one("SELECT vehicle_status FROM rt_vehicle_realtime WHERE vehicle_id = ?", vehicle);
    }

    @Test
    void bookingIsMadeAndCancelledByTheUserAndOnItsR01Expiry() throws Exception {
        // v1 is used for the hand cancel and v2 for the expiry.
        long v1 = rows.vehicle(shop, template);
        long v2 = rows.vehicle(shop, template);
        RtOrderEntity booked = book(v1);
        assertEquals(1, status(booked));
        assertEquals(2, vehicleStatus(v1));
        // The booking writes key R01#orderId^phone. Its value is looked up in the stub's task log,
        // whose first matching line must carry this order id.
        String task = redis.get("R01#" + booked.getOrderId() + "^" + phone);
        assertTrue(PushSmsTest.arrived("task", task).get(0).contains("\"orderId\":" + booked.getOrderId()));
        // The same vehicle cannot be booked again while the first booking stands.
        assertThrows(KoraServerException.class, () -> book(v1));

        // Cancelling with the CANCEL code moves the order to 16 and the vehicle to 8; the
        // nonexistent order id "1" fails instead.
        assertTrue(rental.cancelOrder(phone, booked.getOrderId().toString(), RtOrderEntity.RentalOrderStatus.CANCEL.getCode()));
        assertEquals(16, status(booked));
        assertEquals(8, vehicleStatus(v1));
        assertThrows(DataNotExistException.class, () -> rental.cancelOrder(phone, "1", 16));

        RtOrderEntity late = book(v2);
        // another event on the key than its expiry leaves the booking
        overdueOrderListener.onPMessage(Subscriber.ChannelSign, "__keyevent@0__:set", "R01#" + late.getOrderId() + "^" + phone);
        assertEquals(1, status(late));
        // The real expiry reaches the listener through Redis asynchronously, so the test waits for
        // status 32.
        rows.expire("R01#" + late.getOrderId() + "^" + phone);
        assertEquals(32, Rows.await(32, () -> status(late)));
        assertEquals(8, vehicleStatus(v2));
        // The hand cancel and the expiry add up to a cancel_count of 2, which is not above three.
        assertEquals(2, rows.one("SELECT cancel_count FROM rt_user WHERE user_name = ?", phone));
        assertFalse(rental.checkCancelOrderNumberGreaterThanThree(phone));
        // Exactly one pms message for this phone carries the late-pickup text.
        assertEquals(1L, Rows.await(1L, () -> PushSmsTest.arrived("pms", "您没有按时取车").stream()
                .filter(line -> line.contains(phone)).count()));
    }

    @Test
    void currentOrderShowsItsBillingAndVehicleDataAndTheDetailReadsTheOrder() throws Exception {
        long vehicle = rows.vehicle(shop, template);
        RtOrderEntity order = book(vehicle);
        // Feeds power 60 and mileage 1000.5; the booked order then shows power "60", a vehicle
        // mileage of "120" and no time cost yet.
        rows.feed(vin(vehicle), 60, "1000.5");
        MyOrderDetailBean booked = rental.getMyOrderDetail(phone);
        assertEquals(order.getOrderId().toString(), booked.getOrderId());
        assertEquals("60", booked.getPower());
        assertEquals("120", booked.getVehicleMileage());
        assertEquals("0.00", booked.getBillingInfo().getString("costTimeMoney"));

        // Puts the order into status 2, with billing started 30 minutes ago and a start mileage of
        // 990.5, as if the car were being driven. The detail then reads "31" minutes, a time cost
        // of "18.00" and a rental cost of "28.00".
        jdbc.update("UPDATE rt_order SET order_status = 2, billing_start_time = NOW() - INTERVAL 30 MINUTE,"
                + " start_mileage = 990.5 WHERE order_id = ?", order.getOrderId());
        MyOrderDetailBean driving = rental.getMyOrderDetail(phone);
        assertEquals("31", driving.getDuration());
        assertEquals("18.00", driving.getBillingInfo().getString("costTimeMoney"));
        assertEquals("28.00", driving.getRentalCost());
        // A user with no order gets a bean whose order id is null, not a null bean.
        assertNull(rental.getMyOrderDetail(rows.user(0)).getOrderId());

        String id = order.getOrderId().toString();
        // getOrderDetail takes the bill that countCostRental produced; the unknown id "1" gives
        // null.
        OrderDetailBean detail = rental.getOrderDetail(id, billingUtil.countCostRental(id));
        assertEquals("31", detail.getDuration());
        assertEquals("0.50", detail.getPricePerMinute());
        assertEquals(vehicles.getVehicle(String.valueOf(vehicle)).getVno(), detail.getVno());
        assertNull(rental.getOrderDetail("1", null));
    }

    String pileStatus(String sedevId) {
        return String.valueOf(rows.one("SELECT status FROM ele_pile WHERE sedev_id = ?", sedevId));
    }

    void ack(String result, String vin, String eventId) {
        ackListener.onAck("{\"result\":\"" + result + "\",\"vin\":\"" + vin + "\",\"eventId\":\"" + eventId + "\"}");
    }

    @Test
    void commandReceiptUnlocksTheBookedCarAndFreesItsPile() throws Exception {
        long vehicle = rows.vehicle(shop, template);
        RtOrderEntity order = book(vehicle);
        String r01 = "R01#" + order.getOrderId() + "^" + phone;
        String pile = rows.pile(shop, rows.pileType());
        // Authorizing the pile for the vehicle's evdev id sets the pile's status to "2".
        pileCharging.authorize(pile, vehicles.getVehicle(String.valueOf(vehicle)).getEvdevId());
        assertEquals("2", pileStatus(pile));
        rows.feed(vin(vehicle), 80, "500.0");
        String event = "E" + rows.tag;
        // Plants what a sent command leaves in Redis: the event id holds the command number (8
        // here), and orderId+eventId holds the order.
        redis.set(event, "8");
        redis.set("orderId" + event, order.getOrderId().toString());
        // a failed unlock is only recorded: the booking stays
        ack("1", vin(vehicle), event);
        // A result "1" receipt stores "212" under the vin and leaves the order at 1.
        assertEquals("212", redis.get(vin(vehicle)));
        assertEquals(1, status(order));
        // A result "0" receipt completes the unlock. The order goes to 2 and the vehicle to 4, the
        // start mileage is taken from the 500.0 feed, the R01 key is removed, the vin holds "211"
        // and the pile is back at "1".
        ack("0", vin(vehicle), event);
        assertEquals(2, status(order));
        assertEquals(4, vehicleStatus(vehicle));
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) rows.one(
                "SELECT start_mileage FROM rt_order WHERE order_id = ?", order.getOrderId())));
        assertNull(redis.get(r01));
        assertEquals("211", redis.get(vin(vehicle)));
        assertEquals("1", pileStatus(pile));

        // a failed lock receipt is only recorded; an unknown event changes nothing and is reported
        redis.set(event, "9");
        // A failed lock receipt stores "215". An event id with no key throws a RuntimeException
        // and leaves the vin value and the order status unchanged.
        ack("1", vin(vehicle), event);
        assertThrows(RuntimeException.class, () -> ack("0", vin(vehicle), "none"));
        assertEquals("215", redis.get(vin(vehicle)));
        assertEquals(2, status(order));
    }

    /** The line the vehicle-control stand-in kept for this vin's command; gives the event id it answered. */
    String sentCommand(String vin, int command) throws Exception {
        // Takes the first line for the vin in the stub's vehicleControl log; the text before the
        // first space is the event id. If the line has no space, indexOf returns -1 and substring
        // throws.
        String line = PushSmsTest.arrived("vehicleControl", vin).get(0);
        assertTrue(line.contains("\"command\":\"" + command + "\""));
        return line.substring(0, line.indexOf(' '));
    }

    @Test
    void lockAndHornAreSentForTheOrdersCarAndTheirReceiptsKeptUnderTheVin() throws Exception {
        long v1 = rows.vehicle(shop, template);
        long v2 = rows.vehicle(shop, template);
        RtOrderEntity first = book(v1);
        RtOrderEntity second = book(v2);
        // Each command goes to the car of the order passed in. The log line under each vin carries
        // the command number: 9 for lock and 10 for horn.
        vehicleControl.doLocking(rental.getOrder(first.getOrderId().toString()));
        vehicleControl.doKlaxon(rental.getOrder(second.getOrderId().toString()));
        String lock = sentCommand(vin(v1), 9);
        String horn = sentCommand(vin(v2), 10);
        // The horn command stored its order id under orderId+eventId, the same key the previous
        // test plants by hand.
        assertEquals(second.getOrderId().toString(), redis.get("orderId" + horn));

        // Successful receipts store "214" for the lock and "217" for the horn. A later failed lock
        // receipt replaces "214" with "215", and the order stays at 1 throughout.
        ack("0", vin(v1), lock);
        ack("0", vin(v2), horn);
        assertEquals("214", redis.get(vin(v1)));
        assertEquals("217", redis.get(vin(v2)));
        ack("1", vin(v1), lock);
        assertEquals("215", redis.get(vin(v1)));
        assertEquals(1, status(first));
    }

    @Test
    void orderTimesAreFormattedRightFromManyThreads() throws Exception {
        // Unwraps the proxy so that ReflectionTestUtils can call the private toLocalString
        // directly.
        Object service = AopTestUtils.getTargetObject(rental);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> right = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            // Each thread starts 400 days after the previous one (thread 3 at 1200 days), so the
            // four threads cover separate ranges; 400L keeps the product in long arithmetic.
            long base = t * 400L * 86_400_000L;
            right.add(pool.submit(() -> {
                // Each thread has its own SimpleDateFormat, since that class is not safe to share;
                // the service's output is compared against it.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (int i = 0; i < 5000; i++) {
                    // A step of 3,661,000 ms is 1 h 1 min 1 s, so hour, minute and second all
                    // change between samples; 5000 steps cover about 212 days.
                    Date time = new Date(base + i * 3_661_000L);
                    if (!format.format(time).equals(ReflectionTestUtils.invokeMethod(service, "toLocalString", time))) {
                        return false;
                    }
                }
                return true;
            }));
        }
        // get() returns false on the first mismatch and rethrows if a task failed.
        for (Future<Boolean> one : right) {
            assertTrue(one.get());
        }
        pool.shutdown();
    }

    @Test
    void carsAreReturnedSettledPaidAndListed() throws Exception {
        // A second shop, "0", with one pile at status 1, used to try a return away from the start
        // shop.
        long other = rows.shop("0");
        String otherPile = "SE" + rows.tag;
        rows.insert("INSERT INTO ele_pile (sedev_id, status, rental_shop_id) VALUES (?, 1, ?)", otherPile, other);
        long v1 = rows.vehicle(shop, template);
        long v2 = rows.vehicle(shop, template);
        RtOrderEntity first = book(v1);
        RtOrderEntity second = book(v2);
        for (long vehicle : new long[] {v1, v2}) {
            rows.feed(vin(vehicle), 80, "500.0");
        }
        vehicleControl.doUnlocking(rental.getOrder(first.getOrderId().toString()));
        vehicleControl.doUnlocking(rental.getOrder(second.getOrderId().toString()));
        // Both unlocked orders count as uncompleted rentals.
        assertEquals(2, orders.getUncompletedRentalOrderCount(phone));
        // Billing started 2730 s (45.5 min) ago, and the new feed puts the car 12 km past its
        // 500.0 start.
        jdbc.update("UPDATE rt_order SET billing_start_time = NOW() - INTERVAL 2730 SECOND WHERE order_id = ?",
                first.getOrderId());
        rows.feed(vin(v1), 70, "512.0");

        String id = first.getOrderId().toString();
        // An empty pile id returns the car normally: order 4, vehicle 8. Settlement then gives a
        // duration of "46", from 45.5 minutes, and a cost of "37.50".
        assertTrue(rental.normalReturnVehicle(rental.getOrder(id), vehicles.getVehicle(String.valueOf(v1)), ""));
        assertEquals(4, status(first));
        assertEquals(8, vehicleStatus(v1));
        assertEquals(v1, vehicles.getVehicleByOrderId(id).getVehicleId().longValue());
        Map<String, Object> settled = rental.settlement(id, billingUtil.countCostRental(id));
        assertEquals("37.50", settled.get("rentalCost"));
        assertEquals("46", settled.get("duration"));

        // taken inside the start shop's return window: another shop refuses it
        assertFalse(rental.normalReturnVehicle(rental.getOrder(second.getOrderId().toString()),
                vehicles.getVehicle(String.valueOf(v2)), otherPile));
        // The refused return leaves the order at 2, and abnormalReturnVehicle then closes it at 4.
        assertEquals(2, status(second));
        rental.abnormalReturnVehicle(rental.getOrder(second.getOrderId().toString()));
        assertEquals(4, status(second));
        assertEquals(1, orders.getUncompletedOrderType(phone));

        // Payment callbacks with 8 succeed for both returned orders and fail for the unknown order
        // "1".
        assertTrue(rental.alipayCallbackUpdate(id, 8, new BigDecimal("37.50")));
        assertTrue(rental.alipayCallbackUpdate(second.getOrderId().toString(), 8, BigDecimal.TEN));
        assertFalse(rental.alipayCallbackUpdate("1", 8, BigDecimal.TEN));
        // History comes newest first; with arguments (1, 1), only the second entry, the first
        // order, comes back.
        List<RtOrderEntity> history = rental.getHistoryOrderList(phone, 0, 10);
        assertEquals(List.of(second.getOrderId(), first.getOrderId()), history.stream().map(RtOrderEntity::getOrderId).toList());
        assertEquals(first.getOrderId(), rental.getHistoryOrderList(phone, 1, 1).get(0).getOrderId());
        assertEquals(0, orders.getUncompletedOrderCount(phone));
        assertTrue(orders.checkCompletedRentalOrderInDaysHaveOrNot(phone, 30));
        // "0" is not a user, so the count fails.
        assertThrows(DataNotExistException.class, () -> orders.getUncompletedRentalOrderCount("0"));
    }

    /** An order of this status billed from start to end (seconds ago; null: none) and these readings. */
    BillingBean bill(long template, int status, Integer start, Integer end, String startMileage, String endMileage,
            String actualPayment) {
        // Inserts the order row directly, so each case sets its own status, times and readings.
        // NOW() - INTERVAL NULL SECOND yields NULL, so a null start or end leaves that time unset.
        long vehicle = rows.vehicle(shop, template);
        String id = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO rt_order (order_id, vehicle_id, billing_template_id, order_status, billing_start_time,"
                + " billing_end_time, start_mileage, end_mileage, actual_payment) VALUES (?, ?, ?, ?,"
                + " NOW() - INTERVAL ? SECOND, NOW() - INTERVAL ? SECOND, ?, ?, ?)", id, vehicle, template, status,
                start, end, startMileage, endMileage, actualPayment);
        // The feed gives mileage 530 and power 50; the bill reads this mileage while the order is
        // still being driven.
        rows.feed(vin(vehicle), 50, "530");
        return billingUtil.countCostRental(id);
    }

    @Test
    void rentalBillingRules() {
        // 10.00 for 15 minutes, then 10.00 each 15 (0.66 a minute); 3.00 for 5 km, then 0.50 a km
        long tariff = rows.template(new Object[] {4, 15, "10.00", 15, "10.00"}, new Object[] {1, 5, "3.00", 1, "0.50"});
        // 2730 s is 45.5 min, billed as 46: 10.00 for the first 15 minutes, then 31 × 0.66 =
        // 20.46, giving 30.46. The 12 km cost 3.00 + 7 × 0.50 = 6.50. Together that is 36.96,
        // which is paid as 36.90.
        BillingBean returned = bill(tariff, 4, 2730, 0, "500", "512", null);
        assertEquals("46", returned.getTime());
        assertEquals("30.46", returned.getCostTime());
        assertEquals("6.50", returned.getCostMileage());
        assertEquals("36.96", returned.getRentalCost());
        assertEquals("36.90", returned.getActualPayment());
        // An actual_payment already set to 30 is used as the payment instead.
        assertEquals("30.00", bill(tariff, 4, 2730, 0, "500", "512", "30").getActualPayment());
        // still driving: the feed's mileage; booked: no time started and no mileage
        assertEquals("15.50", bill(tariff, 2, 0, null, "500", null, null).getCostMileage());
        // With no times and no readings, the mileage is "0" and the cost is the two start prices,
        // 10.00 + 3.00.
        BillingBean booked = bill(tariff, 1, null, null, null, null, null);
        assertEquals("0", booked.getMileage());
        assertEquals("13.00", booked.getRentalCost());
        // no start prices: under a minute counts as one
        long perMinute = rows.template(new Object[] {4, 0, "0", 1, "0.30"});
        // Start and end both 10 s ago give zero time, which is billed as one minute at 0.30.
        assertEquals("0.30", bill(perMinute, 4, 10, 10, "500", "500", null).getRentalCost());
    }
}
