package bravedex.svarochiapp.utils.mediahelper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * File and Uri helpers for MediaHelper. Saved media live under
 * external storage/MediaHelper.DIRECTORY_NAME/kind, the same tree that MediaHelper downloads into.
 */
public class FileUtils {

    /**
     * FileProvider authority of the app, set by MediaHelper's authority constructor.
     */
    public static String AUTHORITY;

    /**
     * The folder for one kind of media ("Images", "Videos"), e.g. /sdcard/Svarochi/Images.
     */
    public static File getParentDir(String kind) {
        return new File(new File(Environment.getExternalStorageDirectory(), MediaHelper.DIRECTORY_NAME), kind);
    }

    /**
     * parentPath/name, created when missing.
     */
    public static File makeSubDirectory(String parentPath, String name) {
        File dir = new File(parentPath, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The resolver's type for content Uris, otherwise the type that goes with the file extension;
     * null when neither is known.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = getExtension(uri.toString());
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase());
    }

    /**
     * The extension with its dot (".jpeg"), or "" when the last path segment has none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot);
    }

    /**
     * The local file behind a file or media-store Uri, or null when the Uri has no local path.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String path = column >= 0 ? cursor.getString(column) : null;
                    if (!TextUtils.isEmpty(path)) {
                        return new File(path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes the bitmap as a JPEG into a new file of MediaHelper's image folder; null on failure.
     */
    public static File convertBitmapToFile(Bitmap bitmap) {
        try {
            File file = MediaHelper.createFile(MediaHelper.MIME_TYPE_IMAGE, MediaHelper.DefaultExtensions.IMAGE);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
