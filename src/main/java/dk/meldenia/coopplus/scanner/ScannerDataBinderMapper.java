/*
 * Data binding mapper that binds no layouts of its own. Its lookup table is empty, so both
 * getDataBinder overloads return null, and binding is left to the mappers it lists in
 * collectDependencies.
 */
package dk.meldenia.coopplus.scanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import io.brivafen.CommonDataBinderMapper;
import io.brivafen.mvvm.MvvmDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class ScannerDataBinderMapper extends DataBinderMapper {
  /**
   * Maps layout ids to positive keys; it is created with capacity 0 and never filled, so get()
   * returns the default 0 for any id.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public ScannerDataBinderMapper() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList(7);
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With an empty table the first test is always false, so the tag check never runs and the
    // result is null.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null and empty-array guards come first, so views[0] is read only for a non-empty array.
    if (views != null && views.length != 0 && LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }
}
