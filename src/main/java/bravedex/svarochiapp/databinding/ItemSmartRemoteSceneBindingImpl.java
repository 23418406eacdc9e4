/*
 * Concrete binding for the smart-remote scene row. It maps the layout's four views into the base
 * fields, and whenever a SceneViewHolder is set it puts a click listener on the radio button that
 * forwards clicks to the holder's actionSceneSelect. Pending work is kept as bits in mDirtyFlags,
 * guarded by synchronized(this). setContext and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears them, then updates only the views those bits cover. One
 * listener object is created lazily and reused across rebinds by swapping the holder it forwards
 * to.
 */
package bravedex.svarochiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bravedex.svarochiapp.R;
import bravedex.svarochiapp.adapters.smartremote.SmartRemoteSceneAdapter;

public class ItemSmartRemoteSceneBindingImpl extends ItemSmartRemoteSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag, each mapped to its slot in the bindings
        // array: tvName to index 2 and vBottomLine to index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.vBottomLine, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextActionSceneSelectAndroidViewViewOnClickListener;

    public ItemSmartRemoteSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a four-slot array. Slot 0 is the root LinearLayout and slot 1 the radio button,
        // matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmartRemoteSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bravedex.svarochiapp.utils.views.AppRadioButton) bindings[1]
            , (bravedex.svarochiapp.utils.views.AppTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Gives the radio button the literal tag "CheckBox", while the root's tag is cleared to
        // null.
        this.cbSelection.setTag("CheckBox");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind bit set, so the first executeBindings applies the holder even if
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and replaces any pending bits. The 0x3 mask in
                // executeBindings still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1, cast to the holder type. Any other id returns false, telling the
        // caller this binding has no such variable.
        if (1 == variableId) {
            setContext((bravedex.svarochiapp.adapters.smartremote.SmartRemoteSceneAdapter.SceneViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable bravedex.svarochiapp.adapters.smartremote.SmartRemoteSceneAdapter.SceneViewHolder Context) {
        this.sceneViewHolder = Context;
        synchronized(this) {
            // Bit 0x1 records that the holder changed; the radio button is not touched until
            // executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observable fields are tracked
        // and this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the same lock the setters use. A setContext
            // that runs after this point sets its bit again and requests another pass, so its
            // update is not lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextActionSceneSelectAndroidViewViewOnClickListener = null;
        bravedex.svarochiapp.adapters.smartremote.SmartRemoteSceneAdapter.SceneViewHolder Context = sceneViewHolder;

        // Mask 0x3 combines the holder bit and the full-rebind bit. For example, after setContext
        // alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder the listener stays null, so the line below clears the radio
                // button's click listener.
                if (Context != null) {
                    // read Context::actionSceneSelect
                    contextActionSceneSelectAndroidViewViewOnClickListener = (((mContextActionSceneSelectAndroidViewViewOnClickListener == null) ? (mContextActionSceneSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextActionSceneSelectAndroidViewViewOnClickListener).setValue(Context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbSelection.setOnClickListener(contextActionSceneSelectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SmartRemoteSceneAdapter.SceneViewHolder value;
        public OnClickListenerImpl setValue(SmartRemoteSceneAdapter.SceneViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets executeBindings install null instead of a
            // listener with no holder to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.actionSceneSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
        flag mapping end*/
}
