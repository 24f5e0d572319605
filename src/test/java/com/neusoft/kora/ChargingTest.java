/*
 * Drives the charging services end to end on the started program, with its database and Redis.
 * Before each test, Rows creates fresh data: a shop, two piles of one type and a user, so both
 * piles start free. State is checked by reading tables directly, and effects that come from Redis
 * key expiry or from pushes happen on other threads, so those checks go through Rows.await or
 * PushSmsTest.arrived. In the assertions a pile is 1 when free and 2 when taken, and a charge
 * order reads 1 booked, 2 charging, 4 stopped, 8 billed, 32 cancelled and 64 after its booking
 * expires.
 */
package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.bean.BillingBean;
import com.neusoft.kora.domain.bean.cache.ChargeInfo;
import com.neusoft.kora.domain.entity.RtOrderChargeEntity;
import com.neusoft.kora.domain.entity.RtVehicleEntity;
import com.neusoft.kora.exception.KoraServerException;
import com.neusoft.kora.pubsub.listener.OverdueChargeListener;
import com.neusoft.kora.pubsub.sample.Subscriber;
import com.neusoft.kora.redis.Redis;
import com.neusoft.kora.service.EleOrderService;
import com.neusoft.kora.service.ElePileChargingService;
import com.neusoft.kora.service.ElePileService;
import com.neusoft.kora.service.ElePrivateChargingService;
import com.neusoft.kora.service.OrderChargeService;
import com.neusoft.kora.service.OrderService;
import com.neusoft.kora.service.PileListService;
import com.neusoft.kora.service.VehicleService;
import com.neusoft.kora.service.exception.DataNotExistException;
import com.neusoft.kora.utils.BillingUtil;
import com.neusoft.kora.utils.ChargeInfoUtil;
import com.neusoft.kora.utils.SessionIdUtil;

import redis.clients.jedis.JedisPool;

/** J19-J21: charge orders, pile charging sessions, piles and vehicles, on the started program's context. */
@SpringBootTest
class ChargingTest {

    @Autowired
    EleOrderService ele;
    @Autowired
    OverdueChargeListener overdueChargeListener;
    @Autowired
    OrderChargeService charges;
    @Autowired
    OrderService orders;
    @Autowired
    ElePrivateChargingService privateCharging;
    @Autowired
    ElePileChargingService pileCharging;
    @Autowired
    ElePileService piles;
    @Autowired
    PileListService pileList;
    @Autowired
    VehicleService vehicles;
    @Autowired
    RtUserDao users;
    @Autowired
    BillingUtil billingUtil;
    @Autowired
    ChargeInfoUtil chargeInfoUtil;
    @Autowired
    @Qualifier("koraCacheKeyType")
    Redis redis;
    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    JedisPool jedisPool;

    Rows rows;
    long shop;
    String p1;
    String p2;
    String phone;

    @BeforeEach
    void data() {
        rows = new Rows(jdbc, jedisPool);
        shop = rows.shop("0");
        long type = rows.pileType();
        p1 = rows.pile(shop, type);
        p2 = rows.pile(shop, type);
        phone = rows.user(200);
    }

    /**
     * Read straight from the table, so the test sees what was stored rather than what a service
     * holds.
     */
    Object status(RtOrderChargeEntity order) {
        return rows.one("SELECT order_status FROM rt_order_charge WHERE id = ?", order.getId());
    }

    Object pileStatus(String sedevId) {
        return rows.one("SELECT status FROM ele_pile WHERE sedev_id = ?", sedevId);
    }

    @Test
    void chargeOrdersAreBookedCancelledTimedOutStoppedAndListed() throws Exception {
        RtOrderChargeEntity first = ele.createOrder(p1, phone, "1");
        assertEquals(1, status(first));
        assertEquals(2, pileStatus(p1));
        // Booking stores a task under E01# plus the pile id, and that task is expected to have
        // arrived on the task channel carrying the order id.
        String task = redis.get("E01#" + p1);
        assertTrue(PushSmsTest.arrived("task", task).get(0).contains("\"orderId\":" + first.getId()));
        assertEquals(first.getId(), charges.getChargeOrderDetailByPhoneNo(phone).getId());
        // An unknown pile id throws rather than creating an order.
        assertThrows(DataNotExistException.class, () -> ele.createOrder("none", phone, "1"));

        // another user's order is not found: it is neither cancelled nor stopped
        String other = rows.user(200);
        // For another user's phone both calls throw, and the next two checks show the order and
        // the pile unchanged.
        assertThrows(DataNotExistException.class, () -> ele.cancelOrder(first.getId().toString(), other, "0"));
        assertThrows(DataNotExistException.class, () -> ele.stopOrder(first.getId().toString(), other));
        assertEquals(1, status(first));
        assertEquals(2, pileStatus(p1));
        // Cancelling as the owner sets 32, frees the pile and deletes the E01 key.
        ele.cancelOrder(first.getId().toString(), phone, "0");
        assertEquals(32, status(first));
        assertEquals(1, pileStatus(p1));
        assertNull(redis.get("E01#" + p1));

        RtOrderChargeEntity second = ele.createOrder(p2, phone, "1");
        // Expiring the booking key lets the expiry handling close the order on another thread,
        // hence the wait for 64.
        rows.expire("E01#" + p2);
        assertEquals(64, Rows.await(64, () -> status(second)));
        assertEquals(1, pileStatus(p2));

        RtOrderChargeEntity third = ele.createOrder(p1, phone, "1");
        // Meter readings are written directly, as a pile would have reported them, before the
        // stop.
        jdbc.update("UPDATE rt_order_charge SET meter_start = 1000, meter_end = 1500 WHERE id = ?", third.getId());
        ele.stopOrder(third.getId().toString(), phone);
        assertEquals(4, status(third));
        // The stopCharge push for this phone arrives on another thread, exactly once.
        assertEquals(1L, Rows.await(1L, () -> (long) PushSmsTest.arrived("stopCharge", phone).size()));
        // Only the stopped order counts as uncompleted; the cancelled and expired ones don't.
        assertEquals(1, orders.getUncompletedChargeOrderCount(phone));
        // The history holds the closed orders, newest first, without the stopped one; with a size
        // of 1, the argument 1 lands on the second entry.
        assertEquals(List.of(second.getId(), first.getId()), charges.getChargeOrderHistoryList(phone, 0, 10).stream()
                .map(RtOrderChargeEntity::getId).toList());
        assertEquals(first.getId(), charges.getChargeOrderHistoryList(phone, 1, 1).get(0).getId());
        assertEquals(p1, charges.getChargeOrderDetail(first.getId().toString()).getElePileEntity().getSedevId());
        // An unknown id gives null, not an exception.
        assertNull(charges.getChargeOrderDetail("1"));
    }

    @Test
    void pileSessionsAreAuthorizedReportedEndedStoppedAndReset() throws Exception {
        // a charge order of the app at p1: the pile's reports begin it, its P03 expiry bills it
        RtOrderChargeEntity order = ele.createOrder(p1, phone, "2");
        // evdevId carries the rows' tag, so it differs from run to run.
        String evdevId = "EV" + rows.tag;
        String session = privateCharging.authorize(p1, evdevId, phone);
        // authorize returns the session id in full, while getSessionId holds only its code as
        // SessionIdUtil extracts it.
        assertEquals(SessionIdUtil.getSessionIdCode(session), privateCharging.getSessionId());
        privateCharging.receiveInfo(p1, evdevId, "1", "40", "1000", session, "7");
        // The first report starts charging the booked order and removes its booking key.
        assertEquals(2, status(order));
        assertNull(redis.get("E01#" + p1));
        privateCharging.receiveInfo(p1, evdevId, "1", "45", "990", session, "7");
        // A report whose meter, 990, is below the stored 1000 is not stored.
        assertEquals("1000", chargeInfoUtil.getChargeInfo(p1).getMeterNow());
        privateCharging.receiveInfo(p1, evdevId, "1", "60", "1500", session, "7");
        // Ending the charge is expected to send a /cloud/end request for the pile.
        assertTrue(privateCharging.chargeEnd(p1));
        assertTrue(PushSmsTest.arrived("cloud", p1).get(0).startsWith("/cloud/end"));
        // another event on the key than its expiry bills nothing
        overdueChargeListener.onPMessage(Subscriber.ChannelSign, "__keyevent@0__:set", "P03#" + p1);
        assertEquals(2, status(order));
        // Expiring the P03 key bills the order: 1000 to 1500 is 5.00 kWh, and a payment of 10 fits
        // the 2.00 per kWh seen in chargeBillingRules.
        rows.expire("P03#" + p1);
        assertEquals(8, Rows.await(8, () -> status(order)));
        assertEquals(0, new BigDecimal("10").compareTo((BigDecimal) rows.one(
                "SELECT actual_payment FROM rt_order_charge WHERE id = ?", order.getId())));
        // Exactly one SMS with that template code reaches this phone once billing is done.
        assertEquals(1L, Rows.await(1L, () -> PushSmsTest.arrived("sms", phone).stream()
                .filter(line -> line.contains("SMS_6480021")).count()));
        assertEquals(1, pileStatus(p1));
        // The ended session is still what getLastByUser returns.
        assertEquals(session, privateCharging.getLastByUser(phone).getSessionId());

        // a booking at p2 started from the app, then the pile resets before any report
        ele.createOrder(p2, phone, "1");
        // Starting from the app sends /cloud/start for p2 before the pile has reported anything.
        assertTrue(privateCharging.chargeStarted(p2, phone));
        assertTrue(PushSmsTest.arrived("cloud", p2).get(0).startsWith("/cloud/start"));
        ChargeInfo reading = new ChargeInfo();
        reading.setMeterNow("1200");
        // A reset frees the pile, drops its cached ChargeInfo and marks the private charging row
        // deleted with del_flag "1".
        assertTrue(privateCharging.reset(p2, reading));
        assertEquals(1, pileStatus(p2));
        assertNull(chargeInfoUtil.getChargeInfo(p2));
        assertEquals("1", rows.one("SELECT del_flag FROM ele_private_charging WHERE ele_pile_id ="
                + " (SELECT id FROM ele_pile WHERE sedev_id = ?)", p2));

        // a rental car at p2
        RtVehicleEntity car = vehicles.getVehicle(String.valueOf(rows.vehicle(shop, rows.rentalTemplate())));
        // Registering evdevId as this phone's private vehicle makes checkSedevIdAndEvdevId answer
        // with the phone; the rental car's id answers "", and an unknown id throws.
        rows.insert("INSERT INTO privehicle_infos (evdev_id, user) VALUES (?, ?)", evdevId, phone);
        assertEquals("", pileCharging.checkSedevIdAndEvdevId(p2, car.getEvdevId()));
        assertEquals(phone, pileCharging.checkSedevIdAndEvdevId(p2, evdevId));
        assertThrows(DataNotExistException.class, () -> pileCharging.checkSedevIdAndEvdevId(p2, "none"));
        String rentalSession = pileCharging.authorize(p2, car.getEvdevId());
        assertEquals(2, pileStatus(p2));
        pileCharging.receiveInfo(p2, car.getEvdevId(), "1", "50", "2000", rentalSession, "7");
        // The stop stores the 2300 passed in as meter_end, not the 2000 last reported, and frees
        // the pile.
        assertTrue(pileCharging.chargeStopped(p2, car.getEvdevId(), "2300", rentalSession));
        assertEquals(0, new BigDecimal("2300").compareTo((BigDecimal) rows.one(
                "SELECT meter_end FROM ele_pile_charging WHERE session_id = ?", rentalSession)));
        assertEquals(1, pileStatus(p2));
        String open = pileCharging.authorize(p2, car.getEvdevId());
        // This session is left open; freeing the pile by the car's id does not delete it, and the
        // reset afterwards marks its row deleted.
        pileCharging.updateElePileStatusToAvailable(car.getEvdevId());
        assertEquals(1, pileStatus(p2));
        assertTrue(pileCharging.reset(p2, reading));
        assertEquals("1", rows.one("SELECT del_flag FROM ele_pile_charging WHERE session_id = ?", open));
        assertEquals(1, pileStatus(p2));
    }

    @Test
    void faultsAreReportedAndPilesAndVehiclesListedAndBooked() throws Exception {
        // Fault type 2 is written onto the pile row.
        piles.reportProblem(p1, 2);
        assertEquals(2, rows.one("SELECT fault_type FROM ele_pile WHERE sedev_id = ?", p1));
        assertEquals(p2, pileList.findUsableCountInBranch(String.valueOf(shop), 2, 1).get(0).getSedevId());
        ele.createOrder(p1, phone, "1");
        // Once p1 is booked, only p2 is listed as usable.
        assertEquals(List.of(p2), pileList.findUsableCountInBranch(String.valueOf(shop), 1, 10).stream()
                .map(pile -> pile.getSedevId()).toList());

        long template = rows.rentalTemplate();
        RtVehicleEntity first = vehicles.getVehicle(String.valueOf(rows.vehicle(shop, template)));
        RtVehicleEntity second = vehicles.getVehicle(String.valueOf(rows.vehicle(shop, template)));
        // Gives the first car realtime data; its soc of 60 is read back below.
        rows.feed(first.getVin(), 60, "100");
        vehicles.updateStatusToBooked(second);
        // Booking a car that is already booked throws KoraServerException.
        assertThrows(KoraServerException.class, () -> vehicles.updateStatusToBooked(second));
        List<RtVehicleEntity> berthed = vehicles.getVehicleList(String.valueOf(shop), 1, 10);
        // The booked car is left out of the list.
        assertEquals(List.of(first.getVehicleId()), berthed.stream().map(RtVehicleEntity::getVehicleId).toList());
        assertEquals(120, berthed.get(0).getRtVehicleRealtimeEntity().getVehicleMileage());
        assertEquals(60, vehicles.getChargeInfo(first).getInt("soc"));
        vehicles.updateStatusToDriving(second);
        // Driving stores vehicle_status 4, and berthing afterwards puts the car back in the list.
        assertEquals(4, rows.one("SELECT vehicle_status FROM rt_vehicle_realtime WHERE vehicle_id = ?",
                second.getVehicleId()));
        vehicles.updateStatusToBerth(second);
        assertEquals(2, vehicles.getVehicleList(String.valueOf(shop), 1, 10).size());

        vehicles.reportProblem(first.getEvdevId(), 3);
        assertEquals(3, vehicles.getVehicleByEvdevId(first.getEvdevId()).getFaultType());
        // For the user made with 200 the deposit falls short with 300 remaining, while the user
        // made with 500 has enough.
        assertTrue(vehicles.hasNotEnoughDeposit(first, users.getByUsername(phone)));
        assertEquals(0, new BigDecimal("300").compareTo(vehicles.remainingDeposit(first, users.getByUsername(phone))));
        assertFalse(vehicles.hasNotEnoughDeposit(first, users.getByUsername(rows.user(500))));
    }

    /** A charge order of this status at p1 from meter 1000, billed to this end reading. */
    BillingBean bill(int status, String storedEnd, String meterEnd) {
        // nanoTime keeps each billed order id distinct within a test.
        String id = String.valueOf(System.nanoTime());
        jdbc.update("INSERT INTO rt_order_charge (id, ele_pile_id, order_status, meter_start, meter_end)"
                + " VALUES (?, (SELECT id FROM ele_pile WHERE sedev_id = ?), ?, 1000, ?)", id, p1, status, storedEnd);
        // A missing end reading is passed as null, so countCostCharge has to use the stored or the
        // live one.
        return billingUtil.countCostCharge(id, meterEnd == null ? null : new BigDecimal(meterEnd));
    }

    @Test
    void chargeBillingRules() {
        // 2234 minus 1000 is 1234 meter units, which is 12.34 kWh. The figures fit 1.20 and 0.80
        // per kWh, each cut to cents: 14.808 gives 14.80 and 9.872 gives 9.87, and the cost is
        // their sum, 24.67.
        BillingBean billed = bill(2, null, "2234");
        assertEquals("12.34", billed.getTotalPower());
        assertEquals("14.80", billed.getTotalPrice());
        assertEquals("9.87", billed.getTotalTip());
        assertEquals("24.67", billed.getRentalCost());
        // under a kWh counts as one, unless the order still waits
        assertEquals("2.00", bill(2, "1050", null).getRentalCost());
        // An order in status 1 with no readings costs nothing.
        assertEquals("0.00", bill(1, null, null).getRentalCost());
        // no end reading given or stored: the pile's live reading
        ChargeInfo live = new ChargeInfo();
        live.setMeterNow("1300");
        chargeInfoUtil.saveChargeInfo(p1, live);
        // The live 1300 minus 1000 is 3 kWh, which is 6.00.
        assertEquals("6.00", bill(2, null, null).getRentalCost());
    }
}
