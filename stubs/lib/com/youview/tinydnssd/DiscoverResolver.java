// Stands in for com.youview.tinydnssd.DiscoverResolver of the tinydnssd library (not served): finds
// the instances of a service type with one MDNSDiscover query on a background thread and tells
// the listener, on the main thread, what it found. Only the members csrmesh2.MeshService calls.
package com.youview.tinydnssd;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Map;

public class DiscoverResolver {

    public interface Listener {
        void onServicesChanged(Map<String, MDNSDiscover.Result> services);
    }

    private static final int TIMEOUT_MILLIS = 2000;

    private final Handler handler;
    private final String serviceType;
    private final Listener listener;
    private volatile boolean stopped;

    /**
     * serviceType as NSD names it, for example "_csrmeshgw._tcp."; the query asks in "local.".
     */
    public DiscoverResolver(Context context, String serviceType, Listener listener) {
        this.handler = new Handler(context.getMainLooper());
        this.serviceType = serviceType.endsWith(".") ? serviceType + "local." : serviceType + ".local.";
        this.listener = listener;
    }

    /**
     * The listener hears nothing when no instance answered.
     */
    public void start() {
        new Thread(() -> {
            try {
                Map<String, MDNSDiscover.Result> services = MDNSDiscover.discover(serviceType, TIMEOUT_MILLIS);
                if (!services.isEmpty() && !stopped) {
                    handler.post(() -> listener.onServicesChanged(services));
                }
            } catch (Exception e) {
                Log.d("DiscoverResolver", "mDNS query failed: " + e);
            }
        }, "DiscoverResolver").start();
    }

    /**
     * The listener hears nothing more after this.
     */
    public void stop() {
        stopped = true;
    }
}
