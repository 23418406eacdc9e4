/*
 * Shows a decoded photo, scaled to fit and centred in the view, and reports the colour of the
 * photo pixel under the finger. A touch point is mapped back to photo pixels through the inverse
 * of the drawing matrix. Touches beside the photo and see-through pixels are ignored. The marker
 * is drawn at the last accepted touch. Until a photo is set, the view draws nothing and does not
 * take touches.
 */
package bravedex.svarochiapp.utils.views.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * Shows a photo as palette, fitted into the view, and picks the colour of the pixel under the
 * finger while it touches the photo. The selector drawable marks the picked point.
 */
public class ColorPickerView extends View {

    /**
     * Longest side the photo is decoded to, to keep large camera photos small in memory.
     */
    private static final int MAX_PALETTE_SIDE = 1024;
    /**
     * Maps photo pixels to view pixels for drawing, and the inverse matrix maps touches back.
     * fitPalette rebuilds both.
     */
    private final Matrix mPaletteToView = new Matrix();
    private final Matrix mViewToPalette = new Matrix();
    private Bitmap mPalette;
    private Drawable mSelector;
    private ColorListener mColorListener;
    /**
     * The marker's position in view coordinates; -1 means nothing has been picked yet.
     */
    private float mSelectedX = -1, mSelectedY = -1;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectorDrawable(Drawable selector) {
        mSelector = selector;
        invalidate();
    }

    public void setPaletteDrawableFromFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the photo's size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Each doubling of the sample size halves the decoded sides. A 4000×3000 photo gives 4000,
        // then 2000, then 1000, so the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_PALETTE_SIDE) {
            sampleSize *= 2;
        }
        // New options turn inJustDecodeBounds off so that the second pass decodes the pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        mPalette = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The old marker refers to the previous photo, so it is cleared.
        mSelectedX = mSelectedY = -1;
        fitPalette();
        invalidate();
    }

    public void setColorListener(ColorListener colorListener) {
        mColorListener = colorListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width and height are 0 before layout, so the fit must be redone once the view has
        // its size.
        fitPalette();
    }

    private void fitPalette() {
        if (mPalette == null) return;
        // CENTER keeps the photo's aspect ratio and centres it, leaving bands beside the photo
        // where touches miss it.
        mPaletteToView.setRectToRect(new RectF(0, 0, mPalette.getWidth(), mPalette.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mPaletteToView.invert(mViewToPalette);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPalette == null) return;
        canvas.drawBitmap(mPalette, mPaletteToView, null);
        if (mSelector != null && mSelectedX >= 0) {
            // The selector keeps its intrinsic size and is centred on the touch point.
            int halfW = mSelector.getIntrinsicWidth() / 2, halfH = mSelector.getIntrinsicHeight() / 2;
            mSelector.setBounds((int) mSelectedX - halfW, (int) mSelectedY - halfH, (int) mSelectedX + halfW, (int) mSelectedY + halfH);
            mSelector.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPalette == null) return false;
        // Stops a scrolling parent from taking the gesture while the finger is down, and lets go
        // again on ACTION_UP.
        getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        float[] point = {event.getX(), event.getY()};
        mViewToPalette.mapPoints(point);
        // The mapped point is truncated to a whole pixel index.
        int x = (int) point[0], y = (int) point[1];
        // Touches beside the photo, or on a see-through pixel of it, pick nothing.
        if (x < 0 || y < 0 || x >= mPalette.getWidth() || y >= mPalette.getHeight()) return true;
        int color = mPalette.getPixel(x, y);
        if (Color.alpha(color) == 0) return true;
        // The marker is stored in view coordinates so that onDraw can place it without mapping it
        // back.
        mSelectedX = event.getX();
        mSelectedY = event.getY();
        invalidate();
        if (mColorListener != null) mColorListener.onColorSelected(color);
        return true;
    }

    public interface ColorListener {
        void onColorSelected(int color);
    }
}
