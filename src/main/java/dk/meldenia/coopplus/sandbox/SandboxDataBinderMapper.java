/*
 * Maps the layout resource ids of five sandbox screens to their binding classes. getDataBinder
 * first turns the resource id into a local number from 1 to 5 through layoutIds. A result of 0
 * means the layout is not listed here, and null is returned. For a listed layout, the view's tag
 * must equal that layout's expected string, or an exception is thrown. collectDependencies
 * supplies the other mappers for layouts outside this set.
 */
package dk.meldenia.coopplus.sandbox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.sandbox.databinding.ActionsBinding;
import dk.meldenia.coopplus.sandbox.databinding.AlertBinding;
import dk.meldenia.coopplus.sandbox.databinding.MoneyBinding;
import dk.meldenia.coopplus.sandbox.databinding.PhoneInputBinding;
import dk.meldenia.coopplus.sandbox.databinding.TriggerBinding;

import java.util.ArrayList;
import java.util.List;

public class SandboxDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean that the layout is not listed.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);
  static {
    layoutIds.put(dk.meldenia.coopplus.recipes.R.layout.sandbox_alerts_screen, 1);
    layoutIds.put(dk.meldenia.coopplus.recipes.R.layout.sandbox_buttons_screen, 2);
    layoutIds.put(dk.meldenia.coopplus.recipes.R.layout.sandbox_input_fields_screen, 3);
    layoutIds.put(dk.meldenia.coopplus.recipes.R.layout.sandbox_main_screen, 4);
    layoutIds.put(dk.meldenia.coopplus.recipes.R.layout.sandbox_money_screen, 5);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A listed layout whose view has no tag throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must be the exact string for this layout. Any other tag, for example one from
          // a different layout, throws IllegalArgumentException with the received tag in the
          // message. The other cases follow the same rule.
          if ("layout/sandbox_alerts_screen_0".equals(tag)) {
            return new AlertBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_alerts_screen is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/sandbox_buttons_screen_0".equals(tag)) {
            return new TriggerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_buttons_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/sandbox_input_fields_screen_0".equals(tag)) {
            return new PhoneInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_input_fields_screen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/sandbox_main_screen_0".equals(tag)) {
            return new ActionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_main_screen is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/sandbox_money_screen_0".equals(tag)) {
            return new MoneyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_money_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, which leaves them to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, and a new list is built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }
}
