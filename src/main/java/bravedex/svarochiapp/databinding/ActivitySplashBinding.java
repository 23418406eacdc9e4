/*
 * Declares the typed view fields and bindable activity for the splash layout, plus static
 * factories that inflate or bind the activity_splash layout. A subclass locates the four views and
 * passes them to the constructor, which stores them in final fields. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which delegate
 * to ViewDataBinding.
 */
package bravedex.svarochiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.activities.SplashActivity;

import me.relex.circleindicator.CircleIndicator;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator ciWelcome;
    @NonNull
    public final RelativeLayout interior;
    @NonNull
    public final ImageView ivWelcome;
    @NonNull
    public final ViewPager vpWelcome;
    @Bindable
    protected SplashActivity mContext;

    /**
     * The parameter order must match the casts in the subclass constructor.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator ciWelcome, RelativeLayout interior, ImageView ivWelcome, ViewPager vpWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ciWelcome = ciWelcome;
        this.interior = interior;
        this.ivWelcome = ivWelcome;
        this.vpWelcome = vpWelcome;
    }

    @Nullable
    public SplashActivity getContext() {
        return mContext;
    }

    public abstract void setContext(@Nullable SplashActivity context);

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySplashBinding) ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return (ActivitySplashBinding) ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated splash view tree.
        return (ActivitySplashBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash);
    }
}
