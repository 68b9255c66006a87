package biz.misara.beans.gui.DatabaseImage;

import java.sql.Timestamp;

import javax.swing.ImageIcon;

/**
 * One frame of a DatabaseImage animation: the image and the time it was stored.
 */
public class ImageInfo {

    private ImageIcon image;
    private Timestamp date;

    public ImageIcon getImage() {
        return image;
    }

    public void setImage(ImageIcon image) {
        this.image = image;
    }

    public Timestamp getDate() {
        return date;
    }

    public void setDate(Timestamp date) {
        this.date = date;
    }
}
