/*
 * Creates the data binding for eight layouts. It maps the layout resource id to a local code from
 * 1 to 8, then checks the root view's tag against the expected "layout/<name>_0" string before
 * building the matching binding class. The single-view lookup covers all eight codes. The
 * view-array lookup covers only codes 1 and 8, both of which build WebToolbarBindingImpl, and
 * returns null for the rest. Layout ids not in the table return null from both lookups, and
 * collectDependencies names the other mappers to consult for those.
 */
package dk.meldenia.coopplus.core.arch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.binding.ActionItemBinding;
import dk.meldenia.coopplus.core.arch.binding.ContainerBindingImpl;
import dk.meldenia.coopplus.core.arch.binding.ContentBindingImpl;
import dk.meldenia.coopplus.core.arch.binding.ListLoadingBindingImpl;
import dk.meldenia.coopplus.core.arch.binding.MonthHeaderBindingImpl;
import dk.meldenia.coopplus.core.arch.binding.SimpleTextBinding;
import dk.meldenia.coopplus.core.arch.binding.WebToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class CoreArchDataBinderMapper extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the local codes used by the switches.
   * SparseIntArray.get returns 0 for an absent key, which the > 0 checks treat as a layout not
   * handled here.
   */
  private final static SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(R.layout.generic_web_view_base_layout, 1);
    layoutCodes.put(R.layout.generic_web_view_screen, 2);
    layoutCodes.put(R.layout.generic_web_view_tab_screen, 3);
    layoutCodes.put(R.layout.list_item_loading, 4);
    layoutCodes.put(R.layout.list_item_month_header, 5);
    layoutCodes.put(R.layout.list_item_see_more, 6);
    layoutCodes.put(R.layout.list_item_text, 7);
    layoutCodes.put(R.layout.generic_web_view_toolbar_screen, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // check if tag is required to attach
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For example, list_item_text maps to 7, so a view tagged "layout/list_item_text_0" yields a
    // SimpleTextBinding.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so it throws RuntimeException
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/generic_web_view_base_layout_0".equals(tag)) {
            // Codes 1 and 8 both build WebToolbarBindingImpl. The lone view is wrapped in a
            // one-element array because that constructor takes a View array.
            return new WebToolbarBindingImpl(component, new View[]{view});
          }
          // A tag that is present but differs, even only in the _0 suffix, throws
          // IllegalArgumentException naming the layout and the tag received.
          throw new IllegalArgumentException("The tag for generic_web_view_base_layout is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/generic_web_view_screen_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_screen is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/generic_web_view_tab_screen_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_tab_screen is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/list_item_loading_0".equals(tag)) {
            return new ListLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_loading is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/list_item_month_header_0".equals(tag)) {
            return new MonthHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_month_header is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/list_item_see_more_0".equals(tag)) {
            return new ActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_see_more is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/list_item_text_0".equals(tag)) {
            return new SimpleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/generic_web_view_toolbar_screen_0".equals(tag)) {
            return new WebToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for generic_web_view_toolbar_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read for its tag.
    if (views == null || views.length == 0) {
      return null;
    }
    // check if tag is required to attach
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed on to the binding
      // without a check.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Codes 2 to 7 have no case here, so a view array for those layouts falls through to the
      // final null.
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/generic_web_view_base_layout_0".equals(tag)) {
            return new WebToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_base_layout is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/generic_web_view_toolbar_screen_0".equals(tag)) {
            return new WebToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for generic_web_view_toolbar_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are listed, including CoreDataBinderMapper, which itself lists the base-adapters
    // and BrivaFen mappers again.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new io.brivafen.BrivaFenDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }
}
