/*
 * Holds one public static string constant, FULL_SCREEN_AD, for use elsewhere.
 */
package net.soldavik.knots.paperplanes.utils;

public class Helper {

    public static final String FULL_SCREEN_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
}
