/*
 * Lets the data-binding runtime turn an inflated layout of this package into its binding object.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small local id, getDataBinder
 * switches on that id and checks the root view's tag before building the binding, and getLayoutId
 * goes the other way, from a tag to a resource id. Layouts not listed give null or 0, and
 * collectDependencies adds the base adapters library's mapper as the single dependency.
 */
package dk.meldenia.coopplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts whose bindings live in this package (the payment flow's, its loading and result
 * screens' and the guest screen's) to their binding classes.
 */
public class PaymentFlowDataBinderMapper extends DataBinderMapper {
  /**
   * Each layout has one local id; a new layout needs a constant here, a put in the static block, a
   * case in getDataBinder and a case in getLayoutId, or the lookups disagree.
   */
  private static final int LAYOUT_PINCODESCREEN = 1;

  private static final int LAYOUT_GUESTSCREEN = 2;

  private static final int LAYOUT_PAYMENTFLOWSCREEN = 3;

  private static final int LAYOUT_PAYMENTCHOOSEMETHODSSCREEN = 4;

  private static final int LAYOUT_PAYMENTCARDSELECTORSCREEN = 5;

  private static final int LAYOUT_PAYMENTMETHODITEM = 6;

  private static final int LAYOUT_PAYMENTCARDSELECTORITEM = 7;

  private static final int LAYOUT_GENERICSUCCESSSCREEN = 8;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // A layout id put twice would keep only the last local id, since SparseIntArray.put replaces
    // the value of an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_code_screen, LAYOUT_PINCODESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_screen, LAYOUT_GUESTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_flow_screen, LAYOUT_PAYMENTFLOWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_choose_methods_screen, LAYOUT_PAYMENTCHOOSEMETHODSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_card_selector_screen, LAYOUT_PAYMENTCARDSELECTORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_item, LAYOUT_PAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_card_selector_item, LAYOUT_PAYMENTCARDSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_success_screen, LAYOUT_GENERICSUCCESSSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0 from the lookup, which skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case compares this tag with its expected layout tag, so a view with no tag can't be
      // matched and fails here rather than later.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_PINCODESCREEN: {
          // Both the local id and the tag must agree: e.g. pin_code_screen maps to local id 1, and
          // only the tag "layout/pin_code_screen_0" then yields a PinCodeBinding; any other tag
          // throws below with the tag it received.
          if ("layout/pin_code_screen_0".equals(tag)) {
            return new PinCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pin_code_screen is invalid. Received: " + tag);
        }
        case LAYOUT_GUESTSCREEN: {
          if ("layout/guest_screen_0".equals(tag)) {
            return new ToolbarFrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for guest_screen is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMENTFLOWSCREEN: {
          if ("layout/payment_flow_screen_0".equals(tag)) {
            return new BubbleLoadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_flow_screen is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMENTCHOOSEMETHODSSCREEN: {
          if ("layout/payment_choose_methods_screen_0".equals(tag)) {
            return new PaymentFlowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_choose_methods_screen is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMENTCARDSELECTORSCREEN: {
          if ("layout/payment_card_selector_screen_0".equals(tag)) {
            return new PaymentSlideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_card_selector_screen is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMENTMETHODITEM: {
          if ("layout/payment_method_item_0".equals(tag)) {
            return new PaymentOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMENTCARDSELECTORITEM: {
          if ("layout/payment_card_selector_item_0".equals(tag)) {
            return new PaymentCardSelectorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_card_selector_item is invalid. Received: " + tag);
        }
        case LAYOUT_GENERICSUCCESSSCREEN: {
          if ("layout/generic_success_screen_0".equals(tag)) {
            return new AnimatedToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_success_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout missing from the table; every local id in it is 1 to 8, and each
    // of those cases either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Bindings spanning several root views are not matched for any layout, so this answer is
    // always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, as an unknown one does below, rather than the NullPointerException a
    // switch on a null String throws.
    if (tag == null) {
      return 0;
    }
    // These are the same strings getDataBinder checks, so going from layout to tag and back
    // returns the same resource id.
    switch (tag) {
      case "layout/pin_code_screen_0":
        return R.layout.pin_code_screen;
      case "layout/guest_screen_0":
        return R.layout.guest_screen;
      case "layout/payment_flow_screen_0":
        return R.layout.payment_flow_screen;
      case "layout/payment_choose_methods_screen_0":
        return R.layout.payment_choose_methods_screen;
      case "layout/payment_card_selector_screen_0":
        return R.layout.payment_card_selector_screen;
      case "layout/payment_method_item_0":
        return R.layout.payment_method_item;
      case "layout/payment_card_selector_item_0":
        return R.layout.payment_card_selector_item;
      case "layout/generic_success_screen_0":
        return R.layout.generic_success_screen;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable id is translated to a name here; every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding one new mapper is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
