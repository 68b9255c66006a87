package biz.misara.beans.gui.DatabaseImage;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Fixtures.*;

import biz.misara.defines.iConstants;
import biz.misara.hmiutils.HMIInitializer;

import java.awt.Color;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LaunchVisionTest {

    @Test
    void eachTabAnimatesTheImagesOfItsQuery() throws Exception {
        sql("DELETE FROM AccuWeather.RadarImages WHERE name IN ('RADARPHL', 'National Fronts-Pressures-Today')");
        sql("INSERT INTO AccuWeather.RadarImages VALUES ('RADARPHL', NOW() - INTERVAL 30 MINUTE, ?),"
                + " ('RADARPHL', NOW() - INTERVAL 15 MINUTE, ?), ('National Fronts-Pressures-Today', NOW(), ?)",
                png(Color.RED), png(Color.GREEN), png(Color.BLUE));

        LaunchVision.main(new String[]{iConstants.MASTER_CONTROL_HMI_LAUNCH});
        await("LaunchVision shows", () -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof LaunchVision && f.isShowing()));
        LaunchVision frame = (LaunchVision) Arrays.stream(Frame.getFrames()).filter(f -> f instanceof LaunchVision).findFirst().get();
        assertTrue(frame.getTitle().startsWith("Vision TestHMI"));

        List<DatabaseImage> images = find(frame, DatabaseImage.class);
        await("RADARPHL animates", () -> DatabaseImageTest.label(images.get(0)).endsWith("(2 of 2)"));
        await("the pressures tab shows its image", () -> DatabaseImageTest.label(images.get(4)).endsWith("(1 of 1)"));
        assertTrue(DatabaseImageTest.label(images.get(0)).matches(DatabaseImageTest.LABEL));

        HMIInitializer initializer = (HMIInitializer) field(frame, "gInitializer");
        initializer.requestHMILogout();
        initializer.die();
        frame.dispose();
    }
}
