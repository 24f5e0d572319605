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
