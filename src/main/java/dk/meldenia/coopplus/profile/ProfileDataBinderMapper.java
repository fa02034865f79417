/*
 * Data binding mapper for the profile module that binds none of its own layouts and instead lists
 * the mappers of the libraries and modules it depends on. The static layoutIds table starts empty
 * and nothing adds to it, so both getDataBinder overloads return null for every layout id.
 */
package dk.meldenia.coopplus.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.CoreDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class ProfileDataBinderMapper extends androidx.databinding.DataBinderMapper {

  private static final SparseIntArray layoutIds;

  static {
    SparseIntArray inConstantIds = new SparseIntArray(0);

    layoutIds = inConstantIds;
  }

  public ProfileDataBinderMapper() {
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and the order of the additions is the
    // order of the returned list.
    ArrayList<androidx.databinding.DataBinderMapper> inResult = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    inResult.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    inResult.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    inResult.add(new CoreDataBinderMapper());
    inResult.add(new CoreArchDataBinderMapper());
    inResult.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    inResult.add(new io.brivafen.DataBinderMapperImpl());
    inResult.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return inResult;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent inComponent, View inView, int inLayoutId) {
    // SparseIntArray.get returns 0 for a missing key, so with the empty table this branch is never
    // entered and no tag check takes place.
    if(layoutIds.get(inLayoutId) > 0) {
      Object tag = inView.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent inComponent, View[] inViews, int inLayoutId) {
    if(inViews == null || inViews.length == 0) {
      return null;
    }
    if(layoutIds.get(inLayoutId) > 0) {
      Object tag = inViews[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
