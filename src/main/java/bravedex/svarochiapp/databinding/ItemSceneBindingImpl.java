/*
 * Connects an inflated scene row to a SceneAdapter.SceneViewHolder so that taps on its views call
 * the holder's action methods. The constructor pulls six views out of the root into a bindings
 * array, clears their tags and asks for a first binding pass. setContext stores the holder, sets a
 * dirty bit and requests a rebind. executeBindings then reads and clears the dirty bits and
 * attaches three cached listeners: the on/off image calls actionSwitchOnOff, the settings image
 * calls actionControl, and the scene image and name text both call actionAddScene. Setters and the
 * binding pass share mDirtyFlags under the object's own lock.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;

/**
 * Concrete binding for the scene row; the view fields and the sceneViewHolder variable it fills in
 * come from ItemSceneBinding.
 */
public class ItemSceneBindingImpl extends ItemSceneBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only vBottomLine is found by its resource id, and it goes in slot 5 of the bindings
        // array; mapBindings fills slots 0 to 4 from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBottomLine, 5);
    }
    /**
     * Listener objects are created on the first pass that has a holder and reused after that, so a
     * rebind only swaps the holder they forward to.
     */
    private OnClickListenerImpl mContextActionSwitchOnOffAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mContextActionControlAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mContextActionAddSceneAndroidViewViewOnClickListener;

    public ItemSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of six views, one per slot,
        // which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order: 4 on/off
        // image, 1 scene image, 3 settings image, 0 root layout, 2 name text, 5 bottom line.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Each view found by tag has that tag cleared after mapBindings has used it; vBottomLine
        // was found by id and keeps whatever tag it has.
        this.ivOnOff.setTag(null);
        this.ivScene.setTag(null);
        this.ivSettings.setTag(null);
        this.llScene.setTag(null);
        this.tvSceneName.setTag(null);
        setRootTag(root);
        // Setting the invalidate-all bit here means listeners get attached on the first pass even
        // if setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced by the single
                // invalidate-all bit 0x2, which the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags;
            // for example it returns true right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id leaves the binding
        // unchanged and returns false so the caller can tell it was ignored.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder Context) {
        this.sceneViewHolder = Context;
        synchronized(this) {
            // OR keeps bits that are already pending: if construction left 0x2 and the holder is
            // then set, the flags become 0x3 and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout watches no observable fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder sceneViewHolder = this.sceneViewHolder;
        android.view.View.OnClickListener contextActionSwitchOnOffAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionControlAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener contextActionAddSceneAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the holder bit 0x1 and the invalidate-all bit 0x2; with flags 0x2 alone
        // the listeners are still rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null holder all three locals stay null, so the second block calls
            // setOnClickListener(null) and the views lose any earlier listener.
            if (sceneViewHolder != null) {
                // listeners are cached and rebound to the current view holder
                if (mContextActionSwitchOnOffAndroidViewViewOnClickListener == null) {
                    mContextActionSwitchOnOffAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                contextActionSwitchOnOffAndroidViewViewOnClickListener = mContextActionSwitchOnOffAndroidViewViewOnClickListener.setValue(sceneViewHolder);
                if (mContextActionControlAndroidViewViewOnClickListener == null) {
                    mContextActionControlAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                contextActionControlAndroidViewViewOnClickListener = mContextActionControlAndroidViewViewOnClickListener.setValue(sceneViewHolder);
                if (mContextActionAddSceneAndroidViewViewOnClickListener == null) {
                    mContextActionAddSceneAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                contextActionAddSceneAndroidViewViewOnClickListener = mContextActionAddSceneAndroidViewViewOnClickListener.setValue(sceneViewHolder);
            }
        }
        // The scene image and the name text get the same listener object, so both taps call
        // actionAddScene on the same holder.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivOnOff.setOnClickListener(contextActionSwitchOnOffAndroidViewViewOnClickListener);
            this.ivScene.setOnClickListener(contextActionAddSceneAndroidViewViewOnClickListener);
            this.ivSettings.setOnClickListener(contextActionControlAndroidViewViewOnClickListener);
            this.tvSceneName.setOnClickListener(contextActionAddSceneAndroidViewViewOnClickListener);
        }
    }
    // dirty flag: 0x1L context, 0x2L invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holder that onClick forwards to; it is replaced on every binding pass that has a holder.
         */
        private bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder value;
        /**
         * Returns null for a null holder so the result can go straight to setOnClickListener and
         * clear the listener; otherwise returns this.
         */
        public OnClickListenerImpl setValue(bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whichever holder setValue stored most recently and passes on the view that was
            // clicked.
            value.actionSwitchOnOff(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holder for the settings image's click, reset by each binding pass that has a holder.
         */
        private bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder value;
        /**
         * Same null rule as the other listeners: a null holder gives a null listener, anything
         * else gives this instance.
         */
        public OnClickListenerImpl1 setValue(bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a settings-image tap to the holder's actionControl.
            value.actionControl(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holder shared by the scene image and name text clicks.
         */
        private bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder value;
        /**
         * Returns this when the holder is non-null, so one instance serves both views bound to it.
         */
        public OnClickListenerImpl2 setValue(bravedex.svarochiapp.adapters.SceneAdapter.SceneViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the scene image or name text to the holder's actionAddScene.
            value.actionAddScene(arg0); 
        }
    }
}
