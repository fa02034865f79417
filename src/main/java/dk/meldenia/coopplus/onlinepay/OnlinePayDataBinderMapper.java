/*
 * Returns a fixed list of mapper instances for the data binding framework to consult, and answers
 * every binding request with null.
 */
package dk.meldenia.coopplus.onlinepay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper for this module; it maps no layouts of its own and only
 * lists the mappers of its dependencies.
 */
public class OnlinePayDataBinderMapper extends DataBinderMapper {

    /**
     * Empty map: SparseIntArray.get returns 0 for an absent key, so the greater-than-zero tests
     * below are false for every layout id.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 8 matches the eight mappers added. Every call builds new mapper objects rather
        // than reusing earlier ones.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        result.add(new CoreArchDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
        result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
        result.add(new io.brivafen.DataBinderMapperImpl());
        result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                         int layoutId) {
        // Checks the array before view[0] is read, so a null or empty array yields null instead of
        // an exception.
        if(view == null || view.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
