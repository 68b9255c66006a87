/*
 * Holds one helper that switches Swing to the cross-platform look and feel.
 */
package biz.misara.util;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

public class WindowUtilities {

    /**
     * Sets the cross-platform (Java) look and feel.
     */
    public static void setJavaLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (Exception ex) {
            // On failure the error is logged and the current look and feel stays in place.
            Logger.getLogger(WindowUtilities.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
