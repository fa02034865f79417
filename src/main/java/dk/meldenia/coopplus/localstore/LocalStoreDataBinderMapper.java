/*
 * Maps this module's single data-binding layout to its generated binding class and lists the
 * binder mapper of each module it depends on. The single-view getDataBinder first turns the layout
 * resource id into a local index through layoutIdMap. It then checks the root view's tag and
 * builds LocalStoreTabsBindingImpl. Layouts absent from the map produce null.
 */
package dk.meldenia.coopplus.localstore;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.localstore.databinding.LocalStoreTabsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LocalStoreDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.local_store_screen, 1);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of seven matches the seven mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // R.layout.local_store_screen maps to 1 and takes the switch; any other id yields 0 and falls
    // through to null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Applies only to a mapped layout, where a binding cannot be chosen without the tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag string is accepted; any other tag on the mapped layout throws
          // rather than returning null.
          if("layout/local_store_screen_0".equals(tag)) {
            return new LocalStoreTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for local_store_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a mapped layout, a missing tag on the first view throws. Otherwise the method falls
    // through to null, since no multi-view binding is built here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
