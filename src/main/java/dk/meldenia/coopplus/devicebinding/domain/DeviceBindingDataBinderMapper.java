/*
 * A data binding mapper for this module that resolves no layouts of its own and instead lists the
 * mappers of the libraries and modules it depends on. The layout table is empty, so both
 * getDataBinder overloads return null and binding falls to the mappers returned by
 * collectDependencies.
 */
package dk.meldenia.coopplus.devicebinding.domain;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindingDataBinderMapper extends DataBinderMapper {

    // This module declares no bound layouts, so the lookup stays empty.
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    /**
     * Returns a new list on each call, with one mapper per dependency. The initial capacity of 7
     * matches the seven mappers added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
        result.add(new io.brivafen.SharedDataBinderMapper());
        result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. With the empty table, localizedLayoutId
        // is 0 for every layoutId, so the tag check below is skipped.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // A null or empty array returns null here, before views[0] is read, because that read
        // would otherwise throw.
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
