-- vehicle gateway (008)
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

-- admin menus and accounts (005, 006)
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
