/*
 * Maps store finder layout resource ids to their data binding classes. A layout id is first
 * translated through a lookup table into a small local constant, and then the root view's tag is
 * checked against the expected "layout/<name>_0" value before the matching binding is constructed.
 * Layouts this module does not own yield null, which lets the data binding runtime ask the
 * dependency mappers listed in collectDependencies instead.
 */
package dk.meldenia.coopplus.storefinder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class StoreFinderDataBinderMapper extends androidx.databinding.DataBinderMapper {

  private static final int LAYOUT_CHAINSELECTORITEM = 1;

  private static final int LAYOUT_CHAINSELECTORSCREEN = 2;

  private static final int LAYOUT_OPENINGHOURSITEM = 3;

  private static final int LAYOUT_STOREDETAILSCREEN = 4;

  private static final int LAYOUT_STOREFINDERMAPMARKERLAYOUT = 5;

  private static final int LAYOUT_STOREFINDERMAPSCREEN = 6;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 6. SparseIntArray.get returns 0
   * for an unknown key, so no local constant may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.storefinder.R.layout.chain_selector_item, LAYOUT_CHAINSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.storefinder.R.layout.chain_selector_screen, LAYOUT_CHAINSELECTORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.storefinder.R.layout.opening_hours_item, LAYOUT_OPENINGHOURSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.storefinder.R.layout.store_detail_screen, LAYOUT_STOREDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.storefinder.R.layout.store_finder_map_marker_layout, LAYOUT_STOREFINDERMAPMARKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.storefinder.R.layout.store_finder_map_screen, LAYOUT_STOREFINDERMAPSCREEN);
  }

  /**
   * Returns eight mappers for other modules and libraries, so bindings for their layouts can be
   * resolved. A new list with fresh mapper instances is built on every call, with a capacity
   * matching the eight entries.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies(
  ) {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.BrivaFenDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.chain_selector_item maps to 1 and reaches the first case. Any id missing
    // from the table gives 0, fails the check below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from one of these layouts must carry its tag. A missing tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHAINSELECTORITEM: {
          // The tag string must match exactly. Any other non-null tag throws an
          // IllegalArgumentException naming the layout and the tag it received, so a binding is
          // never built for a mismatched view.
          if ("layout/chain_selector_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.storefinder.binding.ChainSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chain_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAINSELECTORSCREEN: {
          if ("layout/chain_selector_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.storefinder.binding.ChainSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chain_selector_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENINGHOURSITEM: {
          if ("layout/opening_hours_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.storefinder.binding.OpeningHoursItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opening_hours_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDETAILSCREEN: {
          if ("layout/store_detail_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.storefinder.binding.StoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREFINDERMAPMARKERLAYOUT: {
          if ("layout/store_finder_map_marker_layout_0".equals(tag)) {
            return new dk.meldenia.coopplus.storefinder.binding.StoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_finder_map_marker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREFINDERMAPSCREEN: {
          if ("layout/store_finder_map_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.storefinder.binding.StoreMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for store_finder_map_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the only check is that the first view has a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the tag check returns null, because none of these layouts maps to
    // a multi-root binding here.
    return null;
  }
}
