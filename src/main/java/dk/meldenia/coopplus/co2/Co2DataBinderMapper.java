/*
 * Data binding mapper for the co2 module that resolves no layouts itself. Its id table is empty,
 * so both getDataBinder overloads return null, and layout lookups fall to the seven mappers listed
 * by collectDependencies.
 */
package dk.meldenia.coopplus.co2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class Co2DataBinderMapper extends DataBinderMapper {
    /**
     * Nothing is ever put into this table, so get returns the default 0 for any layout id.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity matches the seven mappers added below.
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(7);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        dependencies.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        dependencies.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
        dependencies.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
        dependencies.add(new io.brivafen.BrivaFenDataBinderMapper());
        dependencies.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // The tag check runs only for a positive mapped id; with the empty table it is skipped and
        // null is returned.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns early for a null or empty array, so views[0] below is never read out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
