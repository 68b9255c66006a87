/*
 * Shows one day of a forecast as a small Swing panel: the day name at the top, an icon with high
 * and low temperatures in the middle, and a detail line at the bottom. A Forecast passed to the
 * constructor or to setForecast is stored and then copied into the labels by updateComponents,
 * which is queued through ThreadUtils.invokeLaterOnEDT. Four show flags and an icon type decide
 * which labels are filled and how. They must be set before setForecast. The temperature, detail
 * and icon setters also hide or show their labels at once.
 */
package braretor;

import biz.misara.util.ThreadUtils;

import telnelio.Forecast;

public final class DailyForecastPanel extends javax.swing.JPanel {

    /**
     * Last forecast given to setForecast; stays null when the no-argument constructor is used and
     * setForecast is never called.
     */
    Forecast   forecast;

    private boolean showTemp = true;
    private boolean showDetail = true;
    private boolean showIcon = true;
    private boolean showDayName = true;

    /**
     * Passed to Parameters.getIconPath together with the forecast's icon code to pick the image
     * path.
     */
    private int iconType = 1;

    /**
     * Creates new form DailyForecastPanel
     */
    public DailyForecastPanel() {
        // Labels keep the placeholder texts from initComponents until setForecast is called.
        initComponents();
    }
    public DailyForecastPanel(Forecast forecast) {
        initComponents();
        // Inside a GUI builder at design time no forecast is applied, so the builder shows the
        // placeholder layout.
        if (!java.beans.Beans.isDesignTime()) {
            setForecast(forecast);
        }
    }



    public void setForecast(Forecast forecast) {

        this.forecast = forecast;

        // Final copy captured by the queued Runnable, so that run fills the labels from the
        // forecast passed to this call.
        final Forecast thisForecastObj = forecast;

        // Label updates are not made directly here; they are queued to run later through
        // ThreadUtils.
        ThreadUtils.invokeLaterOnEDT(new Runnable() {
            @Override
            public void run() {
                updateComponents(thisForecastObj);
            }
        }); 
    }

    /**
     * Each section is independent. When a show flag is false the matching labels keep whatever
     * text they had before. Any exception outside the icon block is printed, and the labels after
     * the failing step are left unchanged.
     */
    private void updateComponents(Forecast thisForecastObj) {
        
        try {
                
            if (is_ShowIcon()) {
                String imagePath = "" ;
                // Any failure in building the icon falls back to the bundled no-image picture.
                // That includes a resource path that getResource cannot find, which leaves
                // ImageIcon a null URL.
                try {
                    imagePath = Parameters.getIconPath(thisForecastObj.getIconCode(),iconType);
                    lbl_Icon.setIcon(new javax.swing.ImageIcon(getClass().getResource(imagePath)));
                    // The tooltip shows the image path that was used, which helps trace which
                    // resource a forecast mapped to.
                    lbl_Icon.setToolTipText("<HTML>ImageSrc<br>"+imagePath);
                } catch (Exception ex) {
                    System.out.println("Missing resource for "+imagePath);
                    lbl_Icon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/no_image_small.png")));
                    lbl_Icon.setToolTipText("<HTML>ImageSrc<br>/icons/no_image_small.png");
                }
            }
            if (is_ShowDayName()) {
                lbl_DayName.setText(thisForecastObj.getDayName());
            } else {
                // When the full name is turned off, only its first three letters are shown in
                // upper case, e.g. "Wednesday" becomes "WED". A name shorter than three characters
                // makes substring throw; the outer catch prints it and the temperature and detail
                // labels are then not updated.
                lbl_DayName.setText(thisForecastObj.getDayName().substring(0, 3).toUpperCase());
            }    
            if (is_ShowTemp()) {
                // High and low are each formatted with Parameters.NumFormater and suffixed with
                // the º sign and F.
                lbl_HighTemp.setText(Parameters.NumFormater.format(thisForecastObj.getHigh())+"\u00baF");
                lbl_LowTemp.setText(Parameters.NumFormater.format(thisForecastObj.getLow())+"\u00baF");
            } 
            if (is_ShowDetail()) {
                // Wrapping the text in an HTML paragraph lets the JLabel centre it and break it
                // across lines instead of cutting it off.
                lbl_Detail.setText("<html> <p align='center'>" + thisForecastObj.getDetail() + "</p></html>");
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * @return the forecast
     */
    public Forecast getForecast() {
        return forecast;
    }

    /**
     * @return the showTemp
     */
    public boolean is_ShowTemp() {
        return showTemp;
    }

    /**
     * @param showTemp the showTemp to set
     */
    public void set_ShowTemp(boolean showTemp) {
        this.showTemp = showTemp;
        // Visibility follows the flag right away. The label text is only refreshed by the next
        // updateComponents.
        lbl_HighTemp.setVisible(showTemp);
        lbl_LowTemp.setVisible(showTemp);
    }

    /**
     * @return the showDetail
     */
    public boolean is_ShowDetail() {
        return showDetail;
    }

    /**
     * @param showDetail the showDetail to set
     */
    public void set_ShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
        lbl_Detail.setVisible(showDetail);
    }

    /**
     * @return the showIcon
     */
    public boolean is_ShowIcon() {
        return showIcon;
    }

    /**
     * @param showIcon the showIcon to set
     */
    public void set_ShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        lbl_Icon.setVisible(showIcon);
    }

    /**
     * @return the showDayName
     */
    public boolean is_ShowDayName() {
        return showDayName;
    }

    /**
     * @param showDayName the showDayName to set
     */
    public void set_ShowDayName(boolean showDayName) {
        // Unlike the other show setters this changes no visibility. It only decides, on the next
        // update, between the full name and the three-letter form.
        this.showDayName = showDayName;

    }

    /**
     * @return the iconType
     */
    public int get_IconType() {
        return iconType;
    }

    /**
     * @param iconType the iconType to set
     */
    public void set_IconType(int iconType) {
        // Only stored; it takes effect the next time setForecast queues an update.
        this.iconType = iconType;
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel2 = new javax.swing.JPanel();
        lbl_DayName = new javax.swing.JLabel();
        lbl_Detail = new javax.swing.JLabel();
        IconRangePanel = new javax.swing.JPanel();
        lbl_spacer = new javax.swing.JLabel();
        lbl_Icon = new javax.swing.JLabel();
        lbl_HighTemp = new javax.swing.JLabel();
        lbl_LowTemp = new javax.swing.JLabel();

        setBackground(new java.awt.Color(223, 237, 255));
        setOpaque(false);
        setLayout(new java.awt.BorderLayout());

        jPanel2.setBackground(new java.awt.Color(242, 242, 255));
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new java.awt.BorderLayout());

        // Day name goes in the NORTH slot of the inner BorderLayout panel, the detail in SOUTH and
        // the icon and temperature grid in CENTER.
        lbl_DayName.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        lbl_DayName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbl_DayName.setText("DayName");
        lbl_DayName.setPreferredSize(new java.awt.Dimension(49, 14));
        jPanel2.add(lbl_DayName, java.awt.BorderLayout.NORTH);

        lbl_Detail.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lbl_Detail.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder text, replaced once a forecast is applied with the detail flag on.
        lbl_Detail.setText("<html>Hopefully this is showing up on multiple lines");
        lbl_Detail.setPreferredSize(new java.awt.Dimension(27, 30));
        jPanel2.add(lbl_Detail, java.awt.BorderLayout.SOUTH);

        IconRangePanel.setOpaque(false);
        // GridBag cells: icon at row 0 spanning columns 2 to 4; high temperature, spacer and low
        // temperature on row 2 in columns 2, 3 and 4.
        IconRangePanel.setLayout(new java.awt.GridBagLayout());

        lbl_spacer.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lbl_spacer.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        lbl_spacer.setText(" | ");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.weighty = 0.1;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 2);
        IconRangePanel.add(lbl_spacer, gridBagConstraints);

        lbl_Icon.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The no-image picture is the starting icon and also the fallback used by
        // updateComponents.
        lbl_Icon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icons/no_image_small.png"))); // NOI18N
        lbl_Icon.setBorder(javax.swing.BorderFactory.createEmptyBorder(3, 3, 3, 3));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_Icon, gridBagConstraints);

        lbl_HighTemp.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        // High temperature is drawn in red and low temperature in blue.
        lbl_HighTemp.setForeground(new java.awt.Color(255, 51, 51));
        lbl_HighTemp.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbl_HighTemp.setText("###");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_HighTemp, gridBagConstraints);

        lbl_LowTemp.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lbl_LowTemp.setForeground(new java.awt.Color(0, 102, 204));
        lbl_LowTemp.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbl_LowTemp.setText("###\\");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.1;
        IconRangePanel.add(lbl_LowTemp, gridBagConstraints);

        jPanel2.add(IconRangePanel, java.awt.BorderLayout.CENTER);

        add(jPanel2, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel IconRangePanel;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel lbl_DayName;
    private javax.swing.JLabel lbl_Detail;
    private javax.swing.JLabel lbl_HighTemp;
    private javax.swing.JLabel lbl_Icon;
    private javax.swing.JLabel lbl_LowTemp;
    private javax.swing.JLabel lbl_spacer;
    // End of variables declaration//GEN-END:variables
}
