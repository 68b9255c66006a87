package biz.misara.defines;

public interface iConstants {

    /**
     * First argument of an HMI started by the master control: its window is disposed on exit
     * instead of ending the JVM.
     */
    String MASTER_CONTROL_HMI_LAUNCH = "MASTER_CONTROL_HMI_LAUNCH";
}
