/*
 * Level-gated logging wrappers: each method reads the shared static MeshLibraryManager.logLevel
 * and forwards to the app's Log only when that level's ordinal is at least the ordinal of the
 * method's own level.
 */
package bravedex.svarochiapp.meshtopology.utils;

import bravedex.svarochiapp.meshtopology.librarymanager.MeshLibraryManager;
import bravedex.svarochiapp.meshtopology.logger.LogLevel;
import bravedex.svarochiapp.utils.Log;

@SuppressWarnings("UnusedDeclaration")
public class LocalLog {
    public static void e(String tag, String msg) {
        // The check relies on LogLevel's declaration order. For example, a logLevel of WARNING
        // (ordinal 2) passes this ERROR check (1), but i() needs 3 and is skipped. A logLevel of
        // NONE (0) blocks every method.
        if (MeshLibraryManager.logLevel.ordinal() >= LogLevel.ERROR.ordinal()) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (MeshLibraryManager.logLevel.ordinal() >= LogLevel.WARNING.ordinal()) {
            Log.w(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (MeshLibraryManager.logLevel.ordinal() >= LogLevel.INFO.ordinal()) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (MeshLibraryManager.logLevel.ordinal() >= LogLevel.VERBOSE.ordinal()) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (MeshLibraryManager.logLevel.ordinal() >= LogLevel.DEBUG.ordinal()) {
            Log.d(tag, msg);
        }
    }
}
