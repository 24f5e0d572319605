-- vehicle gateway (geteway)
CREATE TABLE IF NOT EXISTS kora_realtimedata (
    id BIGINT NOT NULL PRIMARY KEY,
    curtime DATETIME(6),
    vin VARCHAR(17),
    longitude BIGINT NOT NULL,
    latitude BIGINT NOT NULL,
    gspeed INT NOT NULL,
    soc INT NOT NULL
);
CREATE SEQUENCE IF NOT EXISTS hibernate_sequence;

-- admin menus and accounts (biz.menu, dao.account)
CREATE TABLE IF NOT EXISTS sys_menu (
    id INT PRIMARY KEY AUTO_INCREMENT,
    name VARCHAR(50) NOT NULL,
    url VARCHAR(200),
    parent_id INT NOT NULL DEFAULT 0,
    sort INT NOT NULL DEFAULT 0,
    visible TINYINT NOT NULL DEFAULT 1
);
CREATE TABLE IF NOT EXISTS user (
    id VARCHAR(64) PRIMARY KEY,
    login_name VARCHAR(50) NOT NULL UNIQUE,
    password VARCHAR(100)
);
CREATE TABLE IF NOT EXISTS role (
    id VARCHAR(64) PRIMARY KEY,
    name VARCHAR(50) NOT NULL
);
CREATE TABLE IF NOT EXISTS user_role (
    user_id VARCHAR(64) NOT NULL,
    role_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (user_id, role_id),
    FOREIGN KEY (user_id) REFERENCES user (id),
    FOREIGN KEY (role_id) REFERENCES role (id)
);
-- a menu still granted to a role cannot be deleted
CREATE TABLE IF NOT EXISTS menu_role (
    menu_id INT NOT NULL,
    role_id VARCHAR(64) NOT NULL,
    PRIMARY KEY (menu_id, role_id),
    FOREIGN KEY (menu_id) REFERENCES sys_menu (id),
    FOREIGN KEY (role_id) REFERENCES role (id)
);

-- The tables of the current entities (com.neusoft.kora.domain.entity), made at start by spring.sql.init.
-- Columns are the snake_case of the entity fields (mybatis map-underscore-to-camel-case); a nested
-- entity is stored as its id (e.g. rtUserEntity -> user_id). Every table has ctime, utime, del_flag
-- (BaseEntity; del_flag '0' = DEFAULT, '1' = DELETE). Status columns hold the enums' bit codes.

-- ---------------------------------------------------------------- users, accounts and money
CREATE TABLE IF NOT EXISTS rt_user (
  user_id             BIGINT NOT NULL AUTO_INCREMENT,
  user_name           VARCHAR(32) NOT NULL,
  password            VARCHAR(128),
  nick_name           VARCHAR(64),
  gender              INT,
  birthday            VARCHAR(32),
  mail                VARCHAR(128),
  head_portrait_url   VARCHAR(512),
  id_card_number      VARCHAR(32),
  id_card_url         VARCHAR(512),
  driving_license_url VARCHAR(512),
  audit_flag          INT,
  account_balance     DECIMAL(12,2) NOT NULL DEFAULT 0,
  deposit             DECIMAL(12,2) NOT NULL DEFAULT 0,
  refund_status       INT,
  cancel_count        INT NOT NULL DEFAULT 0,
  ctime               DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag            CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (user_id),
  KEY idx_rt_user_name (user_name)
);

CREATE TABLE IF NOT EXISTS rt_device (
  id          BIGINT NOT NULL AUTO_INCREMENT,
  user_id     BIGINT,
  cid         VARCHAR(128),
  device_no   VARCHAR(128),
  device_type VARCHAR(32),
  ctime       DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime       DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag    CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_device_user (user_id)
);

CREATE TABLE IF NOT EXISTS rt_user_disabled (
  id              BIGINT NOT NULL AUTO_INCREMENT,
  user_id         BIGINT,
  disabled_reason VARCHAR(256),
  disabled_date   DATETIME,
  open_date       DATETIME,
  ctime           DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime           DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag        CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_user_disabled_user (user_id)
);

CREATE TABLE IF NOT EXISTS rt_user_agreement (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  content  TEXT,
  isuse    INT,
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS rt_feed_back (
  id               BIGINT NOT NULL,
  user_name        VARCHAR(32),
  app_version      VARCHAR(32),
  os_type          INT,
  type             VARCHAR(32),
  os_version       VARCHAR(32),
  contact_type     VARCHAR(64),
  content          TEXT,
  vno              VARCHAR(32),
  rental_shop_name VARCHAR(128),
  ctime            DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime            DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag         CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS rt_refund (
  id            BIGINT NOT NULL,
  user_name     VARCHAR(32),
  refund_status INT,
  deposit       DECIMAL(12,2),
  batch_no      VARCHAR(32),
  apply_date    DATETIME,
  refund_date   DATETIME,
  ctime         DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime         DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag      CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_refund_batch (batch_no)
);

CREATE TABLE IF NOT EXISTS rt_recharge (
  id              BIGINT NOT NULL AUTO_INCREMENT,
  user_name       VARCHAR(32),
  recharge_amount DECIMAL(12,2),
  recharge_status INT,
  recharge_time   DATETIME,
  refund_flag     INT,
  batch_no        VARCHAR(32),
  trade_no        VARCHAR(64),
  ctime           DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime           DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag        CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_recharge_user (user_name),
  KEY idx_rt_recharge_trade (trade_no)
);

CREATE TABLE IF NOT EXISTS rt_payment_detail (
  id              BIGINT NOT NULL AUTO_INCREMENT,
  order_id        BIGINT,
  user_id         BIGINT,
  order_type      VARCHAR(16),
  payment_type    VARCHAR(16),
  trade_no        VARCHAR(64),
  trade_status    VARCHAR(2),
  buyer_id        VARCHAR(64),
  trade_total_fee DECIMAL(12,2),
  trade_ctime     DATETIME,
  ctime           DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime           DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag        CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

-- ---------------------------------------------------------------- dictionary, messages, help centre
CREATE TABLE IF NOT EXISTS sys_dict (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  type     VARCHAR(64),
  code     INT,
  name     VARCHAR(64),
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS rt_message (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  uid      VARCHAR(32),
  title    VARCHAR(128),
  content  VARCHAR(1024),
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_message_uid (uid)
);

CREATE TABLE IF NOT EXISTS rt_message_template (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  title    VARCHAR(64),
  content  VARCHAR(1024),
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS rt_help_center (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  type     INT,
  title    VARCHAR(128),
  content  TEXT,
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

-- ---------------------------------------------------------------- rental shops, vehicles, billing
CREATE TABLE IF NOT EXISTS rt_rental_shop (
  rental_shop_id BIGINT NOT NULL AUTO_INCREMENT,
  name           VARCHAR(128),
  longitude      VARCHAR(32),
  latitude       VARCHAR(32),
  return_flag    VARCHAR(2),
  return_stime   DATETIME,
  return_etime   DATETIME,
  ctime          DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime          DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag       CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (rental_shop_id)
);

CREATE TABLE IF NOT EXISTS rt_role_shop (
  role_id        VARCHAR(64) NOT NULL,
  rental_shop_id BIGINT NOT NULL,
  ctime          DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime          DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag       CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (role_id, rental_shop_id)
);

CREATE TABLE IF NOT EXISTS rt_discount (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS rt_billing_template (
  billing_template_id BIGINT NOT NULL AUTO_INCREMENT,
  template_name       VARCHAR(128),
  billing_type        INT,
  message             VARCHAR(512),
  region_code         BIGINT,
  ctime               DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag            CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (billing_template_id)
);

CREATE TABLE IF NOT EXISTS rt_billing_template_detail (
  id                    BIGINT NOT NULL AUTO_INCREMENT,
  billing_template_id   BIGINT,
  default_unit          INT,
  default_unit_type     INT,
  first_unit            INT,
  first_unit_billing    DECIMAL(12,2),
  each_add_unit         INT,
  each_add_unit_billing DECIMAL(12,2),
  dict_id               BIGINT,
  start_time            VARCHAR(16),
  end_time              VARCHAR(16),
  ctime                 DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime                 DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag              CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_billing_detail_template (billing_template_id)
);

CREATE TABLE IF NOT EXISTS rt_vehicle_mode (
  id                  INT NOT NULL AUTO_INCREMENT,
  vehicle_model       VARCHAR(8),
  vehicle_model_name  VARCHAR(64),
  vehicle_color       INT,
  seats_number        INT,
  max_mileage         INT,
  picture_url         VARCHAR(512),
  deposit             DECIMAL(12,2),
  billing_template_id BIGINT,
  discount_id         BIGINT,
  dict_id             BIGINT,
  ctime               DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag            CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS rt_vehicle (
  vehicle_id      BIGINT NOT NULL AUTO_INCREMENT,
  vin             VARCHAR(32),
  vno             VARCHAR(32),
  evdev_id        VARCHAR(64),
  dev_id          VARCHAR(64),
  factory_time    DATETIME,
  vehicle_mode_id INT,
  fault_type      INT,
  ctime           DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime           DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag        CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (vehicle_id),
  KEY idx_rt_vehicle_evdev (evdev_id)
);

CREATE TABLE IF NOT EXISTS rt_vehicle_realtime (
  id              BIGINT NOT NULL AUTO_INCREMENT,
  vehicle_id      BIGINT,
  rental_id       BIGINT,
  vehicle_status  INT,
  vehicle_mileage INT,
  power           DECIMAL(6,2),
  where_status    INT,
  ctime           DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime           DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag        CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_vehicle_realtime_vehicle (vehicle_id),
  KEY idx_rt_vehicle_realtime_rental (rental_id)
);

CREATE TABLE IF NOT EXISTS privehicle_infos (
  id       BIGINT NOT NULL AUTO_INCREMENT,
  evdev_id VARCHAR(64),
  user     VARCHAR(32),
  ctime    DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime    DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_privehicle_infos_evdev (evdev_id)
);

-- ---------------------------------------------------------------- rental orders
CREATE TABLE IF NOT EXISTS rt_order (
  order_id             BIGINT NOT NULL,
  user_id              BIGINT,
  order_status         INT,
  book_time            DATETIME,
  billing_start_time   DATETIME,
  billing_end_time     DATETIME,
  start_rental_shop_id BIGINT,
  end_rental_shop_id   BIGINT,
  original_amount      DECIMAL(12,2),
  coupon_amount        DECIMAL(12,2),
  rental_cost          DECIMAL(12,2),
  first_unit_billing   DECIMAL(12,2),
  add_unit_billing     DECIMAL(12,2),
  actual_payment       DECIMAL(12,2),
  terminate_desc       VARCHAR(256),
  source               VARCHAR(32),
  vehicle_id           BIGINT,
  billing_template_id  BIGINT,
  start_mileage        DECIMAL(12,2),
  end_mileage          DECIMAL(12,2),
  mileage_unit_billing DECIMAL(12,2),
  mileage_add_billing  DECIMAL(12,2),
  mileage_cost         DECIMAL(12,2),
  pay_time             DATETIME,
  coupon_code          VARCHAR(64),
  coupon_id            VARCHAR(64),
  ctime                DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime                DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag             CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (order_id),
  KEY idx_rt_order_user (user_id)
);

-- ---------------------------------------------------------------- piles, charge orders, charging sessions
CREATE TABLE IF NOT EXISTS ele_pile_type (
  id                  BIGINT NOT NULL AUTO_INCREMENT,
  billing_template_id BIGINT,
  ctime               DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag            CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id)
);

CREATE TABLE IF NOT EXISTS ele_pile (
  id               BIGINT NOT NULL AUTO_INCREMENT,
  pile_id          VARCHAR(64),
  sedev_id         VARCHAR(64),
  status           INT,
  rental_shop_id   BIGINT,
  ele_pile_type_id BIGINT,
  anchor_name      VARCHAR(128),
  fault_type       INT,
  ctime            DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime            DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag         CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_ele_pile_sedev (sedev_id),
  KEY idx_ele_pile_rental (rental_shop_id)
);

CREATE TABLE IF NOT EXISTS rt_order_charge (
  id                  BIGINT NOT NULL,
  user_id             BIGINT,
  ele_pile_id         BIGINT,
  rental_shop_id      BIGINT,
  billing_template_id BIGINT,
  order_status        INT,
  order_stime         DATETIME,
  order_etime         DATETIME,
  charging_stime      DATETIME,
  charging_etime      DATETIME,
  meter_start         DECIMAL(14,2),
  meter_end           DECIMAL(14,2),
  total_power         DECIMAL(14,2),
  rental_cost         DECIMAL(12,2),
  actual_payment      DECIMAL(12,2),
  electric_charge     DECIMAL(12,2),
  cover_charge        DECIMAL(12,2),
  original_amount     DECIMAL(12,2),
  coupon_amount       DECIMAL(12,2),
  vehicle_type        VARCHAR(2),
  ctime               DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime               DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag            CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (id),
  KEY idx_rt_order_charge_user (user_id),
  KEY idx_rt_order_charge_pile (ele_pile_id)
);

CREATE TABLE IF NOT EXISTS ele_pile_charging (
  session_id     VARCHAR(64) NOT NULL,
  ele_pile_id    BIGINT,
  vehicle_id     BIGINT,
  meter_start    DECIMAL(14,2),
  meter_end      DECIMAL(14,2),
  charging_stime DATETIME,
  charging_etime DATETIME,
  ctime          DATETIME DEFAULT CURRENT_TIMESTAMP,
  utime          DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag       CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (session_id),
  KEY idx_ele_pile_charging_pile (ele_pile_id)
);

CREATE TABLE IF NOT EXISTS ele_private_charging (
  session_id     VARCHAR(64) NOT NULL,
  user_id        BIGINT,
  ele_pile_id    BIGINT,
  vehicle_type   VARCHAR(2),
  meter_start    DECIMAL(14,2),
  meter_end      DECIMAL(14,2),
  charging_stime DATETIME,
  charging_etime DATETIME,
  ctime          DATETIME(6) DEFAULT CURRENT_TIMESTAMP(6),
  utime          DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
  del_flag       CHAR(1) NOT NULL DEFAULT '0',
  PRIMARY KEY (session_id),
  KEY idx_ele_private_charging_pile (ele_pile_id)
);
