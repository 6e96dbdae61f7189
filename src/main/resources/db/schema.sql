-- Database, user and tables of JCore; safe to run again: mariadb -uroot < src/main/resources/db/schema.sql
CREATE DATABASE IF NOT EXISTS jcore DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'jcore'@'localhost' IDENTIFIED BY 'jcore_pwd';
CREATE USER IF NOT EXISTS 'jcore'@'127.0.0.1' IDENTIFIED BY 'jcore_pwd';
GRANT ALL PRIVILEGES ON jcore.* TO 'jcore'@'localhost';
GRANT ALL PRIVILEGES ON jcore.* TO 'jcore'@'127.0.0.1';
FLUSH PRIVILEGES;

USE jcore;

CREATE TABLE IF NOT EXISTS sys_user (
  id bigint NOT NULL AUTO_INCREMENT,
  login_name varchar(64) NOT NULL,
  login_pwd varchar(128) DEFAULT NULL,
  user_sta int DEFAULT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_sql (
  id bigint NOT NULL AUTO_INCREMENT,
  sql_key varchar(128) NOT NULL,
  sql_content text NOT NULL,
  PRIMARY KEY (id),
  UNIQUE KEY uk_sys_sql_key (sql_key)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
