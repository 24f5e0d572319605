package com.neusoft.kora;

import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.concurrent.Callable;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/** Test data of the order and pile jobs, written straight into MariaDB, and the vehicle feed into Redis. */
class Rows {

    final JdbcTemplate jdbc;
    final JedisPool jedisPool;
    /** Unique to this run: phone numbers, vins, device and pile ids end with it. */
    final String tag = String.valueOf(System.nanoTime() % 1000000000L);
    int count;

    Rows(JdbcTemplate jdbc, JedisPool jedisPool) {
        this.jdbc = jdbc;
        this.jedisPool = jedisPool;
    }

    long insert(String sql, Object... args) {
        GeneratedKeyHolder key = new GeneratedKeyHolder();
        jdbc.update(connection -> {
            PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                statement.setObject(i + 1, args[i]);
            }
            return statement;
        }, key);
        return key.getKey().longValue();
    }

    /** A billing template; each detail is {unit type, first unit, its price, each added unit, its price}. */
    long template(Object[]... details) {
        long id = insert("INSERT INTO rt_billing_template (template_name, billing_type) VALUES ('t', 1)");
        for (Object[] d : details) {
            insert("INSERT INTO rt_billing_template_detail (billing_template_id, default_unit_type, first_unit,"
                    + " first_unit_billing, each_add_unit, each_add_unit_billing) VALUES (?, ?, ?, ?, ?, ?)",
                    id, d[0], d[1], d[2], d[3], d[4]);
        }
        return id;
    }

    /** The rental tariff: 15 minutes for 10.00 then 0.50 a minute, and 1.00 a km. */
    long rentalTemplate() {
        return template(new Object[] {4, 15, "10.00", 1, "0.50"}, new Object[] {1, 0, "0", 1, "1.00"});
    }

    /** A shop; with returnFlag "1" a car taken there from an hour ago to an hour ahead must come back. */
    long shop(String returnFlag) {
        return insert("INSERT INTO rt_rental_shop (name, longitude, latitude, return_flag, return_stime, return_etime)"
                + " VALUES (?, '123.4', '41.8', ?, NOW() - INTERVAL 1 HOUR, NOW() + INTERVAL 1 HOUR)",
                "shop" + tag, returnFlag);
    }

    /** A pile type billed 1.20 a kWh and 0.80 service a kWh. */
    long pileType() {
        return insert("INSERT INTO ele_pile_type (billing_template_id) VALUES (?)",
                template(new Object[] {2, 0, "0", 1, "1.20"}, new Object[] {8, 0, "0", 1, "0.80"}));
    }

    /** An available pile of this type at the shop; gives its product id (sedevId). */
    String pile(long shop, long type) {
        String sedevId = "SE" + tag + "-" + count++;
        insert("INSERT INTO ele_pile (sedev_id, status, rental_shop_id, ele_pile_type_id, fault_type)"
                + " VALUES (?, 1, ?, ?, 1)", sedevId, shop, type);
        return sedevId;
    }

    /** A user with this deposit and a phone device; gives the phone number. */
    String user(int deposit) {
        String phone = "1" + String.format("%010d", Long.parseLong(tag) * 10 + count++ % 10);
        long id = insert("INSERT INTO rt_user (user_name, deposit) VALUES (?, ?)", phone, deposit);
        insert("INSERT INTO rt_device (user_id, cid, device_no, device_type) VALUES (?, 'cid', ?, 'android')", id,
                "dev" + phone);
        return phone;
    }

    /** A berthed vehicle at the shop (model: 200 km range, deposit 500); gives its id. */
    long vehicle(long shop, long template) {
        long mode = insert("INSERT INTO rt_vehicle_mode (vehicle_model, vehicle_model_name, max_mileage, picture_url,"
                + " deposit, billing_template_id) VALUES ('1', 'sedan', 200, 'http://127.0.0.1/car.png', 500, ?)", template);
        String n = tag + "-" + count++;
        long id = insert("INSERT INTO rt_vehicle (vin, vno, evdev_id, vehicle_mode_id) VALUES (?, ?, ?, ?)",
                "VIN" + n, "NO" + n, "EV" + n, mode);
        insert("INSERT INTO rt_vehicle_realtime (vehicle_id, rental_id, vehicle_status, vehicle_mileage, power)"
                + " VALUES (?, ?, 8, 150, 75)", id, shop);
        return id;
    }

    /** The vehicle feed's C05 entry: the JSON text the readers parse. */
    void feed(String vin, int soc, String mileage) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.set("C05#" + vin, "{\"soc\":" + soc + ",\"mileage\":\"" + mileage + "\"}");
        }
    }

    /** Lets this key expire now, as if its time were up. */
    void expire(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.pexpire(key, 1);
        }
    }

    Object one(String sql, Object... args) {
        return jdbc.queryForObject(sql, Object.class, args);
    }

    /** Waits up to 10 s for the value (key-expiry listeners and sends work on their own threads). */
    static <T> T await(T expected, Callable<T> value) throws Exception {
        T last = null;
        for (int i = 0; i < 100; i++) {
            try {
                if (expected.equals(last = value.call())) {
                    break;
                }
            } catch (Exception notYet) {
                // e.g. the stand-in's log not written yet
            }
            Thread.sleep(100);
        }
        return last;
    }
}
