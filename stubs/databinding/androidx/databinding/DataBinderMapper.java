// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime, not served):
// maps a layout (by id or root tag) to its binding class; generated mappers extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a root view inflated from layoutId, or null when this mapper does not hold the layout. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    /** The binding for a merge layout's root views, or null. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/item_cart_0", 0 when unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The variable name for a BR id, null when unknown. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
