/*
 * Connects this module to Android data binding. collectDependencies lists seven other mappers
 * whose layouts are searched as well, and the two getDataBinder overloads resolve this module's
 * own layouts. No entries are put into layoutIds in this class, so SparseIntArray.get returns 0
 * for every id. The tag check is then skipped and both overloads return null.
 */
package dk.meldenia.coopplus.quickcoop;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class QuickCoopDataBinderMapper extends androidx.databinding.DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 7 equals the number of mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
        result.add(new io.brivafen.DataBinderMapperImpl());
        result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive mapped id leads to the tag check, and an untagged view then throws
        // instead of yielding a binding.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read, so that index is never out
        // of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
