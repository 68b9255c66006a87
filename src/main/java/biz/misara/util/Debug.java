package biz.misara.util;

public class Debug {

    /**
     * Prints one line on standard output, naming the source's class.
     */
    public static void infoPrint(Object source, String message) {
        System.out.println(source.getClass().getName() + ": " + message);
    }
}
