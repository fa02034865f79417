/*
 * Maps layout resource ids to the binding classes for this module's two data-bound layouts in
 * Android data binding. getDataBinder turns the layout id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before building a
 * DashboardScreenBindingImpl or a TabbarItemBindingImpl. Layout ids it does not know return null,
 * and collectDependencies lists the mappers of other modules that the library also consults.
 */
package dk.meldenia.coopplus.dashboard.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.dashboard.base.binding.DashboardScreenBindingImpl;
import dk.meldenia.coopplus.dashboard.base.binding.TabbarItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DashboardDataBinderMapper extends DataBinderMapper {

    public DashboardDataBinderMapper() {
    }

    private static final int LAYOUT_DASHBOARDSCREEN = 1;

    private static final int LAYOUT_TABBARITEM = 2;

    /**
     * Capacity 2 matches the two layouts. Codes start at 1 because SparseIntArray.get returns 0
     * for a missing key, so 0 means the layout is not from this module.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_screen, LAYOUT_DASHBOARDSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tabbar_item, LAYOUT_TABBARITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id from another module this yields 0, the if is skipped and the method
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root's tag names the layout variant it was inflated from. Only the exact tag
            // checked in each case is accepted, and any other value throws
            // IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DASHBOARDSCREEN: {
                    if ("layout/dashboard_screen_0".equals(tag)) {
                        return new DashboardScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dashboard_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_TABBARITEM: {
                    if ("layout/tabbar_item_0".equals(tag)) {
                        return new TabbarItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tabbar_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No multi-root layout is registered here, so after the tag check this always ends in
            // null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.ui.CoreUiDataBinderMapper());
        result.add(new io.brivafen.DataBinderMapperImpl());
        result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
        return result;
    }
}
