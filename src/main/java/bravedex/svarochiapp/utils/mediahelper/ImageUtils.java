package bravedex.svarochiapp.utils.mediahelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

/**
 * Turns camera pictures upright from the orientation that the camera wrote into the file.
 */
public class ImageUtils {

    /**
     * Degrees to rotate the picture clockwise: 0, 90, 180 or 270. The path is read; the Uri only
     * names the same file for the caller.
     */
    public static float getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The bitmap rotated upright, or the same bitmap when it needs no turn.
     */
    public static Bitmap setSelectedImage(Bitmap bitmap, Context context, String imagePath, Uri imageUri) {
        float rotation = getCameraPhotoOrientation(context, imageUri, imagePath);
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
