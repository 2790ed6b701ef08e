/*
 * A callback interface with a single no-argument method, onComplete.
 */
package app.wifi.listeners;

public interface CompletionListener {
    void onComplete();
}
