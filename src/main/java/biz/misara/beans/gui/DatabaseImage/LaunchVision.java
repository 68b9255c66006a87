/*
 * Builds a window with three tabs of image viewers, each fed by an SQL query against a radar image
 * table, and ties it into an HMI startup and shutdown sequence. Startup runs through iMain, which
 * calls run either inline or on a daemon thread. run sets a default system property, creates the
 * HMIInitializer, builds the components, maximizes and starts the HMI, then picks the shutdown
 * mode from the first argument. Closing the window goes through exitForm to exitHMI, which either
 * tears everything down in place or exits the JVM. Other threads can poll
 * isInitializationCompleted to learn when run has finished.
 */
package biz.misara.beans.gui.DatabaseImage;

import biz.misara.beans.gui.OPCEventHistorianViewer30.GeneralEventViewer3;
import biz.misara.beans.hmi.mysqlCommManager;
import biz.misara.defines.iConstants;
import biz.misara.hmiutils.HMIInitializer;
import biz.misara.interfaces.iMain;
import biz.misara.util.Debug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class LaunchVision extends javax.swing.JFrame implements iMain, Runnable {
    /**
     * Stays null until run creates it, so exitHMI and the startup steps in run depend on run
     * having reached this assignment.
     */
    private HMIInitializer gInitializer;

    /**
     * Base title; the resize handler appends the current client-area size to it.
     */
    private String gTitle = "Vision TestHMI";
    /**
     * Starts as an empty array so the length check in run is well defined before iMain supplies
     * arguments.
     */
    private String[] gArgs = new String[0];
    /**
     * When true, closing disposes this frame and the initializer but leaves the JVM running; when
     * false, closing ends the process.
     */
    private boolean DISPOSE_ON_EXIT = false;
    /**
     * Volatile so a thread polling isInitializationCompleted sees the write made at the end of run
     * on another thread.
     */
    private volatile boolean gInitializationCompleted = false;

    /**
     * Public entry point to the private component builder; run calls it after the initializer
     * exists.
     */
    public void _initComponents() {
        initComponents();
    }

    /** Creates new LaunchVision */
    public LaunchVision() {
        // Only logs; nothing is built until a caller invokes iMain.
        Debug.infoPrint(this, "Creating new Instance");
    }

    public LaunchVision(String[] args) {
        // Runs the whole startup on the calling thread; when called from main that is the event
        // dispatch thread.
        iMain(args, false);
    }

    private void exitHMI() {
        Debug.infoPrint(this, "Closing Window");

        // Cleanup errors are caught and printed so the frame is still disposed below.
        if (DISPOSE_ON_EXIT) {
            try {
                this.gInitializer.requestHMILogout();
                this.gInitializer.die();
                this.gInitializer.dispose();
            } catch (Exception err) {
                System.err.println("exitHMI: Error while cleaning up: " + err.toString());
                err.printStackTrace();
            }

            // The JVM stays up in this mode, so finalization and garbage collection are requested
            // to release what the disposed frame and initializer held.
            dispose();
            Runtime.getRuntime().runFinalization();
            Runtime.getRuntime().gc();
        } else {
            this.gInitializer.requestHMILogout();

            System.exit(0);
        }
    }

    /**
     * The default is applied only when the property is unset, so a value given on the command line
     * takes precedence.
     */
    public void setSystemProperties() {
        if (System.getProperty(GeneralEventViewer3.class.getCanonicalName() + ".Users.FG") == null) {
            System.setProperty(GeneralEventViewer3.class.getCanonicalName() + ".Users.FG", "0x0010FF");
        }

    }

    public void iMain(java.lang.String[] args, boolean threaded) {
        gArgs = args;

        // The thread is a daemon so it cannot keep the JVM alive by itself; callers using this
        // path can poll isInitializationCompleted.
        if (threaded) {
            Thread th = new Thread(this);
            th.setName(this.getClass().getName() + " Starting Thread");
            th.setDaemon(true);
            th.start();
        } else {
            this.run();
        }
    }

    public void run() {
        // Runs before the initializer and the components are created, so anything reading the
        // property during startup already sees the default.
        setSystemProperties();

        gInitializer = new HMIInitializer(this, 6, gArgs);
        _initComponents();

        this.setTitle(gTitle);

        gInitializer.maximizeFrame();
        gInitializer.startHMI();

        // DISPOSE_ON_EXIT is set only after startHMI returns, so a close before that point takes
        // the System.exit path. The length check keeps an empty argument list from failing on
        // gArgs[0]. exitHMI disposes the frame itself, so the close operation must not exit.
        if ((gArgs.length > 0) && (gArgs[0].compareTo(iConstants.MASTER_CONTROL_HMI_LAUNCH) == 0)) {
            DISPOSE_ON_EXIT = true;
            setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        }

        Debug.infoPrint(this, " DISPOSE_ON_EXIT =" + DISPOSE_ON_EXIT);
        // Set last, after the shutdown mode is decided, so a true value means every startup step
        // has returned.
        gInitializationCompleted = true;
    }

    /**
     * Lays out a thin strip in the south and a tabbed pane in the center with three tabs of image
     * viewers.
     */
    private void initComponents() { //GEN-BEGIN:initComponents
        Main_south_Panel = new JPanel();
        mysqlCommManager = new mysqlCommManager();
        jTabbedPane1 = new JTabbedPane();
        jPanel1 = new JPanel();
        databaseImage1 = new DatabaseImage();
        databaseImage2 = new DatabaseImage();
        databaseImage3 = new DatabaseImage();
        databaseImage4 = new DatabaseImage();
        jPanel2 = new JPanel();
        databaseImage5 = new DatabaseImage();
        jPanel3 = new JPanel();
        databaseImage6 = new DatabaseImage();

        // run may later replace this with DO_NOTHING_ON_CLOSE; in either mode the windowClosing
        // listener below calls exitHMI.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
        });
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                exitForm(evt);
            }
        });

        // This two-pixel strip at the bottom holds only the database connection bean.
        Main_south_Panel.setPreferredSize(new Dimension(0, 2));
        Main_south_Panel.setLayout(new BorderLayout());

        // Configures the connection bean that the image viewers in this frame are set up to read
        // from.
        mysqlCommManager.set_Database("AccuWeather");
        mysqlCommManager.set_mySQLHostAddr("192.168.100.*:192.168.100.100,\n*:db-server.example");
        mysqlCommManager.set_mysqlCommName("ImageDatabase");
        mysqlCommManager.set_mysqlPassword("PASSWORD_PLACEHOLDER");
        mysqlCommManager.set_mysqlUsername("imageReader");
        mysqlCommManager.setFocusable(false);
        mysqlCommManager.setMinimumSize(new Dimension(1, 1));
        mysqlCommManager.setPreferredSize(new Dimension(90, 1));
        Main_south_Panel.add(mysqlCommManager, BorderLayout.WEST);

        getContentPane().add(Main_south_Panel, BorderLayout.SOUTH);

        // Two rows with the column count derived from the child count, so the four viewers added
        // below form a two-by-two grid.
        jPanel1.setLayout(new GridLayout(2, 0));

        databaseImage1.setBackground(new Color(0, 204, 255));
        databaseImage1.setForeground(new Color(255, 255, 255));
        databaseImage1.set_ImageDataRefreshRate("300");
        // Selects the last three hours of one named image, oldest first, so the viewer steps
        // through the frames in time order.
        databaseImage1.set_ImageQuery(
            "SELECT * FROM RadarImages \n" +
            "WHERE name='RADARPHL' AND \n" +
            "InsertTime > NOW() - INTERVAL 3 HOUR  \n" +
            "ORDER BY InsertTime ASC "
        );
        // Pause between successive frames of the sequence; the viewers in this tab all use 800.
        databaseImage1.set_ImageTransitionDelay(800);
        databaseImage1.setFont(new Font("Arial", Font.BOLD, 14));
        jPanel1.add(databaseImage1);

        databaseImage2.setBackground(new Color(153, 153, 153));
        databaseImage2.setForeground(new Color(255, 255, 255));
        databaseImage2.set_ImageDataRefreshRate("300");
        databaseImage2.set_ImageQuery(
            "SELECT * FROM RadarImages \n" +
            "WHERE name='RADARCHI' AND \n" +
            "InsertTime > NOW() - INTERVAL 3 HOUR  \n" +
            "ORDER BY InsertTime ASC "
        );
        databaseImage2.set_ImageTransitionDelay(800);
        databaseImage2.setFont(new Font("Arial", Font.BOLD, 18));
        jPanel1.add(databaseImage2);

        databaseImage3.setBackground(new Color(255, 0, 51));
        databaseImage3.setForeground(new Color(255, 255, 255));
        databaseImage3.set_ImageDataRefreshRate("300");
        databaseImage3.set_ImageQuery(
            "SELECT * FROM RadarImages \n" +
            "WHERE name='RADARWBC' AND \n" +
            "InsertTime > NOW() - INTERVAL 3 HOUR  \n" +
            "ORDER BY InsertTime ASC "
        );
        databaseImage3.set_ImageTransitionDelay(800);
        databaseImage3.setFont(new Font("Verdana", Font.BOLD, 12));
        jPanel1.add(databaseImage3);

        databaseImage4.setBackground(new Color(153, 255, 51));
        databaseImage4.setForeground(new Color(255, 255, 255));
        databaseImage4.set_ImageDataRefreshRate("300");
        databaseImage4.set_ImageQuery(
            "SELECT * FROM RadarImages \n" +
            "WHERE name='RADARXSM' AND \n" +
            "InsertTime > NOW() - INTERVAL 3 HOUR  \n" +
            "ORDER BY InsertTime ASC"
        );
        databaseImage4.set_ImageTransitionDelay(800);
        databaseImage4.setFont(new Font("Verdana", Font.BOLD, 12));
        jPanel1.add(databaseImage4);

        jTabbedPane1.addTab("Regional Radar", jPanel1);

        // One row, so the single viewer fills the tab.
        jPanel2.setLayout(new GridLayout(1, 0));

        databaseImage5.set_ImageDataRefreshRate("300");
        // Returns at most two rows, the newest of each name, newest first.
        databaseImage5.set_ImageQuery("SELECT * FROM RadarImages  \n" +
"WHERE name IN ('National Fronts-Pressures-Today','National Fronts-Pressures-Tomorrow')  \n" +
"AND InsertTime = (SELECT MAX(InsertTime) FROM RadarImages newest WHERE newest.name = RadarImages.name) \n" +
"ORDER BY InsertTime DESC, name asc \n" +
"LIMIT 2"
    );
        // Places this viewer's label at x 5, y 400 instead of its default spot.
        databaseImage5.set_LabelLocation(new Point(5, 400));
        jPanel2.add(databaseImage5);

        jTabbedPane1.addTab("Pressures", jPanel2);

        jPanel3.setBackground(new Color(0, 0, 0));
        // AbsoluteLayout keeps the viewer at x 18, y 12 with size 412 by 334, whatever the window
        // size.
        jPanel3.setLayout(new AbsoluteLayout());

        databaseImage6.setBackground(new Color(255, 255, 255));
        databaseImage6.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        // Turns the overlay label off for this viewer only.
        databaseImage6.set_DrawLabel(false);
        databaseImage6.set_ImageDataRefreshRate("300");
        // Uses a six-hour window instead of three, with a shorter 500 delay between frames.
        databaseImage6.set_ImageQuery(
            "SELECT * FROM RadarImages \n" +
            "WHERE name='NorthEast Satellite-Radar Combo-Small' AND \n" +
            "InsertTime > (NOW() - INTERVAL 6 HOUR)  \n" +
            "ORDER BY InsertTime ASC "
        );
        databaseImage6.set_ImageTransitionDelay(500);
        jPanel3.add(databaseImage6, new org.netbeans.lib.awtextra.AbsoluteConstraints(18, 12, 412, 334));

        jTabbedPane1.addTab("tab3", jPanel3);

        getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

        // Sizes the frame to its preferred size; run then maximizes it through the initializer.
        pack();
    }//GEN-END:initComponents

    /** Exit the Application */
    private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        exitHMI();
    }//GEN-LAST:event_exitForm

    /**
     * Shows the client-area size in the title. Example: a 1024 by 768 frame with insets left 8,
     * right 8, top 31, bottom 8 gives w 1008 and h 729, so the title becomes Vision
     * TestHMI[1008x729].
     */
    private void formComponentResized(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentResized
        // The gTitle check keeps the title from being built from a null base.
        if (evt.getID() == ComponentEvent.COMPONENT_RESIZED && gTitle != null) {
            Dimension screensize = this.getSize();

            try {
                final Insets jframInset = this.getInsets();

                int w = (int) screensize.getWidth() - (jframInset.left + jframInset.right);
                int h = (int) screensize.getHeight() - (jframInset.top + jframInset.bottom);

                String s_ScreenSize = "[" + String.valueOf(w) + "x" + String.valueOf(h) + "]";

                this.setTitle(gTitle + s_ScreenSize);
            } catch (java.awt.HeadlessException ex) {
                ex.printStackTrace();
            }
        }
    }//GEN-LAST:event_formComponentResized

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final String[] s_args = args;

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Construction, and so the whole startup, runs on the event dispatch thread before
                // the frame is made visible.
                new LaunchVision(s_args).setVisible(true);
            }
        });
    } // End of main method

    /**
     * Returns false until run has reached its final statement.
     */
    public boolean isInitializationCompleted() {
        return gInitializationCompleted;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JPanel Main_south_Panel;
    private DatabaseImage databaseImage1;
    private DatabaseImage databaseImage2;
    private DatabaseImage databaseImage3;
    private DatabaseImage databaseImage4;
    private DatabaseImage databaseImage5;
    private DatabaseImage databaseImage6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JTabbedPane jTabbedPane1;
    private mysqlCommManager mysqlCommManager;
    // End of variables declaration//GEN-END:variables
}
