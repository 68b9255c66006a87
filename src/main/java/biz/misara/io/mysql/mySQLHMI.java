package biz.misara.io.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbPoolDataSource;

/**
 * One database login on a MariaDB server, with a pool of connections to it. The pool makes its
 * first connection when it is first asked for one.
 */
public class mySQLHMI {

    private final String url;
    private final String username;
    private final String password;
    private final MariaDbPoolDataSource pool = new MariaDbPoolDataSource();

    public mySQLHMI(String host, String database, String username, String password) throws SQLException {
        this.url = "jdbc:mariadb://" + host + ":3306/" + database;
        this.username = username;
        this.password = password;
        pool.setUrl(url);
        pool.setUser(username);
        pool.setPassword(password);
    }

    /**
     * A connection taken from it goes back into the pool when it is closed.
     */
    public DataSource getPooledDataSource() {
        return pool;
    }

    /**
     * An unpooled connection; the caller closes it.
     */
    public Connection getNewConnection() throws SQLException {
        return DriverManager.getConnection(url, username, password);
    }

    /**
     * Whether the server answers this login.
     */
    public boolean isConnected() {
        try (Connection conn = getNewConnection()) {
            return conn.isValid(5);
        } catch (SQLException ex) {
            return false;
        }
    }

    public void close() {
        pool.close();
    }
}
