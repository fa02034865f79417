/*
 * Resolves data bindings for this module's one bound layout and lists the mappers of other modules
 * to fall back on. A layout resource ID is first turned into a local ID through layoutIds. Only a
 * known ID whose view carries the expected tag yields a FreemiumWizardScreenBindingImpl; other
 * layouts get null, so the mappers from collectDependencies can answer.
 */
package dk.meldenia.coopplus.freemium;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.freemium.databinding.FreemiumWizardScreenBindingImpl;

import java.util.ArrayList;

public class FreemiumDataBinderMapper extends DataBinderMapper {
  /**
   * Maps layout resource IDs to local IDs starting at 1. SparseIntArray.get returns 0 for a
   * missing key, which is why callers test for values above 0.
   */
  private static final android.util.SparseIntArray layoutIds = new android.util.SparseIntArray(1);

  static {
    layoutIds.put(R.layout.freemium_wizard_screen, 1);
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new io.brivafen.CommonDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/freemium_wizard_screen_0".equals(tag)) {
            return new FreemiumWizardScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for freemium_wizard_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This mapper has no layout bound from several root views, so after the tag check any ID
      // falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: the tag string maps back to the layout resource,
    // and 0 means the tag is not this module's.
    if ("layout/freemium_wizard_screen_0".equals(tag)) {
      return R.layout.freemium_wizard_screen;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null lets the other mappers resolve the ID.
    return null;
  }
}
