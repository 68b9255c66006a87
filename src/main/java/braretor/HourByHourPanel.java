/*
 * Lays out one forecast hour as four labels stacked top to bottom. updateGUI formats an hour's
 * values and passes them through showValues, which subclasses also call with their own text.
 */
package braretor;

import java.awt.Font;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import telnelio.HourByHour;

/**
 * One forecast-hour tile: the hour, the icon, the temperature and a line of detail.
 */
public class HourByHourPanel extends JPanel {

    public HourByHourPanel() {
        initComponents();
    }

    /**
     * Shows one hour, with its RealFeel as the detail. Call it on the event dispatch thread.
     */
    public void updateGUI(HourByHour hour) {
        // Uses icon type 1, so icon code 7 gives "/icons/1/07.png".
        String imagePath = Parameters.getIconPath(hour.getIconCode(), 1);
        URL url = getClass().getResource(imagePath);
        // An icon missing from the classpath falls back to the small no-image icon instead of
        // leaving the label blank.
        if (url == null) {
            System.out.println("Missing resource for " + imagePath);
            url = getClass().getResource("/icons/no_image_small.png");
        }
        // The hour is zero-padded, so 7 gives "07:00", and temperatures keep at most one decimal,
        // so 72.46 gives "72.5ºF".
        showValues(String.format("%02d:00", hour.getHour()), new ImageIcon(url),
                Parameters.NumFormater.format(hour.getTemperature()) + "\u00baF",
                "RealFeel " + Parameters.NumFormater.format(hour.getRealFeel()) + "\u00baF");
    }

    /**
     * Sets text only and does not switch threads, so callers must already be on the event dispatch
     * thread.
     */
    protected void showValues(String hour, Icon icon, String temperature, String detail) {
        lbl_Hour.setText(hour);
        lbl_Icon.setIcon(icon);
        lbl_Temp.setText(temperature);
        lbl_Detail.setText(detail);
    }

    private void initComponents() {
        lbl_Hour = new JLabel("##:00");
        lbl_Icon = new JLabel(new ImageIcon(getClass().getResource("/icons/no_image_small.png")));
        lbl_Temp = new JLabel("###\u00baF");
        lbl_Detail = new JLabel("RealFeel ###\u00baF");

        // Not opaque, so the parent's background shows behind the tile.
        setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        lbl_Hour.setFont(new Font("Arial", 1, 11));
        lbl_Temp.setFont(new Font("Arial", 1, 12));
        lbl_Detail.setFont(new Font("Arial", 0, 11));
        for (JLabel label : new JLabel[]{lbl_Hour, lbl_Icon, lbl_Temp, lbl_Detail}) {
            // BoxLayout centres each label by its alignment X, while the horizontal alignment
            // centres the text inside the label.
            label.setAlignmentX(CENTER_ALIGNMENT);
            label.setHorizontalAlignment(JLabel.CENTER);
            add(label);
        }
    }

    private JLabel lbl_Detail;
    private JLabel lbl_Hour;
    private JLabel lbl_Icon;
    private JLabel lbl_Temp;
}
