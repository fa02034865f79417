/*
 * Maps the seven payment-settings layouts to their data binding classes. A static table turns each
 * layout resource id into a local number from 1 to 7, and getDataBinder checks the root view's tag
 * against the one expected for that layout before building the matching binding. Layout ids
 * outside the table yield null, leaving them to the other mappers listed by collectDependencies,
 * which the data binding library consults as well.
 */
package dk.meldenia.coopplus.paymentsettings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.devicebinding.domain.DeviceBindingDataBinderMapper;
import dk.meldenia.coopplus.paymentsettings.databinding.OverviewActionBindingImpl;
import dk.meldenia.coopplus.paymentsettings.databinding.OverviewButtonsBindingImpl;
import dk.meldenia.coopplus.paymentsettings.databinding.OverviewItemBindingImpl;
import dk.meldenia.coopplus.paymentsettings.databinding.PaymentCardCellBinding;
import dk.meldenia.coopplus.paymentsettings.databinding.PaymentOverviewBinding;
import dk.meldenia.coopplus.paymentsettings.databinding.PinFragmentBindingImpl;
import dk.meldenia.coopplus.paymentsettings.databinding.ToggleCellBinding;
import dk.meldenia.coopplus.ui.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class PaymentSettingsDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local case numbers; SparseIntArray.get returns 0
   * for an absent key, which the > 0 tests below read as a layout this table does not cover.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.change_pin_code_screen, 1);
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.payment_settings_cell_add_card, 2);
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.payment_settings_cell_block_card, 3);
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.payment_settings_cell_change_pin, 4);
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.payment_settings_cell_credit_card, 5);
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.payment_settings_cell_mobilepay, 6);
    layoutIdMap.put(dk.meldenia.coopplus.paymentsettings.R.layout.payment_settings_screen, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new DeviceBindingDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: the id of payment_settings_cell_mobilepay maps to 6, while an id not put in the
    // static block maps to 0 and falls through to null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is matched against a layout-name string below; a view that has none fails with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name prefixed with layout/ and suffixed with
      // _0, so a view carrying any other tag throws IllegalArgumentException naming the tag it
      // received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/change_pin_code_screen_0".equals(tag)) {
            return new PinFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_pin_code_screen is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/payment_settings_cell_add_card_0".equals(tag)) {
            return new OverviewButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_settings_cell_add_card is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/payment_settings_cell_block_card_0".equals(tag)) {
            return new OverviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_settings_cell_block_card is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/payment_settings_cell_change_pin_0".equals(tag)) {
            return new OverviewActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_settings_cell_change_pin is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/payment_settings_cell_credit_card_0".equals(tag)) {
            return new PaymentCardCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_settings_cell_credit_card is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/payment_settings_cell_mobilepay_0".equals(tag)) {
            // With layoutId payment_settings_cell_mobilepay and tag
            // layout/payment_settings_cell_mobilepay_0, the lookup gives 6 and this
            // ToggleCellBinding is returned.
            return new ToggleCellBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_settings_cell_mobilepay is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/payment_settings_screen_0".equals(tag)) {
            return new PaymentOverviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_settings_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every case from 1 to 7 either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For a mapped id this only checks that the first view has a tag, throwing when it lacks one;
    // every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
