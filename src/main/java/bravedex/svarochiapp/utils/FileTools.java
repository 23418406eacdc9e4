package bravedex.svarochiapp.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileTools {

    /**
     * Copies the bundled raw resource into the cache directory, under the resource's entry name,
     * and returns that file, which the firmware update screen reads by path. Returns null when the
     * copy fails.
     */
    public static File getOTAFileFromCache(Context context, int rawResId) {
        File file = new File(context.getCacheDir(), context.getResources().getResourceEntryName(rawResId));
        try (InputStream in = context.getResources().openRawResource(rawResId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
