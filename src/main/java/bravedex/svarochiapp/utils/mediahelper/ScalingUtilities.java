package bravedex.svarochiapp.utils.mediahelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Decodes and scales pictures to a wanted size without loading more pixels than needed.
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        /** Fill the whole target and cut off what sticks out, keeping the centre. */
        CROP
    }

    /**
     * Decodes the file subsampled by the largest power of two that still leaves it at least as
     * big as the target for the given logic.
     */
    public static Bitmap decodeResource(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= dstWidth && options.outHeight / (sampleSize * 2) >= dstHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * A new bitmap of exactly dstWidth x dstHeight drawn from the centre part of the source that
     * has the target's aspect ratio.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        Rect src = calculateSrcRect(bitmap.getWidth(), bitmap.getHeight(), dstWidth, dstHeight);
        Bitmap scaled = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        canvas.drawBitmap(bitmap, src, new Rect(0, 0, dstWidth, dstHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaled;
    }

    private static Rect calculateSrcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;
        if (srcAspect > dstAspect) {
            int width = (int) (srcHeight * dstAspect);
            int left = (srcWidth - width) / 2;
            return new Rect(left, 0, left + width, srcHeight);
        }
        int height = (int) (srcWidth / dstAspect);
        int top = (srcHeight - height) / 2;
        return new Rect(0, top, srcWidth, top + height);
    }
}
