/*
 * Static helpers for Android device state and UI: mapping Wi-Fi frequencies to channel numbers,
 * picking an icon for a scanned device from its manufacturer and name, reading connectivity, GPS
 * and Wi-Fi status from system services, padding views against system bars, and building intents
 * for the splash screen, app settings, store listing and text sharing. The class is abstract and
 * every member is static, so it keeps no instance state. The one shared state it writes is the
 * screen size that updateScreenSize stores in AppConstants. showNotification registers its channel
 * on API 26 and later before posting through that same channel id.
 */
package app.ads;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Point;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.res.ids.BoolIds;
import app.res.ids.DrawableIds;
import app.res.ids.MipmapIds;
import app.res.ids.StringIds;

import com.lorsaria.wifirepair.activities.SplashActivity;
import com.lorsaria.wifirepair.datalayers.model.WifiDeviceTable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Android related utility methods.
 */
public abstract class DeviceUtils {

    /**
     * Maps a Wi-Fi centre frequency in MHz to its channel number, or -1 when it lies outside both
     * handled bands. Within a band the offset is divided by 5 with integer division, so
     * frequencies between steps round down; for example, 2414 gives channel 1.
     */
    public static int frequencyToChannel(int frequency) {
        if (frequency >= 2412 && frequency <= 2484) {
            // 2437 gives (2437-2412)/5+1 = 6; 2484 stands apart from the 5 MHz steps as channel 14.
            if (frequency == 2484) return 14;
            return (frequency - 2412) / 5 + 1;
        } else if (frequency >= 5170 && frequency <= 5825) {
            // The 5 GHz band counts from channel 34 at 5170 MHz in 5 MHz steps: 5180 gives
            // (5180-5170)/5+34 = 36, and 5825 gives 131+34 = 165.
            return (frequency - 5170) / 5 + 34;
        } else {
            return -1;
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops the app's existing task, so SplashActivity becomes
     * the only activity; NEW_TASK also lets a non-activity Context start it. The extra under
     * AppConstants.launchedFromNotifKey is always set to true.
     */
    public static Intent buildSplashIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(AppConstants.launchedFromNotifKey, true);
        return intent;
    }

    /**
     * Pads the view by the combined system-bar and display-cutout insets and keeps its existing
     * start and end padding. With transparentStatusBar the top padding is 0, so content draws
     * under the status bar; the bottom always takes the bottom inset. Each inset dispatch
     * overwrites the top and bottom padding rather than adding to it, and this listener replaces
     * any earlier ViewCompat listener on the view.
     */
    public static void applyWindowInsets(final View view, final boolean transparentStatusBar) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            final androidx.core.graphics.Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            int topPadding = transparentStatusBar ? 0 : inset.top;
            ViewCompat.setPaddingRelative(v,
                    ViewCompat.getPaddingStart(v),
                    topPadding,
                    ViewCompat.getPaddingEnd(v),
                    inset.bottom);
            // Returning the insets unchanged leaves them available to child views.
            return insets;
        });

    }

    /**
     * Returns the minutes until the next 9:00 or 21:00 local time, whichever comes first. Each
     * target is built on a fresh Calendar for today: if 9:00 has passed it tries 21:00, and if
     * that has passed too it targets 9:00 tomorrow. For example, at 22:30 both differences are
     * negative, so the result is 630 minutes.
     */
    public static long minutesUntilNextWindow() {
        Calendar cal = Calendar.getInstance();

        Date now = cal.getTime();
        Date nineAM = setDate(Calendar.getInstance(), 9, 0, 0, 0);
        Date ninePM = setDate(Calendar.getInstance(), 21, 0, 0, 0);

        long millisec;
        millisec = nineAM.getTime() - now.getTime();
        if (millisec <= 0) {
            millisec = ninePM.getTime() - now.getTime();
        }
        if (millisec <= 0) {
            // cal still holds the current date, so adding one day and then resetting the clock
            // gives tomorrow at 9:00.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            Date nineAM_Tomorrow = setDate(cal, 9, 0, 0, 0);
            millisec = nineAM_Tomorrow.getTime() - now.getTime();
        }
        // toMinutes truncates, so 59,900 ms remaining yields 0.
        return TimeUnit.MILLISECONDS.toMinutes(millisec);
    }

    /**
     * Sets the time of day while keeping the calendar's date, and returns the result as a Date.
     * The Calendar passed in is changed in place.
     */
    private static Date setDate(Calendar calendar, int hh, int mm, int ss, int ms) {
        calendar.set(Calendar.HOUR_OF_DAY, hh);
        calendar.set(Calendar.MINUTE, mm);
        calendar.set(Calendar.SECOND, ss);
        calendar.set(Calendar.MILLISECOND, ms);
        return calendar.getTime();
    }

    /**
     * Gets the image to display in the UI according to the manufacturer and device name
     *
     * @return an ID corresponding to the resource image to be used
     */
    public static int getDeviceType(WifiDeviceTable device, Context context) {
        // A null device gets the router icon, which is the same fallback used when nothing below
        // matches.
        if (device == null) return DrawableIds.router;
        String manufacturer = device.getManufacture();
        // The manufacturer tests are case-sensitive substring checks for exactly the spellings
        // listed. They run in the order router, computer, mobile, and the first hit wins.
        if (!TextUtils.isEmpty(manufacturer)) {
            if (manufacturer.contains("Router") || manufacturer.contains("ROUTER")) {
                return DrawableIds.router;
            }

            if (manufacturer.contains("Computer") || manufacturer.contains("COMPUTER")) {
                return DrawableIds.computer;
            }
            if (manufacturer.contains("MOBILE") || manufacturer.contains("mobile")) {
                return DrawableIds.mobile;
            }
        }

        // With no manufacturer hit, the device name decides. These tests go through matches and
        // ignore case, so "iphone" hits "Phone" and "MacBook" hits "Mac".
        String deviceName = device.getDeviceName();
        if (TextUtils.isEmpty(deviceName)) return DrawableIds.router;
        if (matches(deviceName, "Mac")
                || matches(deviceName, "PC")
                || matches(deviceName, "ThinkPad")) {
            return DrawableIds.computer;
        }
        if (matches(deviceName, "Phone")
                || matches(deviceName, "shouji")
                || matches(deviceName, "android")) {
            return DrawableIds.mobile;
        }
        // These names also share the mobile icon; there is no separate tablet result.
        if (matches(deviceName, "iPad") || matches(deviceName, "平板")) {
            return DrawableIds.mobile;
        }
        return DrawableIds.router;
    }

    /**
     * Compares if a pattern is contained in the input string
     *
     * @param input   input string
     * @param pattern the pattern
     * @return true if the pattern appears on the input, false otherwise
     */
    private static boolean matches(String input, String pattern) {
        // The pattern is compiled as a regular expression on each call, not taken as literal text.
        // find() succeeds on a match anywhere in the input.
        return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(input).find();
    }

    /**
     * Gets the local IP address
     *
     * @return the local IP
     */
    public static String getLocalIpAddress() {
        // Stays null when no non-loopback IPv4 address exists or when enumerating the interfaces
        // throws.
        String ipv4 = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    boolean isIPv4 = inetAddress instanceof Inet4Address;
                    if (!inetAddress.isLoopbackAddress() && isIPv4) {
                        // Each match overwrites the previous one, so with several interfaces the
                        // last IPv4 address enumerated is returned.
                        ipv4 = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            // The exception is printed and swallowed, and any address found before it is still
            // returned.
            ex.printStackTrace();
        }
        return ipv4;
    }

    /**
     * Returns the navigation bar height in pixels, but only when the real display height differs
     * from the app's usable height; otherwise it returns 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Point appUsableSize = new Point();
        Point realScreenSize = new Point();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        realScreenSize.x = displayMetrics.widthPixels;
        realScreenSize.y = displayMetrics.heightPixels;

        activity.getWindowManager().getDefaultDisplay().getSize(appUsableSize);
        // Only the y values are compared, so a difference in width alone returns 0.
        if (realScreenSize.y != appUsableSize.y) {
            Resources resources = activity.getResources();
            // The framework dimen is looked up by name. A missing resource gives id 0, and the
            // method then returns 0.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
        } else {
            return 0;
        }
    }

    /**
     * Reads the framework status bar dimen. When it is absent, it falls back to 25 dp converted to
     * pixels and rounded up; for example, density 2.75 gives ceil(68.75) = 69.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        } else {
            result = (int) Math.ceil(25 * activity.getResources().getDisplayMetrics().density);
        }
        return result;
    }

    /**
     * Returns true when the active network is connected or still connecting. A missing
     * ConnectivityManager, no active network, or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = null;
            try {
                // The application context is tried first, and the passed context is used only if
                // that call throws.
                connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isConnectedOrConnecting();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike isNetworkAvailable, this returns true only when Wi-Fi is fully connected, not merely
     * connecting.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return mWifi.isConnected();
    }

    /**
     * GPS enabled checking.
     *
     * @return true is GPS enabled else false
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Activity.LOCATION_SERVICE);
        List<String> providers = service.getAllProviders();
        // The method checks that the GPS provider exists before asking whether it is enabled, so a
        // device without GPS reports false.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            return false;
        }
    }

    /**
     * Returns false when no WifiManager is available or the Wi-Fi radio is off. The connection
     * query runs only while Wi-Fi is enabled, and then only a connected Wi-Fi network counts.
     */
    public static boolean isWifiReady(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }

        if (wifiManager.isWifiEnabled()) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return mWifi.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Opens this app's system details page through a package URI of its own package name. A
     * positive requestCode starts it for a result, so the activity receives that code when the
     * user returns; zero or a negative code just starts it.
     */
    public static void openAppSettings(final Activity act, final int requestCode) {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
        intent.setData(uri);
        if (requestCode > 0) {
            act.startActivityForResult(intent, requestCode);
        } else {
            act.startActivity(intent);
        }

    }

    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the listing as a separate task and document that is kept out of
        // history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // If no app handles the market scheme, ActivityNotFoundException triggers a fallback to
        // the web listing for the same package.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Sets the status bar color
     *
     * @param window The window associated with the <type>Activity</type>
     * @param color  Background status bar color
     */
    public static void setStatusBarColor(Window window, int color) {
        // From API 35 the decor view is painted with the color and padded at the top by the status
        // bar inset, so the colored strip sits behind the bar. Earlier versions use the window's
        // own status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            window.getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                Insets systemBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
                v.setBackgroundColor(color);
                // setPadding replaces all four paddings, so left, right and bottom become 0. The
                // top follows the inset on each dispatch.
                v.setPadding(0, systemBarInsets.top, 0, 0);
                return insets;
            });
        } else {

            window.setStatusBarColor(color);
        }
    }

    /**
     * Method to set static screen Size
     */
    public static void updateScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no WindowManager, AppConstants keeps its previous values.
        if (wm == null) {
            return;
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getSize gives the app's usable area, unlike the getRealMetrics call in
        // getNavigationBarHeight.
        display.getSize(size);
        // These static fields are read app-wide and hold the last size measured until this method
        // runs again.
        AppConstants.screenWidth = size.x;
        AppConstants.screenHeight = size.y;
    }


    public static void shareText(Context context, String shareBody) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the body, a blank line, and the app's web store link, sent through a
        // system chooser titled "Share".
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n\n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        sharingIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(sharingIntent, "Share"));
    }

    /**
     * Do notification for recently notification
     */
    public static void showNotification(Context context, String intentChannel, int notificationId, String title,
                                        String content, Intent mainActivityIntent) {

        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Without a NotificationManager, nothing is posted and no channel is created.
        if (mNotificationManager == null) return;

        PendingIntent pi;
        // API 31 and later require a mutability flag, so the pending intent is immutable there.
        // Earlier versions use FLAG_ONE_SHOT, which lets it fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The accent color is read as a color resource through BoolIds.notificationColor.
        int color = ContextCompat.getColor(context, BoolIds.notificationColor);

        //Setting notification channel

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // OreoHelper.prepare does nothing; it is only called before the channel is built.
            OreoHelper.prepare();
            // Name and description both come from StringIds.channelName. Recreating an existing
            // channel only updates its name and description, so calling this on every notification
            // is allowed, but the lights, vibration, badge and importance take effect only when
            // the channel is first created.
            NotificationChannel notificationChannel = NotificationChannelFactory.createChannel(intentChannel, context.getString(StringIds.channelName), NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription(context.getString(StringIds.channelName));
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The builder uses the same channel id, which on API 26 and later must match a created
        // channel for the notification to show.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, intentChannel);

        //Icon to be set on Notification
        mBuilder.setSmallIcon(MipmapIds.notificationIcon);
        mBuilder.setContentTitle(title).setContentText(content);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(content);
        // BigTextStyle shows the full content when the notification is expanded instead of a
        // single truncated line.
        mBuilder.setStyle(bigTextStyle);
        // Auto-cancel removes the notification when the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        mBuilder.setColor(color);
        mBuilder.setContentIntent(pi);
        // Posting with an id that is already showing replaces that notification.
        mNotificationManager.notify(notificationId, mBuilder.build());
    }


    /**
     * Returns true when the installer package name contains any listed entry as a substring, so
     * the short entries match any installer name that includes them. A null installer, as for a
     * sideloaded install, returns false.
     */
    public static boolean isInstalledFromAppStore(Context mContext) {

        List<String> installerList = new ArrayList<>(Arrays.asList(
                "com.android.vending", "com.google.android.feedback", "com.sec.android.app.samsungapps", "com.realmestore.app", "com.amazon.venezia", "vivo", "xiaomi", "com.heytap.market"));

        String installer = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());

        // Logs at error level and prints "null" when no installer is recorded.
        Log.e("Installer", "" + installer);
        for (String installers : installerList) {
            if (installer != null && installer.contains(installers)) {
                return true;
            }
        }
        return false;
    }

}
