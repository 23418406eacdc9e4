/*
 * Feeds the list's touch events to a GestureDetector from onInterceptTouchEvent. A tap is reported
 * when the detector accepts the event, and a long press from the detector's own callback. Both
 * report the row found under the touch point with its adapter position. The listener never claims
 * the touch stream, so rows and the list keep their own touch handling and scrolling.
 */
package bravedex.svarochiapp.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a list's rows into item clicks with the row's position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mGestureDetector;
    private final RecyclerClickListener mClickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener clickListener) {
        mClickListener = clickListener;
        // With this listener the detector returns true from onTouchEvent only on a tap's
        // ACTION_UP, because onSingleTapUp is the sole callback that returns true;
        // onInterceptTouchEvent turns that into a click.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // A press over no row reports nothing; the position can be
                // RecyclerView.NO_POSITION (-1) when the row is not bound to an adapter item.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mClickListener != null) {
                    mClickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuiting, the detector is fed only events that land on a row while a
        // listener is set, so its gesture tracking sees just those events.
        if (child != null && mClickListener != null && mGestureDetector.onTouchEvent(e)) {
            mClickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // The row's own views still get the touch.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface RecyclerClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
