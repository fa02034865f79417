/*
 * Maps the splash module's layout ids to binding classes for data binding. collectDependencies
 * lists the mappers of the other modules so their layouts can be resolved as well. getDataBinder
 * checks the root view's tag and builds the matching binding, or returns null for layouts that
 * this mapper does not own.
 */
package dk.meldenia.coopplus.splash;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.splash.databinding.SplashScreenBindingImpl;
import io.brivafen.CommonDataBinderMapper;
import io.brivafen.mvvm.MvvmDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class SplashDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_SPLASHSCREEN = 1;

    /**
     * Maps resource layout ids to the local constants that the switch uses; only splash_screen is
     * registered.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

    static {
        LAYOUT_IDS.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
    }


    public SplashDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new CoreDataBinderMapper());
        result.add(new CoreArchDataBinderMapper());
        result.add(new UiDataBinderMapper());
        result.add(new CommonDataBinderMapper());
        result.add(new MvvmDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and every local constant is positive, so
        // the check below rejects foreign layouts.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_SPLASHSCREEN: {
                    // Only the tag for the layout's first variant is accepted; any other tag on
                    // this layout throws instead of returning null.
                    if ("layout/splash_screen_0".equals(tag)) {
                        return new SplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // The tag is checked for registered layouts, but no multi-root layout is handled here, so
        // the result is still null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

}
