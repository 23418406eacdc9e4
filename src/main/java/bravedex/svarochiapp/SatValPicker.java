/*
 * Draws a saturation/value square for one hue and reports the point the user touches. The square
 * is painted by one shader cached on mBoxPaint; setHue and size changes drop it, so onDraw
 * rebuilds it for the new hue or bounds. Touches map x to saturation and y to value, clamped to
 * 0..1, move the selector circle and notify the listener. setSaturationAndValue moves the circle
 * without notifying.
 */
package bravedex.svarochiapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The square of a colour picker: for the current hue, saturation grows from left to right and
 * value (brightness) from bottom to top. A touch or drag picks the point under the finger.
 */
public class SatValPicker extends View {

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Hue in degrees, as Color.HSVToColor takes it; it starts at 0.
     */
    private float mHue;
    /**
     * Saturation and value both start at 1, so the selector begins at the top-right corner.
     */
    private float mSaturation = 1f;
    private float mValue = 1f;
    private OnSatValChangedListener mListener;

    public SatValPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectorPaint.setStyle(Paint.Style.STROKE);
        mSelectorPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mSelectorPaint.setColor(Color.WHITE);
    }

    public void setHue(float hue) {
        mHue = hue;
        // Clearing the shader is what makes onDraw rebuild the gradient with the new hue;
        // invalidate alone would repaint the old colours.
        mBoxPaint.setShader(null);
        invalidate();
    }

    public void setSaturationAndValue(float saturation, float value) {
        mSaturation = saturation;
        mValue = value;
        invalidate();
    }

    public float getSaturation() {
        return mSaturation;
    }

    public float getValue() {
        return mValue;
    }

    public void setOnSatValChangedListener(OnSatValChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square unless the layout fixes the height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 300 with a non-exact height gives 300×300, while an exact height of
        // 200 gives 300×200.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBoxPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Before layout there is nothing to draw, and the gradients would have zero length.
        if (w == 0 || h == 0) return;
        if (mBoxPaint.getShader() == null) {
            Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(new float[]{mHue, 1f, 1f}), Shader.TileMode.CLAMP);
            Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
            // Multiplying the white-to-black vertical ramp by the white-to-hue horizontal one
            // gives the pure hue at the top right, white at the top left and black along the whole
            // bottom edge.
            mBoxPaint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        }
        canvas.drawRect(0, 0, w, h, mBoxPaint);
        // Value 1 maps to the top edge, so y is flipped. For example, saturation 0.5 and value
        // 0.25 on a 200×200 square put the circle at (100, 150).
        canvas.drawCircle(mSaturation * w, (1f - mValue) * h, 8 * getResources().getDisplayMetrics().density, mSelectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0 || getHeight() == 0) return false;
        // Keeps a scrolling parent from taking the drag away.
        getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        // Clamping holds drags that leave the view at the edge values. For example, x = 250 on a
        // width of 200 gives 1.25, which is held at 1.
        mSaturation = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        mValue = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        invalidate();
        if (mListener != null) mListener.onSatValChanged(mSaturation, mValue);
        return true;
    }

    public interface OnSatValChangedListener {
        void onSatValChanged(float saturation, float value);
    }
}
