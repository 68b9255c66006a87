/*
 * Starts the LaunchVision program as a master-control launch and checks that its radar tabs cycle
 * the images their queries select. It then checks that closing the window stops the cycling while
 * the JVM keeps running. The frame is found among all AWT frames, its DatabaseImage beans are
 * reached by their breadth-first position, and DatabaseImageTest supplies the label reader and
 * caption pattern.
 */
package biz.misara.beans.gui.DatabaseImage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Fixtures.*;

import biz.misara.defines.iConstants;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LaunchVisionTest {

    @Test
    void eachTabAnimatesTheImagesOfItsQuery() throws Exception {
        sql("DELETE FROM AccuWeather.RadarImages WHERE name IN ('RADARPHL', 'National Fronts-Pressures-Today',"
                + " 'National Fronts-Pressures-Tomorrow')");
        // RADARPHL gets two recent rows, expected as "(2 of 2)". The Today name gets one old and
        // one current row, and its tab must show only one of them, the current one.
        sql("INSERT INTO AccuWeather.RadarImages VALUES ('RADARPHL', NOW() - INTERVAL 30 MINUTE, ?),"
                + " ('RADARPHL', NOW() - INTERVAL 15 MINUTE, ?), ('National Fronts-Pressures-Today', '2000-01-01 00:00:00', ?),"
                + " ('National Fronts-Pressures-Today', NOW(), ?)",
                png(Color.RED), png(Color.GREEN), png(Color.RED), png(Color.BLUE));

        LaunchVision.main(new String[]{iConstants.MASTER_CONTROL_HMI_LAUNCH});
        // The frame is polled for rather than taken at once, since it may show only after main
        // returns.
        await("LaunchVision shows", () -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof LaunchVision && f.isShowing()));
        LaunchVision frame = (LaunchVision) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof LaunchVision).findFirst().get();
        assertTrue(frame.getTitle().startsWith("Vision TestHMI"));

        // The indexes 0 and 4 rely on the breadth-first order that find returns, so changing the
        // tab layout moves them.
        List<DatabaseImage> images = find(frame, DatabaseImage.class);
        await("RADARPHL animates", () -> DatabaseImageTest.label(images.get(0)).endsWith("(2 of 2)"));
        await("the pressures tab shows its image", () -> DatabaseImageTest.label(images.get(4)).endsWith("(1 of 1)"));
        assertFalse(DatabaseImageTest.label(images.get(4)).startsWith("2000-01-01"), "the newest image of the name shows");
        assertTrue(DatabaseImageTest.label(images.get(0)).matches(DatabaseImageTest.LABEL));

        assertTrue(frame.isInitializationCompleted());

        // Closed as a user closes it: with MASTER_CONTROL_HMI_LAUNCH only this HMI goes, the JVM stays.
        onEDT(() -> {
            // The close event runs on the event dispatch thread and onEDT waits for it, so its
            // handling is done before isDisplayable is checked.
            frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        assertFalse(frame.isDisplayable());
        // Two reads two seconds apart must match once the animation has stopped.
        Thread.sleep(2000);
        String stopped = DatabaseImageTest.label(images.get(0));
        Thread.sleep(2000);
        assertEquals(stopped, DatabaseImageTest.label(images.get(0)), "the animation has stopped");
    }
}
