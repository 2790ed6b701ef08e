/*
 * Holds static screen dimensions, a notification-launch flag and key strings shared across
 * classes.
 */
package app.ads;

public abstract class AppConstants {

    public static int screenHeight, screenWidth;
    public static boolean notifLaunchFlag = false;
    static String adDataFileName = "adDataFile";
    public static String launchedFromNotifKey = "launchedFromNotif";
}
