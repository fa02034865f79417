// Stand-in for androidx.databinding.DataBinderMapper from androidx.databinding:databinding-runtime,
// which no registry serves. Every member has a default because most mappers implement only some.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /**
     * Returns the binding for a layout whose root is view, or null if the layout is not this
     * mapper's.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    /**
     * Same for a layout whose top level is several views (a merge layout).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int id) {
        return null;
    }

    /**
     * The mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
