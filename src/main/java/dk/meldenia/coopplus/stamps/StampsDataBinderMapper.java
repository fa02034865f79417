/*
 * Resolves binding classes for the stamps module's layouts. A static table turns each layout
 * resource id into a small local key. getDataBinder switches on that key, checks the root view's
 * tag and constructs the matching binding. Layouts it does not know yield null.
 * collectDependencies hands back the mappers of the other modules so data binding can also consult
 * them.
 */
package dk.meldenia.coopplus.stamps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.stamps.databinding.StampsListItemBindingImpl;
import dk.meldenia.coopplus.stamps.databinding.StampsListItemInfoBindingImpl;
import dk.meldenia.coopplus.stamps.databinding.StampsListScreenBindingImpl;
import dk.meldenia.coopplus.stamps.databinding.StampsOverviewBinding;

import java.util.ArrayList;
import java.util.List;

public class StampsDataBinderMapper extends DataBinderMapper {
    /**
     * Local keys start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
     * mean a layout from elsewhere.
     */
    private static final int LAYOUT_STAMPSLISTITEM = 1;

    private static final int LAYOUT_STAMPSLISTITEMINFO = 2;

    private static final int LAYOUT_STAMPSLISTSCREEN = 3;

    private static final int LAYOUT_STAMPSOVERVIEWSCREEN = 4;

    /**
     * Sized for the four layouts registered in the static block below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(dk.meldenia.coopplus.stamps.R.layout.stamps_list_item, LAYOUT_STAMPSLISTITEM);
        layoutIds.put(dk.meldenia.coopplus.stamps.R.layout.stamps_list_item_info, LAYOUT_STAMPSLISTITEMINFO);
        layoutIds.put(dk.meldenia.coopplus.stamps.R.layout.stamps_list_screen, LAYOUT_STAMPSLISTSCREEN);
        layoutIds.put(dk.meldenia.coopplus.stamps.R.layout.stamps_overview_screen, LAYOUT_STAMPSOVERVIEWSCREEN);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      // Capacity 7 matches the seven mappers added below; a new instance is built on every call.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
      result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
      result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
      result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
      result.add(new io.brivafen.BrivaFenDataBinderMapper());
      result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
      return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: a layout id from another module is missing from the table, so get returns 0,
        // the if is skipped and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag tells which layout variant the root came from; without it no binding can be
            // chosen, so this fails hard instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_STAMPSLISTITEM: {
                    // Only the _0 variant of each layout is accepted. Any other tag on a known
                    // layout throws, and the message includes the tag that was received.
                    if ("layout/stamps_list_item_0".equals(tag)) {
                        return new StampsListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stamps_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STAMPSLISTITEMINFO: {
                    if ("layout/stamps_list_item_info_0".equals(tag)) {
                        return new StampsListItemInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stamps_list_item_info is invalid. Received: " + tag);
                }
                case  LAYOUT_STAMPSLISTSCREEN: {
                    if ("layout/stamps_list_screen_0".equals(tag)) {
                        return new StampsListScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stamps_list_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_STAMPSOVERVIEWSCREEN: {
                    if ("layout/stamps_overview_screen_0".equals(tag)) {
                        // The overview layout maps to StampsOverviewBinding rather than an Impl
                        // class, unlike the other three layouts.
                        return new StampsOverviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stamps_overview_screen is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout only the first view's tag is checked. A missing tag throws;
            // otherwise the method still returns null for every layout here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
