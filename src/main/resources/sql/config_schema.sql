CREATE TABLE mms_config (
    name VARCHAR(128) NOT NULL PRIMARY KEY,
    value VARCHAR(4000)
);

CREATE TABLE mobile_config (
    name VARCHAR(128) NOT NULL PRIMARY KEY,
    value VARCHAR(4000)
);
