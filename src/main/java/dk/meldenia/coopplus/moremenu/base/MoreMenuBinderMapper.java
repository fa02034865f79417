/*
 * Picks bindings for the two more-menu row layouts, header and item, and names the mappers of the
 * modules it depends on. The static table turns an R.layout id into local id 1 or 2. The root
 * view's tag must equal the string expected for that layout, and then the matching binding class
 * is built. Any other layout id yields null.
 */
package dk.meldenia.coopplus.moremenu.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.moremenu.base.databinding.MoreMenuHeaderBindingImpl;
import dk.meldenia.coopplus.moremenu.base.databinding.MoreMenuItemBindingImpl;
import io.brivafen.CommonDataBinderMapper;
import io.brivafen.mvvm.MvvmDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_MENUHEADER = 1;

  private static final int LAYOUT_MENUITEM = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, and both local ids are positive, so the > 0
   * test below separates this module's two layouts from all others.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_header, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_item, LAYOUT_MENUITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Seven mappers are added, matching the initial capacity of 7.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MENUHEADER: {
          // Example: R.layout.more_menu_item maps to 2, and a root tagged
          // "layout/more_menu_item_0" yields MoreMenuItemBindingImpl; any other tag throws
          // IllegalArgumentException.
          if ("layout/more_menu_header_0".equals(tag)) {
            return new MoreMenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEM: {
          if ("layout/more_menu_item_0".equals(tag)) {
            return new MoreMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, this multi-view overload returns null for both layouts once the first
      // view's tag is non-null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
