/*
 * Resolves data-binding classes for the six FAQ layouts. getDataBinder turns a layout resource id
 * into a local case number through LAYOUT_IDS, checks the root view's tag against that layout's
 * expected tag, and constructs the matching binding implementation. Layouts missing from the table
 * yield null. collectDependencies lists the mappers of other modules and libraries that the
 * data-binding library can also consult.
 */
package dk.meldenia.coopplus.faq;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.binding.CategoryBindingImpl;
import dk.meldenia.coopplus.faq.binding.ContactItemBindingImpl;
import dk.meldenia.coopplus.faq.binding.HeaderItemBindingImpl;
import dk.meldenia.coopplus.faq.binding.OverviewBindingImpl;
import dk.meldenia.coopplus.faq.binding.OverviewItemBindingImpl;
import dk.meldenia.coopplus.faq.binding.VersionItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class FaqDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values run from 1 to 6. SparseIntArray.get returns 0 for an
   * absent key, so 0 is never used as a value, and both getDataBinder methods test for a positive
   * result.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(6);

  static {
    LAYOUT_IDS.put(R.layout.faq_category_screen, 1);
    LAYOUT_IDS.put(R.layout.faq_item_contact, 2);
    LAYOUT_IDS.put(R.layout.faq_item_header, 3);
    LAYOUT_IDS.put(R.layout.faq_item_overview, 4);
    LAYOUT_IDS.put(R.layout.faq_item_version, 5);
    LAYOUT_IDS.put(R.layout.faq_overview_screen, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call. Capacity 8 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.faq_item_header maps to 3, so a view tagged "layout/faq_item_header_0"
    // gets a HeaderItemBindingImpl. Any other tag for that layout throws an
    // IllegalArgumentException that names the received tag.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/faq_category_screen_0".equals(tag)) {
            return new CategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_category_screen is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/faq_item_contact_0".equals(tag)) {
            return new ContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_contact is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/faq_item_header_0".equals(tag)) {
            return new HeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_header is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/faq_item_overview_0".equals(tag)) {
            return new OverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_overview is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/faq_item_version_0".equals(tag)) {
            return new VersionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_version is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/faq_overview_screen_0".equals(tag)) {
            return new OverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_overview_screen is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for ids absent from LAYOUT_IDS, because each of the six cases either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag on a known layout throws; in every
      // other case this method returns null, so none of the six layouts is bound from a view
      // array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
