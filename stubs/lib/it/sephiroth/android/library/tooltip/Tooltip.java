// Stand-in for the target tooltip library (it.sephiroth.android.library.tooltip), which no
// registry serves: the builder calls LoginActivity makes, shown as a plain popup with the text
// below its anchor (no arrow or overlay is drawn).
package it.sephiroth.android.library.tooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Wraps each builder in a PopupWindow holding a styled TextView; show first closes any showing
 * tooltip of the same id, drops the popup below the anchor, records it in the static id map,
 * starts the optional up-and-down float and, for a positive duration, posts a delayed close on the
 * anchor; the dismiss listener stops the float and clears the id's entry only while that entry
 * still points to this popup, so a newer tooltip of that id stays registered.
 */
public class Tooltip {

    /**
     * Tooltips showing now, by the id their builder was given.
     */
    private static final SparseArray<TooltipPopup> sShown = new SparseArray<>();

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipPopup(context, builder);
    }

    /**
     * Closes the tooltip of this id; false when none of that id is showing.
     */
    public static boolean remove(Context context, int id) {
        TooltipPopup popup = sShown.get(id);
        if (popup == null) return false;
        popup.dismiss();
        return true;
    }

    public enum Gravity {
        BOTTOM
    }

    public interface TooltipView {
        void show();

        boolean isShown();
    }

    public static class AnimationBuilder {
        public static final AnimationBuilder SLOW = new AnimationBuilder(8, 600);
        /**
         * How far, in dp, and how fast, in ms per way, the tooltip floats up and down.
         */
        final int radiusDp;
        final long duration;

        AnimationBuilder(int radiusDp, long duration) {
            this.radiusDp = radiusDp;
            this.duration = duration;
        }
    }

    public static class ClosePolicy {
        boolean closeOnInside;
        boolean closeOnOutside;

        /**
         * The consume argument of this method and of outsidePolicy is ignored here, while in the
         * library it decides whether the closing touch is consumed or passed on.
         */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            closeOnInside = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            closeOnOutside = close;
            return this;
        }
    }

    public static class Builder {
        final int id;
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration;
        CharSequence text;
        int maxWidth;
        boolean fitToScreen = true;
        Typeface typeface;
        AnimationBuilder floatingAnimation;
        int styleId;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        /**
         * A duration above 0 closes the tooltip by itself after that many ms.
         */
        public Builder closePolicy(ClosePolicy policy, long duration) {
            closePolicy = policy;
            showDuration = duration;
            return this;
        }

        public Builder text(Resources resources, int resId) {
            text = resources.getString(resId);
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder fitToScreen(boolean fit) {
            fitToScreen = fit;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            floatingAnimation = animation;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private static class TooltipPopup implements TooltipView {
        private final Builder builder;
        private final PopupWindow popup;
        private ObjectAnimator floating;

        TooltipPopup(Context context, Builder builder) {
            this.builder = builder;
            TextView textView = new TextView(builder.styleId != 0 ? new ContextThemeWrapper(context, builder.styleId) : context);
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(8 * density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setBackgroundColor(Color.DKGRAY);
            textView.setTextColor(Color.WHITE);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) textView.setMaxWidth(builder.maxWidth);
            if (builder.typeface != null) textView.setTypeface(builder.typeface);
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setClippingEnabled(builder.fitToScreen);
            popup.setOutsideTouchable(builder.closePolicy.closeOnOutside);
            if (builder.closePolicy.closeOnInside) {
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (floating != null) floating.cancel();
                    if (sShown.get(TooltipPopup.this.builder.id) == TooltipPopup.this)
                        sShown.remove(TooltipPopup.this.builder.id);
                }
            });
            if (builder.floatingAnimation != null) {
                floating = ObjectAnimator.ofFloat(textView, "translationY", 0, builder.floatingAnimation.radiusDp * density);
                floating.setDuration(builder.floatingAnimation.duration);
                floating.setRepeatMode(ValueAnimator.REVERSE);
                floating.setRepeatCount(ValueAnimator.INFINITE);
            }
        }

        @Override
        public void show() {
            Tooltip.remove(builder.anchor.getContext(), builder.id);
            popup.showAsDropDown(builder.anchor);
            sShown.put(builder.id, this);
            if (floating != null) floating.start();
            if (builder.showDuration > 0) {
                builder.anchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, builder.showDuration);
            }
        }

        @Override
        public boolean isShown() {
            return popup.isShowing();
        }

        void dismiss() {
            if (popup.isShowing()) popup.dismiss();
        }
    }
}
