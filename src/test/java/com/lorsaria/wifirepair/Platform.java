package com.lorsaria.wifirepair;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Plays the parts of the phone that Robolectric leaves to the test. */
final class Platform {

    private Platform() {
    }

    /** The process start: the manifest's content providers (androidx.startup runs WorkManager and lifecycle). */
    static Context startProcess() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.lorsaria.wifirepair.androidx-startup");
        return RuntimeEnvironment.getApplication();
    }

    /** Sets the active network: connected Wi-Fi when online, none when offline. */
    static void setOnline(Context context, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Runs the main looper for the given time, as the clock would. */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds: a server's answer arrives on it from OkHttp's thread. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Creates and shows the screen that the given activity started last, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity that {@link #launch} started last. */
    static Activity splash;

    /** Starts the manifest's launcher activity, waits out the splash and shows the screen it opens. */
    static <T extends Activity> T launch(Context context) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        advance(4000);
        return next(splash);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launcher) {
        try {
            return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
