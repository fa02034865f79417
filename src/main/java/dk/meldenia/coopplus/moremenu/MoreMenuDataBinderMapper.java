/*
 * Picks a data-binding class for this module's six layouts and lists the mappers of the modules it
 * depends on. A caller passes an Android layout resource id, and the static table turns it into a
 * local id from 1 to 6. The root view's tag is then checked against the one string that layout
 * expects, and the matching binding implementation is constructed. Layout ids not in the table
 * yield null, so the caller can ask the mappers returned by collectDependencies instead.
 */
package dk.meldenia.coopplus.moremenu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.moremenu.base.MoreMenuBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_BANKITEM = 1;

  private static final int LAYOUT_MOREMENUMEMBERINFO = 5;

  private static final int LAYOUT_BANKFRAGMENT = 2;

  private static final int LAYOUT_MAGAZINEFRAGMENT = 4;

  private static final int LAYOUT_BUYONLINEFRAGMENT = 3;

  private static final int LAYOUT_MOREMENUFRAGMENT = 6;

  /**
   * Maps R.layout ids to the local ids above. SparseIntArray.get returns 0 for an absent key, and
   * every local id is at least 1, so 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_item, LAYOUT_BANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_screen, LAYOUT_BANKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_online_screen, LAYOUT_BUYONLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magazine_screen, LAYOUT_MAGAZINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_member_info, LAYOUT_MOREMENUMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_menu_screen, LAYOUT_MOREMENUFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below. MoreMenuBinderMapper is among them,
    // and it owns the header and item row layouts, so bindings for those are found through it
    // rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.devicebinding.domain.DeviceBindingDataBinderMapper());
    result.add(new MoreMenuBinderMapper());
    result.add(new io.brivafen.CommonDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.bank_screen gives 2, which selects the LAYOUT_BANKFRAGMENT case; with tag
    // "layout/bank_screen_0" that case builds BankFragmentBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BANKITEM: {
          // Any tag other than the exact expected string throws rather than falling through, so a
          // layout in this table never silently gets no binding.
          if ("layout/bank_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.moremenu.databinding.BankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKFRAGMENT: {
          if ("layout/bank_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.moremenu.databinding.BankFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYONLINEFRAGMENT: {
          if ("layout/buy_online_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.moremenu.databinding.BuyOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_online_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MAGAZINEFRAGMENT: {
          if ("layout/magazine_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.moremenu.databinding.MagazineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for magazine_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREMENUMEMBERINFO: {
          if ("layout/more_menu_member_info_0".equals(tag)) {
            return new dk.meldenia.coopplus.moremenu.databinding.MoreMenuMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREMENUFRAGMENT: {
          if ("layout/more_menu_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.moremenu.databinding.MoreMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since every case above returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, a known layout whose first view has a tag still returns null; only a
      // missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
