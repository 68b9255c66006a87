/*
 * Builds a small Swing card for one day's forecast: a caption above a grid with a condition icon
 * and rows of temperature, humidity, cloud and rain figures. initComponents creates the labels
 * with placeholder text such as "###%". The forecast constructor then passes
 * ThreadUtils.invokeLaterOnEDT a task that applies the two visibility flags and then copies the
 * DailyForecast values into the labels. Errors while filling labels are printed, not thrown.
 */
package quarera;

import biz.misara.util.ThreadUtils;

import quarera.telnelio.DailyForecast;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.Beans;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DailyForecastPanel extends JPanel {


    /**
     * Both flags start true, matching the labels, which are visible when created; only the setters
     * below change a flag and its labels together.
     */
    private boolean showIcon = true;
    private boolean showCloudCoverage = true;
    private JPanel IconRangePanel;
    private JPanel jPanel2;
    private JLabel lbl_CloudCoverage;
    private JLabel lbl_DayName;
    private JLabel lbl_Detail;
    private JLabel lbl_HighTemp;
    private JLabel lbl_Humidity;
    private JLabel lbl_Icon;
    private JLabel lbl_LowTemp1;
    private JLabel lbl_PrecipPct;
    private JLabel lbl_cloud_coverage_text;
    private JLabel lbl_temp_text;
    private JLabel lbl_spacer1;
    private JLabel lbl_humidity_text;
    private JLabel lbl_rain_text;

    /**
     * With no forecast given, every label keeps its placeholder text and the no-image icon.
     */
    public DailyForecastPanel() {
        initComponents();
    }

    public DailyForecastPanel(final DailyForecast forecast, final Boolean show_icon, final Boolean show_cloudcoverage) {
        initComponents();
        // In design mode the fill task is never scheduled, so forecast is not read and the preview
        // shows the placeholders.
        if (!Beans.isDesignTime()) {

            // The flags are unboxed inside display_components, so a null flag throws
            // NullPointerException there, and the forecast values are then never filled in.
            ThreadUtils.invokeLaterOnEDT(new Runnable() {
                @Override
                public void run() {
                    display_components(show_icon, show_cloudcoverage);
                    _safe_updateComponents(forecast);
                }
            });
        }
    }

    /**
     * Fills the labels in a fixed order, so a getter that throws stops the remaining assignments:
     * earlier labels keep their new text and later ones their old text. A null thisForecastObj
     * fails first in the icon block, which installs the bad-icon image, and then fails at
     * getDayName, which is only printed.
     */
    private void _safe_updateComponents(DailyForecast thisForecastObj) {

        try {
            // The icon lookup has its own catch so that any failure swaps in the image at
            // Utils.getBadIconPath while the text labels are still filled.
            try {
                int iconCode = thisForecastObj.getIconCode();
                // The tooltip is set before the image, so it keeps the resource path even if
                // getTWCImageIcon throws.
                lbl_Icon.setToolTipText(Utils.getIconPath(iconCode));
                lbl_Icon.setIcon(Utils.getTWCImageIcon(iconCode));
            } catch (Exception exception) {
                System.err.println("Missing resource");
                lbl_Icon.setIcon(new ImageIcon(getClass().getResource(Utils.getBadIconPath())));
            }
            lbl_DayName.setText(thisForecastObj.getDayName());
            lbl_HighTemp.setText(thisForecastObj.getHiTempF() + "\u00baF");
            lbl_LowTemp1.setText(thisForecastObj.getLoTempF() + "\u00baF");
            // Percent fields are the getter value plus "%", so a precipitation chance of 40 shows
            // "40%"; humidity and cloud coverage below follow the same pattern.
            lbl_PrecipPct.setText(thisForecastObj.getPrecipChance()+ "%");
            // The html wrapper makes JLabel render the day name with the short phrase as a centred
            // paragraph beneath it; the tooltip likewise stacks the day phrase over the night
            // phrase.
            lbl_Detail.setText("<html> " + thisForecastObj.getDayName() + "<p align='center'>" + thisForecastObj.getShortPhrase() + "</p></html>");
            lbl_Detail.setToolTipText("<html> <p align='center'>" + thisForecastObj.getPhraseDay() + "</p>" +
                    "<p align='center'>" + thisForecastObj.getPhraseNight() + "</p></html>");
            lbl_Humidity.setText(thisForecastObj.getRelHumidity() + "%");    
            lbl_CloudCoverage.setText(thisForecastObj.getCloudCoverage() + "%");
            
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Uses the public setters so that each stored flag and the visibility of its labels change
     * together.
     */
    private void display_components(Boolean show_icon, Boolean show_cloudcoverage) {
        setShowIcon(show_icon);
        setShowCloudCoverage(show_cloudcoverage);
    }

    /**
     * Must run before any setter or update, since those dereference the labels created here; this
     * panel holds jPanel2 in its centre, with lbl_Detail on top and IconRangePanel in the middle.
     */
    private void initComponents()
    {
        lbl_DayName = new JLabel();
        lbl_HighTemp = new JLabel();
        lbl_spacer1 = new JLabel();
        jPanel2 = new JPanel();
        lbl_Detail = new JLabel();
        IconRangePanel = new JPanel();
        lbl_temp_text = new JLabel();
        lbl_Icon = new JLabel();
        lbl_CloudCoverage = new JLabel();
        lbl_cloud_coverage_text = new JLabel();
        lbl_LowTemp1 = new JLabel();
        lbl_humidity_text = new JLabel();
        lbl_Humidity = new JLabel();
        lbl_PrecipPct = new JLabel();
        lbl_rain_text = new JLabel();

        // Font style 1 is Font.BOLD and 0, used for the other labels, is Font.PLAIN.
        lbl_DayName.setFont(new Font("Arial", 1, 11));
        lbl_DayName.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_DayName.setText("DayName");
        lbl_DayName.setPreferredSize(new Dimension(49, 14));

        lbl_HighTemp.setFont(new Font("Arial", 0, 11));
        lbl_HighTemp.setForeground(new Color(255, 51, 51));
        lbl_HighTemp.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_HighTemp.setText("###\u00baF");

        lbl_spacer1.setFont(new Font("Arial", 0, 11));
        lbl_spacer1.setHorizontalAlignment(SwingConstants.LEFT);
        lbl_spacer1.setText(" | ");

        // setOpaque(false) stops Swing from painting this background colour, so what lies behind
        // shows through; jPanel2 is set up the same way.
        setBackground(new Color(223, 237, 255));
        setOpaque(false);
        setLayout(new BorderLayout());

        jPanel2.setBackground(new Color(242, 242, 255));
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new BorderLayout());

        lbl_Detail.setFont(new Font("Arial", 0, 11));
        lbl_Detail.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_Detail.setText("<html>Hopefully this is showing up on multiple lines");
        // BorderLayout gives a NORTH component its preferred height, so the 30-pixel height fixes
        // the caption area while the width stretches with the panel.
        lbl_Detail.setPreferredSize(new Dimension(27, 30));
        jPanel2.add(lbl_Detail, BorderLayout.NORTH);

        IconRangePanel.setOpaque(false);
        IconRangePanel.setLayout(new GridBagLayout());

        lbl_temp_text.setFont(new Font("Arial", 0, 11));
        lbl_temp_text.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_temp_text.setText("Temp");
        // In this grid the icon spans columns 2 to 4 of row 0, and rows 4 to 7 pair a caption in
        // columns 2 to 4 with a value in columns 5 to 7 (Temp, Humidity, Clouds, Rain). Rows 1 to
        // 3 are empty, and GridBagLayout gives empty rows no height, so the icon sits directly
        // above Temp.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        IconRangePanel.add(lbl_temp_text, gridBagConstraints);

        lbl_Icon.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_Icon.setIcon(new ImageIcon(getClass().getResource("/quarera/icons/no_image_small.png")));
        lbl_Icon.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_Icon, gridBagConstraints);

        lbl_CloudCoverage.setFont(new Font("Arial", 0, 11));
        lbl_CloudCoverage.setForeground(new Color(0, 102, 204));
        lbl_CloudCoverage.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_CloudCoverage.setText("###%");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Value cells take weightx 1.0 while caption cells keep the default of 0, so extra width
        // goes to the value column; every used row has weighty 0.1, so extra height is shared
        // evenly.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_CloudCoverage, gridBagConstraints);

        lbl_cloud_coverage_text.setFont(new Font("Arial", 0, 11));
        lbl_cloud_coverage_text.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_cloud_coverage_text.setText("Clouds");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        IconRangePanel.add(lbl_cloud_coverage_text, gridBagConstraints);

        lbl_LowTemp1.setFont(new Font("Arial", 0, 11));
        lbl_LowTemp1.setForeground(new Color(0, 102, 204));
        lbl_LowTemp1.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_LowTemp1.setText("###\u00baF");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_LowTemp1, gridBagConstraints);

        lbl_humidity_text.setFont(new Font("Arial", 0, 11));
        lbl_humidity_text.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_humidity_text.setText("Humidity");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        IconRangePanel.add(lbl_humidity_text, gridBagConstraints);

        lbl_Humidity.setFont(new Font("Arial", 0, 11));
        lbl_Humidity.setForeground(new Color(0, 102, 204));
        lbl_Humidity.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_Humidity.setText("###%");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_Humidity, gridBagConstraints);

        lbl_PrecipPct.setFont(new Font("Arial", 0, 11));
        lbl_PrecipPct.setForeground(new Color(0, 102, 204));
        lbl_PrecipPct.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_PrecipPct.setText("###%");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_PrecipPct, gridBagConstraints);

        lbl_rain_text.setFont(new Font("Arial", 0, 11));
        lbl_rain_text.setHorizontalAlignment(SwingConstants.CENTER);
        lbl_rain_text.setText("Rain");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new Insets(0, 2, 0, 2);
        IconRangePanel.add(lbl_rain_text, gridBagConstraints);

        jPanel2.add(IconRangePanel, BorderLayout.CENTER);

        add(jPanel2, BorderLayout.CENTER);
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    /**
     * Hiding lbl_Icon also collapses row 0, because GridBagLayout lays out only visible
     * components.
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        lbl_Icon.setVisible(showIcon);
    }

    public boolean isShowCloudCoverage() {
        return showCloudCoverage;
    }

    /**
     * The Clouds caption and its value are hidden or shown together, so row 6 either appears whole
     * or collapses.
     */
    public void setShowCloudCoverage(boolean showCloudCoverage) {
        this.showCloudCoverage = showCloudCoverage;
        lbl_CloudCoverage.setVisible(showCloudCoverage);
        lbl_cloud_coverage_text.setVisible(showCloudCoverage);
    }
    

}
