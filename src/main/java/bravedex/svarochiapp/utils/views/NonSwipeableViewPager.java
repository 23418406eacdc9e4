package bravedex.svarochiapp.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A pager that turns its page only when the screen sets it (from its tabs); a swipe does not turn
 * it.
 */
public class NonSwipeableViewPager extends ViewPager {

    /**
     * Time of a page change made with setCurrentItem, in ms.
     */
    private static final int PAGE_CHANGE_DURATION = 350;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Makes every page change take the same short, decelerating time, whatever the distance.
     * ViewPager keeps its scroller in a private field, so it is replaced there.
     */
    public void setMyScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, PAGE_CHANGE_DURATION);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
