/*
 * Draws the latest FFT capture held by BaseVisualizer as vertical bars. The view width is split
 * into density slots, and each slot samples one fftData byte at an evenly spaced index. Each bar
 * is a thick line from the bottom edge up to a y value derived from that byte's magnitude, with
 * gap pixels left between bars.
 */
package bravedex.svarochiapp.audio.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

public class BarVisualizer extends BaseVisualizer {

    private float density = 50f;
    /**
     * Set only in initPaint, which runs inside the superclass constructor before this class's
     * field initializers. An initializer added here would therefore overwrite the 4 set there;
     * density's initializer just re-applies the same 50.
     */
    private int gap;

    public BarVisualizer(Context context) {
        super(context);
    }

    public BarVisualizer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BarVisualizer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initPaint() {
        density = 50f;
        gap = 4;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Clamps to [10, 256], so 300 becomes 256 and 5 becomes 10. No redraw is requested, so the new
     * value shows on the next draw.
     */
    public void setDensity(float density) {
        this.density = density;
        if (this.density > 256) {
            this.density = 256f;
        } else if (this.density < 10) {
            this.density = 10f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // fftData stays null until BaseVisualizer's FFT listener accepts its first capture.
        if (fftData == null) {
            return;
        }
        float barWidth = getWidth() / density;
        float div = fftData.length / density;
        paint.setStrokeWidth(barWidth - gap);
        Log.e("BarVisualizer", "Density: " + density + " Gap: " + gap + " Div: " + div);
        for (int i = 0; i < density; i++) {
            // Spreads samples over the array: with 1024 bytes and density 50, div is 20.48 and bar
            // 1 reads index 21. A fractional density rounds the bar count up, so 50.5 draws 51
            // bars.
            int fftDataIndex = (int) Math.ceil(i * div);
            // The magnitude is wrapped into a signed byte, giving a bar height between 0 and the canvas height
            int stopY = canvas.getHeight() + (byte) (128 + (Math.abs(fftData[fftDataIndex]))) * canvas.getHeight() / 128;
            float startX = (barWidth * i) + (barWidth / 2);
            // Example: with height 400 and byte -64, 192 casts to -64, so stopY = 400 - 200 = 200
            // and the bar runs from the bottom to mid-height.
            canvas.drawLine(startX, canvas.getHeight(), startX, stopY, paint);

            Log.e("BarVisualizer", "Position: " + fftDataIndex + " StartX: " + startX + " StartY: " + canvas.getHeight() + " StopX: " + startX + " StopY: " + stopY);
            Log.e("BarVisualizer", "StopY1: " + (128 + (Math.abs(fftData[fftDataIndex]))));
            Log.e("BarVisualizer", "StopY2: " + (byte) (128 + (Math.abs(fftData[fftDataIndex]))) * canvas.getHeight() / 128);
        }
        super.onDraw(canvas);
    }
}
