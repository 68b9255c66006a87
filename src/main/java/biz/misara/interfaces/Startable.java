package biz.misara.interfaces;

import biz.misara.lang.MisaraException;

/**
 * A bean that an HMI starts once it is linked and stops when the HMI logs out.
 */
public interface Startable {

    void startObject() throws MisaraException;

    void stopObject() throws MisaraException;
}
