package biz.misara.beans.gui.OPCEventHistorianViewer30;

/**
 * The event viewer bean is not part of this code base. LaunchVision only uses this class's name
 * as the prefix of a system property key.
 */
public class GeneralEventViewer3 {
}
