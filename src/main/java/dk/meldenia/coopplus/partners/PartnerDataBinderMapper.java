/*
 * Maps this module's layout resource ids to their generated data binding classes. A static
 * SparseIntArray turns each R.layout id into a small internal code. getDataBinder() switches on
 * that code and checks the root view's tag before constructing the binding. collectDependencies()
 * lists the binder mappers of the other libraries and modules this one depends on.
 */
package dk.meldenia.coopplus.partners;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.partners.binding.PartnerDetailBindingImpl;
import dk.meldenia.coopplus.partners.binding.PartnerListBindingImpl;
import dk.meldenia.coopplus.partners.binding.PartnerListItemCarouselBindingImpl;
import dk.meldenia.coopplus.partners.binding.PartnerListItemHorizontalBindingImpl;
import dk.meldenia.coopplus.partners.binding.PartnerListItemTitleBindingImpl;
import dk.meldenia.coopplus.partners.binding.PartnerListItemVerticalBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class PartnerDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get() returns 0 for an absent key, so 0 can
   * only mean an unknown layout.
   */
  private static final int LAYOUT_PARTNERDETAILSCREEN = 1;

  private static final int LAYOUT_PARTNERLISTITEMCAROUSEL = 2;

  private static final int LAYOUT_PARTNERLISTITEMHORIZONTAL = 3;

  private static final int LAYOUT_PARTNERLISTITEMTITLE = 4;

  private static final int LAYOUT_PARTNERLISTITEMVERTICAL = 5;

  private static final int LAYOUT_PARTNERLISTSCREEN = 6;

  /**
   * Capacity 6 matches the six entries below. Adding a layout needs a new constant, a put here and
   * a case in getDataBinder().
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_detail_screen, LAYOUT_PARTNERDETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_list_item_carousel, LAYOUT_PARTNERLISTITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_list_item_horizontal, LAYOUT_PARTNERLISTITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_list_item_title, LAYOUT_PARTNERLISTITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_list_item_vertical, LAYOUT_PARTNERLISTITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_list_screen, LAYOUT_PARTNERLISTSCREEN);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.partner_list_screen maps to 6, so the view's tag must equal
    // "layout/partner_list_screen_0" and a PartnerListBindingImpl is returned. A layout from
    // another module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PARTNERDETAILSCREEN: {
          // The tag must match exactly; any other tag, including a different variant suffix, ends
          // in IllegalArgumentException rather than null.
          if ("layout/partner_detail_screen_0".equals(tag)) {
            return new PartnerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partner_detail_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLISTITEMCAROUSEL: {
          if ("layout/partner_list_item_carousel_0".equals(tag)) {
            return new PartnerListItemCarouselBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partner_list_item_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLISTITEMHORIZONTAL: {
          if ("layout/partner_list_item_horizontal_0".equals(tag)) {
            return new PartnerListItemHorizontalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partner_list_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLISTITEMTITLE: {
          if ("layout/partner_list_item_title_0".equals(tag)) {
            return new PartnerListItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partner_list_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLISTITEMVERTICAL: {
          if ("layout/partner_list_item_vertical_0".equals(tag)) {
            return new PartnerListItemVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partner_list_item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_PARTNERLISTSCREEN: {
          if ("layout/partner_list_screen_0".equals(tag)) {
            // This screen layout binds to PartnerListBindingImpl, and partner_detail_screen binds
            // to PartnerDetailBindingImpl, not to classes named after the layout.
            return new PartnerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for partner_list_screen is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for layouts absent from the lookup; every known layout either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag still throws. No
    // case builds a multi-view binding, so this method returns null for every input that does not
    // throw.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
