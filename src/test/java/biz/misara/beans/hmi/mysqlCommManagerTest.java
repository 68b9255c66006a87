/*
 * Checks how mysqlCommManager picks its server. Rules of the form address-pattern:host, separated
 * by commas, are tried in order against this machine's addresses, and a host system property
 * overrides them. The property is cleared before each test, and the value found at construction is
 * put back afterwards.
 */
package biz.misara.beans.hmi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class mysqlCommManagerTest {

    /**
     * This is read as the instance is built, before the BeforeEach step clears it, so the caller's
     * setting can be restored.
     */
    private final String hostSetting = System.getProperty(mysqlCommManager.PROP_HOST);
    private final mysqlCommManager manager = new mysqlCommManager();

    @BeforeEach
    void withoutHostSetting() {
        System.clearProperty(mysqlCommManager.PROP_HOST);
    }

    @AfterEach
    void restoreHostSetting() {
        if (hostSetting != null) {
            System.setProperty(mysqlCommManager.PROP_HOST, hostSetting);
        }
    }

    @Test
    void theFirstRuleMatchingAnAddressOfThisMachineNamesTheServer() {
        // No IPv4 address starts with 999; every machine has 127.0.0.1.
        manager.set_mySQLHostAddr("999.*:first.invalid,\n 127.0.*.1 : second.invalid,\n*:third.invalid");
        assertEquals("second.invalid", manager.get_mySQLHost());

        manager.set_mySQLHostAddr("999.*:first.invalid,*:third.invalid");
        assertEquals("third.invalid", manager.get_mySQLHost());
    }

    @Test
    void withNoMatchingRuleThereIsNoServerToConnectTo() {
        manager.set_mySQLHostAddr("999.*:first.invalid,127.0.0.2:second.invalid");
        // The test expects neither rule to match here, so there is no host and connect fails with
        // an SQLException.
        assertNull(manager.get_mySQLHost());
        assertThrows(SQLException.class, manager::connect);
    }

    @Test
    void theHostSettingNamesTheServerInsteadOfTheRules() {
        manager.set_mySQLHostAddr("*:rule.invalid");
        System.setProperty(mysqlCommManager.PROP_HOST, "setting.invalid");
        assertEquals("setting.invalid", manager.get_mySQLHost());
    }
}
