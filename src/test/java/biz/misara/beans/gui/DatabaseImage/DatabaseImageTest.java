/*
 * Checks that a DatabaseImage bean cycles through the stored images of its radar id, both inside
 * an HMI frame linked to a database manager and through NQS, and that logging out stops the cycle.
 * The shared rows are written once before the tests. Each test builds its bean on the event
 * dispatch thread and reads the private CurrentImage_LBL field to see which image shows.
 */
package biz.misara.beans.gui.DatabaseImage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Fixtures.*;

import biz.misara.hmiutils.HMIInitializer;

import java.awt.Color;
import java.awt.Dimension;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DatabaseImageTest {

    /**
     * Matches the whole caption: a timestamp in yyyy-MM-dd HH:mm:ss form followed by "(n of m)"
     * with single-digit counts.
     */
    static final String LABEL = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\(\\d of \\d\\)";

    @BeforeAll
    static void rows() throws Exception {
        // Deleting both names first lets the tests run again on the same database without piling
        // up duplicate rows.
        sql("DELETE FROM AccuWeather.RadarImages WHERE name IN ('Test Radar', 'Other Radar')");
        // Of the three Test Radar rows, the tests expect only the 20- and 10-minute-old ones to be
        // cycled ("of 2"), so the four-hour-old row and the Other Radar row must stay out of the
        // query.
        sql("INSERT INTO AccuWeather.RadarImages VALUES ('Test Radar', NOW() - INTERVAL 20 MINUTE, ?),"
                + " ('Test Radar', NOW() - INTERVAL 10 MINUTE, ?), ('Test Radar', NOW() - INTERVAL 4 HOUR, ?),"
                + " ('Other Radar', NOW(), ?)",
                png(Color.RED), png(Color.GREEN), png(Color.BLUE), png(Color.BLUE));
    }

    static String label(DatabaseImage image) throws Exception {
        return (String) field(image, "CurrentImage_LBL");
    }

    static DatabaseImage radar() throws Exception {
        return onEDT(() -> {
            DatabaseImage image = new DatabaseImage();
            image.set_RadarID("Test Radar");
            // A short transition delay lets both images show well within the time limit of await.
            image.set_ImageTransitionDelay(100);
            image.setPreferredSize(new Dimension(100, 100));
            return image;
        });
    }

    @Test
    void theDefaultQueryAnimatesTheLastThreeHoursOfItsRadarIdUntilStopped() throws Exception {
        DatabaseImage image = radar();
        HMIInitializer hmi = startHMI("ImageDatabase", "AccuWeather", image);

        // Waiting for image 1 and then image 2 proves the caption actually moves.
        await("the first of two images shows", () -> label(image).endsWith("(1 of 2)"));
        await("the second of two images shows", () -> label(image).endsWith("(2 of 2)"));
        assertTrue(label(image).matches(LABEL), label(image));

        // After logout, two reads half a second apart must give the same caption; a cycle still
        // running would have moved on between them.
        hmi.requestHMILogout();
        Thread.sleep(500);
        String stopped = label(image);
        Thread.sleep(500);
        assertEquals(stopped, label(image), "the animation has stopped");
        hmi.die();
    }

    @Test
    void throughNQSTheImagesOfItsRadarIdAnimate() throws Exception {
        // The property sends this bean through NQS; clearing it in finally keeps the other tests
        // on the SQL path.
        useNQS(DatabaseImage.PROP_USEWEBSERVICES);
        try {
            DatabaseImage image = radar();
            image.set_NQS_QueryID("RADAR_IMAGES_4NAME");
            // No HMI frame links this bean, so it is started and stopped directly.
            image.startObject();
            await("the second of two images shows", () -> label(image).endsWith("(2 of 2)"));
            image.stopObject();
        } finally {
            clear(DatabaseImage.PROP_USEWEBSERVICES);
        }
    }
}
