// Stands in for androidx.databinding.DataBinderMapper of the data binding runtime (not served).
// A mapper turns an inflated layout root into its generated binding; each module's generated
// DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for the root of a layout of this mapper's module, or null for other layouts. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose root is several views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The R.layout id that a root tag of the form "layout/<name>_0" names, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id (BR id), or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules that this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
