/*
 * Maps this module's four layouts to their binding classes and back. getDataBinder first turns a
 * layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. Its switch then
 * checks that the root view's tag is the expected "layout/<name>_0" string before it builds the
 * binding. getLayoutId does the reverse lookup from tag to resource id. collectDependencies lists
 * the mappers of the libraries and modules this one builds on, so their layouts and variable ids
 * are covered alongside these.
 */
package dk.meldenia.coopplus.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.ui.databinding.ActivitySimpleContainerBinding;
import dk.meldenia.coopplus.ui.databinding.AnimatedStatusScreenBinding;
import dk.meldenia.coopplus.ui.databinding.SearchTermHeaderItemBinding;
import dk.meldenia.coopplus.ui.databinding.SearchTermItemBinding;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYSIMPLECONTAINER = 1;

  private static final int LAYOUT_ANIMATEDSTATUSSCREEN = 2;

  private static final int LAYOUT_SEARCHTERMHEADERITEM = 3;

  private static final int LAYOUT_SEARCHTERMITEM = 4;

  /**
   * The capacity of 4 matches the four entries put below; keys are R.layout ids and values are the
   * local numbers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_container, LAYOUT_ACTIVITYSIMPLECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animated_status_screen, LAYOUT_ANIMATEDSTATUSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_term_header_item, LAYOUT_SEARCHTERMHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_term_item, LAYOUT_SEARCHTERMITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layout id from another module is not a key, so get returns 0, the block is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a known layout whose root has no tag throws
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSIMPLECONTAINER: {
          // The tag must match exactly; any other tag on a known layout throws
          // IllegalArgumentException, and the message includes the tag that was received.
          if("layout/activity_simple_container_0".equals(tag)) {
            return new ActivitySimpleContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMATEDSTATUSSCREEN: {
          if("layout/animated_status_screen_0".equals(tag)) {
            return new AnimatedStatusScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for animated_status_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTERMHEADERITEM: {
          if("layout/search_term_header_item_0".equals(tag)) {
            return new SearchTermHeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_term_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTERMITEM: {
          if("layout/search_term_item_0".equals(tag)) {
            return new SearchTermItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_term_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload always returns null; a known layout id only adds the requirement that the
    // first view carry a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String would throw NullPointerException, so a null tag returns 0, the
    // same as an unknown tag.
    if(tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/activity_simple_container_0": return R.layout.activity_simple_container;
      case "layout/animated_status_screen_0": return R.layout.animated_status_screen;
      case "layout/search_term_header_item_0": return R.layout.search_term_header_item;
      case "layout/search_term_item_0": return R.layout.search_term_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are mapped here; null lets the other mappers resolve the id.
    return null;
  }
}
