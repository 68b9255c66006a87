#!/usr/bin/env bash
# Sets up the local database the weather beans read: installs MariaDB from Debian's packages when
# it is missing, starts it on 127.0.0.1:3306, loads db/schema.sql and creates the logins. Running
# it again does no harm.
set -euo pipefail
cd "$(dirname "$0")"

if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    (mariadbd-safe --bind-address=127.0.0.1 --port=3306 >/dev/null 2>&1 &)
    for _ in $(seq 60); do
        mariadb-admin ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb < schema.sql
mariadb <<'SQL'
-- LaunchVision's mysqlCommManager login (also the one the README gives NQS): reads both databases.
CREATE USER IF NOT EXISTS 'imageReader'@'%' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
GRANT SELECT ON AccuWeather.* TO 'imageReader'@'%';
GRANT SELECT ON Quarera.* TO 'imageReader'@'%';
-- The login the tests put their rows in with.
CREATE USER IF NOT EXISTS 'weatherTest'@'%' IDENTIFIED BY 'weatherTest';
GRANT ALL ON AccuWeather.* TO 'weatherTest'@'%';
GRANT ALL ON Quarera.* TO 'weatherTest'@'%';
SQL
echo "MariaDB is up on 127.0.0.1:3306 with AccuWeather and Quarera"
