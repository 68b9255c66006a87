package biz.misara.lang;

/**
 * The checked exception of the HMI framework.
 */
public class MisaraException extends Exception {
}
