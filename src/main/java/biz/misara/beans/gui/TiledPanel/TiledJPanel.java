/*
 * Paints its icon either tiled from the top-left corner or once in the centre, and repaints
 * whenever the icon or the mode changes.
 */
package biz.misara.beans.gui.TiledPanel;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A panel that paints its icon tiled over its whole area, or once in its middle.
 */
public class TiledJPanel extends JPanel {

    private ImageIcon icon;
    private boolean centerImage = false;

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
        repaint();
    }

    public void set_CenterImage(boolean centerImage) {
        this.centerImage = centerImage;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // A zero width or height would make the tiling loops step by 0 and never end.
        if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            return;
        }
        int w = icon.getIconWidth();
        int h = icon.getIconHeight();
        if (centerImage) {
            // For a panel 100 wide and an icon 40 wide, x is 30; a panel smaller than the icon
            // gives a negative offset, so the image is clipped on both sides.
            icon.paintIcon(this, g, (getWidth() - w) / 2, (getHeight() - h) / 2);
            return;
        }
        // For a panel 100 wide and an icon 40 wide, the tiles start at x = 0, 40 and 80, and the
        // last tile is clipped.
        for (int y = 0; y < getHeight(); y += h) {
            for (int x = 0; x < getWidth(); x += w) {
                icon.paintIcon(this, g, x, y);
            }
        }
    }
}
