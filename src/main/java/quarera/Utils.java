package quarera;

import biz.misara.util.iTimer;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Shared static state and icon helpers for the weather panels.
 */
public class Utils {
    
           //Create the centralized timer to be used for executing all sql queries for weather data.  No need to create more than one.
           public static iTimer UpdateTimer=new iTimer("iTimer_WeatherData", 5000);

         ////// Weather Panel Icon image utilities
           
           //Can modify to get the icon from preference settings/properties
           static String getIconPath(int iconCode){
               // Pads to two characters and then turns spaces into zeros: 5 gives "05.png" and 15
               // gives "15.png". Values of 100 or more, and negatives, are used as they are.
               return "/TWC/PNGs/"+String.format("%1$2s", iconCode).replace(' ', '0')+".png";
           }
           
           // NQS hands every column over as text. A missing value (null or empty) reads as 0, as a
           // NULL column does through SQL, and a decimal such as "72.5" keeps its whole part, 72.
           static int parseInt(String value){
               return (value == null || value.isEmpty()) ? 0 : (int) Double.parseDouble(value);
           }
           
           static String getBadIconPath(){
                return "/quarera/icons/no_image_small.png";
           }
           
           
           //upgrade to scale down the icon to be more appropriate for the content Panel
           static ImageIcon getTWCImageIcon(int iconCode){
                
               System.out.println("Scaling "+ getIconPath(iconCode));
                  
               // The path is absolute, so it resolves from the classpath root whatever class loads
               // it. A missing icon makes getResource return null and the call fail.
               ImageIcon imageIcon=new ImageIcon(Utils.class.getResource(getIconPath(iconCode)));
               
               Image image = imageIcon.getImage();
               // Always 60 by 60, so a non-square icon is stretched.
               Image newimg = image.getScaledInstance(60, 60,  java.awt.Image.SCALE_SMOOTH);

               return new ImageIcon(newimg);  // transform it back
                    
           }
        
        
         /**
          * Prints the padded forms of 5 and 15, "05" and "15".
          */
         public static void main(String args[]){
             
              System.out.println(String.format("%1$2s", 5).replace(' ', '0'));
              System.out.println(String.format("%1$2s", 15).replace(' ', '0'));
             
         }
    
}
