package com.neusoft.kora;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.neusoft.kora.dao.user.RtUserDao;
import com.neusoft.kora.domain.entity.RtOrderEntity;
import com.neusoft.kora.redis.Redis;
import com.neusoft.kora.service.OrderRentalService;
import com.neusoft.kora.service.OrderService;
import com.neusoft.kora.service.VehicleService;
import com.neusoft.kora.service.exception.DataNotExistException;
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
    RtUserDao users;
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
        rows = new Rows(jdbc, jedisPool);
        shop = rows.shop("1");
        template = rows.rentalTemplate();
        phone = rows.user(500);
    }

    RtOrderEntity book(long vehicle) throws Exception {
        return rental.createOrder(vehicles.getVehicle(String.valueOf(vehicle)), users.getByUsername(phone), "app");
    }

    Object status(RtOrderEntity order) {
        return rows.one("SELECT order_status FROM rt_order WHERE order_id = ?", order.getOrderId());
    }

    Object vehicleStatus(long vehicle) {
        return rows.one("SELECT vehicle_status FROM rt_vehicle_realtime WHERE vehicle_id = ?", vehicle);
    }

    @Test
    void bookingIsMadeAndCancelledByTheUserAndOnItsR01Expiry() throws Exception {
        long v1 = rows.vehicle(shop, template);
        long v2 = rows.vehicle(shop, template);
        RtOrderEntity booked = book(v1);
        assertEquals(1, status(booked));
        assertEquals(2, vehicleStatus(v1));
        String task = redis.get("R01#" + booked.getOrderId() + "^" + phone);
        assertTrue(PushSmsTest.arrived("task", task).get(0).contains("\"orderId\":" + booked.getOrderId()));
        assertThrows(KoraServerException.class, () -> book(v1));

        assertTrue(rental.cancelOrder(phone, booked.getOrderId().toString(), RtOrderEntity.RentalOrderStatus.CANCEL.getCode()));
        assertEquals(16, status(booked));
        assertEquals(8, vehicleStatus(v1));
        assertThrows(DataNotExistException.class, () -> rental.cancelOrder(phone, "1", 16));

        RtOrderEntity late = book(v2);
        rows.expire("R01#" + late.getOrderId() + "^" + phone);
        assertEquals(32, Rows.await(32, () -> status(late)));
        assertEquals(8, vehicleStatus(v2));
        assertEquals(2, rows.one("SELECT cancel_count FROM rt_user WHERE user_name = ?", phone));
        assertFalse(rental.checkCancelOrderNumberGreaterThanThree(phone));
        assertEquals(1L, Rows.await(1L, () -> PushSmsTest.arrived("pms", "您没有按时取车").stream()
                .filter(line -> line.contains(phone)).count()));
    }
}
