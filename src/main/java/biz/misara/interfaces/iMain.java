package biz.misara.interfaces;

/**
 * An HMI program that can be launched with its arguments, on the caller's thread or its own.
 */
public interface iMain {

    void iMain(String[] args, boolean threaded);

    boolean isInitializationCompleted();
}
