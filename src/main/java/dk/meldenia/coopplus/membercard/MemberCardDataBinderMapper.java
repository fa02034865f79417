/*
 * Maps this module's layout resource ids to their binding classes for Android data binding.
 * getDataBinder translates a layout id through LAYOUT_ID_LOOKUP to a local constant, checks the
 * root view's tag and builds the matching binding. Ids this module does not own return null.
 * collectDependencies lists the mappers of the libraries and modules this one builds on, so their
 * layouts can be resolved as well.
 */
package dk.meldenia.coopplus.membercard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.membercard.binding.MemberBarcodeDialogBindingImpl;
import dk.meldenia.coopplus.membercard.binding.MemberCardBinding;

import java.util.ArrayList;
import java.util.List;

public class MemberCardDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not in this module.
   */
  private static final int LAYOUT_MEMBERBARCODEDIALOG = 1;

  private static final int LAYOUT_MEMBERCARDSCANSCREEN = 2;

  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.membercard.R.layout.member_barcode_dialog, LAYOUT_MEMBERBARCODEDIALOG);
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.membercard.R.layout.member_card_scan_screen, LAYOUT_MEMBERCARDSCANSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: member_barcode_dialog maps to 1 and takes the first case, while a layout id from
    // another module maps to 0 and falls through to null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a data-binding layout carries a tag, so a known layout without one is an error
      // rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEMBERBARCODEDIALOG: {
          // Only the exact tag ending in _0 is accepted; any other tag on a known layout throws.
          if ("layout/member_barcode_dialog_0".equals(tag)) {
            return new MemberBarcodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_barcode_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERCARDSCANSCREEN: {
          if ("layout/member_card_scan_screen_0".equals(tag)) {
            return new MemberCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for member_card_scan_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a known layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.scanner.ScannerDataBinderMapper());
    result.add(new io.brivafen.BrivaFenDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }
}
