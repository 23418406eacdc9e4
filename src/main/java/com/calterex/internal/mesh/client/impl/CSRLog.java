package com.calterex.internal.mesh.client.impl;

import android.util.Log;

/**
 * Log of the mesh client, written to the Android log.
 */
public class CSRLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
