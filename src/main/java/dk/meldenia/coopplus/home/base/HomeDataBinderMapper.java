/*
 * Connects Android data binding to the home module's single layout, home_screen. The layoutIds
 * table turns a layout resource id into a local index, which getDataBinder uses to pick a binding
 * class. getDataBinder checks the root view's tag before building a HomeScreenBindingImpl, and
 * getLayoutId maps that same tag string back to the layout id. collectDependencies returns the
 * mappers of the libraries and modules this one depends on. Ids not in the table make both
 * getDataBinder overloads return null.
 */
package dk.meldenia.coopplus.home.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.home.base.binding.HomeScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class HomeDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Maps R.layout.home_screen to 1; an id missing from this table reads back as 0, which
   * getDataBinder and its View[] overload treat as "not ours".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.home_screen, 1);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.blobs.BlobDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.BrivaFenDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id reads back as 0 here, so it skips straight to the null return instead
    // of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper owns, a missing tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag for home_screen is accepted. Any other tag on a home_screen view
          // throws and names the received value.
          if ("layout/home_screen_0".equals(tag)) {
            return new HomeScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the layout table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Even for home_screen, this overload only checks that the first view has a tag and then
    // returns null; it never builds a binding.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unmatched tag both give 0, meaning the layout is not handled here.
    if (tag == null) {
      return 0;
    }
    if ("layout/home_screen_0".equals(tag)) {
      return R.layout.home_screen;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are resolved by the dependency mappers; none are declared here.
    return null;
  }
}
