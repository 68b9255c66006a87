package biz.misara.beans.hmi;

import biz.misara.io.mysql.mySQLHMI;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.JPanel;

/**
 * HMI bean that owns one database login under a name (mysqlCommName). The beans whose
 * get_mySQLCommName() equals that name are handed its mySQLHMI by the HMIInitializer.
 *
 * The host is a list of "pattern:host" rules separated by commas, for example
 * "192.168.100.*:192.168.100.100,\n*:db-server.example"; white space is ignored. The first rule
 * whose pattern ('*' standing for any run of characters) matches one of this machine's IPv4
 * addresses names the server. The system property mysqlcommmanager.host, when set, names the
 * server instead.
 */
public class mysqlCommManager extends JPanel {

    public static final String PROP_HOST = "mysqlcommmanager.host";

    private String database;
    private String mysqlCommName;
    private String mysqlUsername;
    private String mysqlPassword;
    private String mySQLHostAddr = "";
    private mySQLHMI mysqlHMI;

    public void set_Database(String database) {
        this.database = database;
    }

    public void set_mysqlCommName(String mysqlCommName) {
        this.mysqlCommName = mysqlCommName;
    }

    public String get_mysqlCommName() {
        return mysqlCommName;
    }

    public void set_mysqlUsername(String mysqlUsername) {
        this.mysqlUsername = mysqlUsername;
    }

    public void set_mysqlPassword(String mysqlPassword) {
        this.mysqlPassword = mysqlPassword;
    }

    public void set_mySQLHostAddr(String mySQLHostAddr) {
        this.mySQLHostAddr = mySQLHostAddr;
    }

    public mySQLHMI getMysqlHMI() {
        return mysqlHMI;
    }

    /**
     * @return the server this machine connects to, or null when no rule matches it
     */
    public String get_mySQLHost() {
        String host = System.getProperty(PROP_HOST);
        if (host != null) {
            return host;
        }
        List<String> addresses = localIPv4Addresses();
        for (String rule : mySQLHostAddr.replaceAll("\\s", "").split(",")) {
            int colon = rule.indexOf(':');
            if (colon < 0) {
                continue;
            }
            List<String> pieces = new ArrayList<>();
            for (String piece : rule.substring(0, colon).split("\\*", -1)) {
                pieces.add(Pattern.quote(piece));
            }
            String regex = String.join(".*", pieces);
            for (String address : addresses) {
                if (address.matches(regex)) {
                    return rule.substring(colon + 1);
                }
            }
        }
        return null;
    }

    private static List<String> localIPv4Addresses() {
        List<String> addresses = new ArrayList<>();
        try {
            for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nic.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        addresses.add(address.getHostAddress());
                    }
                }
            }
        } catch (SocketException ex) {
            Logger.getLogger(mysqlCommManager.class.getName()).log(Level.SEVERE, null, ex);
        }
        return addresses;
    }

    /**
     * Opens this manager's login on the server that get_mySQLHost() names.
     */
    public void connect() throws SQLException {
        String host = get_mySQLHost();
        if (host == null) {
            throw new SQLException("No host rule of " + mysqlCommName + " matches this machine: " + mySQLHostAddr);
        }
        mysqlHMI = new mySQLHMI(host, database, mysqlUsername, mysqlPassword);
    }

    public void disconnect() {
        if (mysqlHMI != null) {
            mysqlHMI.close();
        }
    }
}
