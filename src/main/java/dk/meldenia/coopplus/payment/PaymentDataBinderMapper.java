/*
 * Maps this module's layout resource ids to their binding classes for the data binding library. A
 * layout id is first turned into a local code from 1 to 5 through LAYOUT_ID_LOOKUP. The root
 * view's tag must then equal the tag expected for that layout before a binding is built. Layouts
 * missing from the table give null, and collectDependencies lists eight mappers from other modules
 * for the library to consult as well.
 */
package dk.meldenia.coopplus.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.payment.databinding.PaymentExternalMethodSelectorBindingImpl;
import dk.meldenia.coopplus.payment.databinding.PaymentExternalMethodSelectorItemBindingImpl;
import dk.meldenia.coopplus.payment.databinding.PaymentOptionsFragmentBindingImpl;
import dk.meldenia.coopplus.payment.databinding.PaymentOptionsMethodItemBindingImpl;
import dk.meldenia.coopplus.payment.databinding.PinCodeBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_PAYMENTEXTERNALMETHODSELECTORITEM = 1;

  private static final int LAYOUT_PAYMENTEXTERNALMETHODSELECTORSCREEN = 2;

  private static final int LAYOUT_PAYMENTOPTIONSMETHODITEM = 3;

  private static final int LAYOUT_PAYMENTOPTIONSSCREEN = 4;

  private static final int LAYOUT_PAYMENTPINCODESCREEN = 5;

  /**
   * Capacity 5 matches the five entries added below; keys are R.layout ids and values are the
   * local codes.
   */
  private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.payment.R.layout.payment_external_method_selector_item, LAYOUT_PAYMENTEXTERNALMETHODSELECTORITEM);
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.payment.R.layout.payment_external_method_selector_screen, LAYOUT_PAYMENTEXTERNALMETHODSELECTORSCREEN);
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.payment.R.layout.payment_options_method_item, LAYOUT_PAYMENTOPTIONSMETHODITEM);
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.payment.R.layout.payment_options_screen, LAYOUT_PAYMENTOPTIONSSCREEN);
    LAYOUT_ID_LOOKUP.put(dk.meldenia.coopplus.payment.R.layout.payment_pin_code_screen, LAYOUT_PAYMENTPINCODESCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the codes start at 1, so an unknown
    // layout id fails the check and falls through to null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without its binding tag is treated as an error, not as a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTEXTERNALMETHODSELECTORITEM: {
          // Each case accepts only its own tag, such as layout/payment_options_screen_0 for code
          // 4; any other tag throws IllegalArgumentException, which names the received value.
          if ("layout/payment_external_method_selector_item_0".equals(tag)) {
            return new PaymentExternalMethodSelectorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_external_method_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTEXTERNALMETHODSELECTORSCREEN: {
          if ("layout/payment_external_method_selector_screen_0".equals(tag)) {
            return new PaymentExternalMethodSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_external_method_selector_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPTIONSMETHODITEM: {
          if ("layout/payment_options_method_item_0".equals(tag)) {
            return new PaymentOptionsMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_options_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTOPTIONSSCREEN: {
          if ("layout/payment_options_screen_0".equals(tag)) {
            return new PaymentOptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_options_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPINCODESCREEN: {
          if ("layout/payment_pin_code_screen_0".equals(tag)) {
            // Code 5 builds PinCodeBinding rather than a class ending in BindingImpl.
            return new PinCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pin_code_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag on a known layout throws, but even a
      // tagged view gets null, since no case here builds a binding from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }
}
