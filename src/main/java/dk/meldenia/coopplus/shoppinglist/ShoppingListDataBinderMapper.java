/*
 * Lets AndroidX data binding create bindings for the 17 shopping-list layouts this module owns.
 * getLayoutId maps a root view's tag string to its layout resource id. getDataBinder maps that id
 * through a static table to a local index from 1 to 17, checks that the view carries the one tag
 * expected for that layout, and constructs the matching binding class. Layouts outside the table
 * get null or 0 here and are covered by the mappers listed in collectDependencies. Adding a layout
 * needs a table entry, a switch case in getDataBinder and a case in getLayoutId, kept in step.
 */
package dk.meldenia.coopplus.shoppinglist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.shoppinglist.databinding.ItemButtonBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.OverviewBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingItemBinding;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListCategoryItemBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListCategorySmallItemBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListEditBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListEditItemBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListFavoriteItemBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListItemsSelectionBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListOptionsBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductItemBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListProductSmallItemBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListSharingBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.ShoppingListShareCodeBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.SharingCodeBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.SharingDialogBindingImpl;
import dk.meldenia.coopplus.shoppinglist.databinding.SharingScreenBinding;
import dk.meldenia.coopplus.ui.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every instance shares the static lookup table.
 */
public class ShoppingListDataBinderMapper extends DataBinderMapper {
  /**
   * Layout resource id to local index 1..17. SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not one of these, which is why indices start at 1. The initial capacity
   * matches the 17 entries, so filling it never grows the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each index must match its case label in getDataBinder(View); an index pointing at another
    // layout's case fails that case's tag check and throws, and an index with no case falls
    // through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_add_text_screen, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_button_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_category_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_category_small_item, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_edit_item_screen, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_favorite_item, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_items_selection_screen, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_options_screen, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_overview_screen, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_product_item, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_product_small_item, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_result_item, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_share_code_choose_screen, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_share_code_confirmation_screen, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_share_code_screen, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_share_flow_screen, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_share_intro_screen, 17);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of eight new mapper instances on every call, and capacity 8 matches the
    // eight adds. Together they cover layouts from the base adapters, the insetter data-binding
    // package, the core, core-arch, ui and app modules, and two further library packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new AppDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout from its already-inflated root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown layout ids read as 0 from the table and skip straight to the null return, so the
    // data binding library can try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; a known layout inflated without one is rejected before
      // any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<layout name>_0" exactly, or an
      // IllegalArgumentException names the layout and the tag received. Binding class names need
      // not echo the layout name; case 1 builds ShoppingListEditBindingImpl for the add-text
      // screen.
      switch (localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below instead of causing a ClassCastException.
          if ("layout/shopping_list_add_text_screen_0".equals(tag)) {
            return new ShoppingListEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_add_text_screen is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/shopping_list_button_item_0".equals(tag)) {
            return new ItemButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_button_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/shopping_list_category_item_0".equals(tag)) {
            return new ShoppingListCategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_category_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/shopping_list_category_small_item_0".equals(tag)) {
            return new ShoppingListCategorySmallItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_category_small_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/shopping_list_edit_item_screen_0".equals(tag)) {
            return new ShoppingListEditItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_edit_item_screen is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/shopping_list_favorite_item_0".equals(tag)) {
            return new ShoppingListFavoriteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_favorite_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/shopping_list_items_selection_screen_0".equals(tag)) {
            return new ShoppingListItemsSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_items_selection_screen is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/shopping_list_options_screen_0".equals(tag)) {
            return new ShoppingListOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_options_screen is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/shopping_list_overview_screen_0".equals(tag)) {
            return new OverviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_overview_screen is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/shopping_list_product_item_0".equals(tag)) {
            return new ShoppingListProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_product_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/shopping_list_product_small_item_0".equals(tag)) {
            return new ShoppingListProductSmallItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_product_small_item is invalid. Received: " + tag);
        }
        // Example: getDataBinder(c, v, R.layout.shopping_list_result_item) reads index 12 from the
        // table; if v's tag is "layout/shopping_list_result_item_0" it returns a
        // ShoppingItemBinding, and any other non-null tag throws IllegalArgumentException.
        case  12: {
          if ("layout/shopping_list_result_item_0".equals(tag)) {
            return new ShoppingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_result_item is invalid. Received: " + tag);
        }
        // Case 13 builds SharingScreenBinding, case 14 SharingDialogBindingImpl and case 17
        // ShoppingListShareCodeBindingImpl; the table, not the class names, decides which layout
        // reaches which case.
        case  13: {
          if ("layout/shopping_list_share_code_choose_screen_0".equals(tag)) {
            return new SharingScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_share_code_choose_screen is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/shopping_list_share_code_confirmation_screen_0".equals(tag)) {
            return new SharingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_share_code_confirmation_screen is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/shopping_list_share_code_screen_0".equals(tag)) {
            return new SharingCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_share_code_screen is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/shopping_list_share_flow_screen_0".equals(tag)) {
            return new ShoppingListSharingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_share_flow_screen is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/shopping_list_share_intro_screen_0".equals(tag)) {
            return new ShoppingListShareCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_share_intro_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table; every known index returns or throws
    // inside its case.
    return null;
  }

  /**
   * Variant for bindings that span several root views, as with merge layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below always exists
    // as an index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must be tagged or this throws; none of the 17 layouts is
    // built here, so with a tag the method still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: tag string to layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the value that means no layout, instead of throwing inside the string
    // switch.
    if (tag == null) {
      return 0;
    }
    // A string switch compares with equals, so the match is exact and case-sensitive; these
    // literals must stay identical to those checked in getDataBinder(View).
    switch (tag) {
      case "layout/shopping_list_add_text_screen_0": return R.layout.shopping_list_add_text_screen;
      case "layout/shopping_list_button_item_0": return R.layout.shopping_list_button_item;
      case "layout/shopping_list_category_item_0": return R.layout.shopping_list_category_item;
      case "layout/shopping_list_category_small_item_0": return R.layout.shopping_list_category_small_item;
      case "layout/shopping_list_edit_item_screen_0": return R.layout.shopping_list_edit_item_screen;
      case "layout/shopping_list_favorite_item_0": return R.layout.shopping_list_favorite_item;
      case "layout/shopping_list_items_selection_screen_0": return R.layout.shopping_list_items_selection_screen;
      case "layout/shopping_list_options_screen_0": return R.layout.shopping_list_options_screen;
      case "layout/shopping_list_overview_screen_0": return R.layout.shopping_list_overview_screen;
      case "layout/shopping_list_product_item_0": return R.layout.shopping_list_product_item;
      case "layout/shopping_list_product_small_item_0": return R.layout.shopping_list_product_small_item;
      case "layout/shopping_list_result_item_0": return R.layout.shopping_list_result_item;
      case "layout/shopping_list_share_code_choose_screen_0": return R.layout.shopping_list_share_code_choose_screen;
      case "layout/shopping_list_share_code_confirmation_screen_0": return R.layout.shopping_list_share_code_confirmation_screen;
      case "layout/shopping_list_share_code_screen_0": return R.layout.shopping_list_share_code_screen;
      case "layout/shopping_list_share_flow_screen_0": return R.layout.shopping_list_share_flow_screen;
      case "layout/shopping_list_share_intro_screen_0": return R.layout.shopping_list_share_intro_screen;
      // Any other tag yields 0, leaving it to the dependency mappers.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No id-to-name table is kept here, so every id maps to null.
    return null;
  }
}
