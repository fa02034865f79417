/*
 * Resolves Android data binding objects for this module's eleven layouts. A static block fills two
 * tables: layoutIds turns a layout resource id into a local key from 1 to 11, and layoutTags turns
 * a root view tag string back into a layout resource id. getDataBinder looks up the local key,
 * requires the view's tag to equal that layout's expected string and then builds the matching
 * generated binding class. Layouts that are not in the tables yield null or 0. collectDependencies
 * lists the other mappers the library should also consult.
 */
package dk.meldenia.coopplus.foodinspiration;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.foodinspiration.databinding.DetailToolbarBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationBannerBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationDetailFooterBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationDetailHeaderBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationDetailRecipeBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationImageHeaderItemBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationRecipeItemBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationScreenBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationTextHeaderItemBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationTitleItemBindingImpl;
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationVideoHeaderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodInspirationDataBinderMapper extends DataBinderMapper {
  /**
   * Maps an R.layout id to a switch key from 1 to 11. SparseIntArray.get returns 0 for a missing
   * id, so 0 can never be a valid key and means the layout does not belong to this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);

  /** Maps root view tags to the generated layout resource ids. */
  private static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(11);

  static  {
    // Keys follow the alphabetical order of layout names and must match the case labels in
    // getDataBinder; when a layout is added, both places need the new key.
    layoutIds.put(R.layout.food_inspiration_banner, 1);
    layoutIds.put(R.layout.food_inspiration_detail_footer, 2);
    layoutIds.put(R.layout.food_inspiration_detail_header, 3);
    layoutIds.put(R.layout.food_inspiration_detail_recipe, 4);
    layoutIds.put(R.layout.food_inspiration_detail_screen, 5);
    layoutIds.put(R.layout.food_inspiration_image_header_item, 6);
    layoutIds.put(R.layout.food_inspiration_recipe_item, 7);
    layoutIds.put(R.layout.food_inspiration_screen, 8);
    layoutIds.put(R.layout.food_inspiration_text_header_item, 9);
    layoutIds.put(R.layout.food_inspiration_title_item, 10);
    layoutIds.put(R.layout.food_inspiration_video_header_item, 11);

    // Tag strings use the form "layout/<name>_0". getLayoutId reads this table, and getDataBinder
    // compares tags against the same literals.
    layoutTags.put("layout/food_inspiration_banner_0", R.layout.food_inspiration_banner);
    layoutTags.put("layout/food_inspiration_detail_footer_0", R.layout.food_inspiration_detail_footer);
    layoutTags.put("layout/food_inspiration_detail_header_0", R.layout.food_inspiration_detail_header);
    layoutTags.put("layout/food_inspiration_detail_recipe_0", R.layout.food_inspiration_detail_recipe);
    layoutTags.put("layout/food_inspiration_detail_screen_0", R.layout.food_inspiration_detail_screen);
    layoutTags.put("layout/food_inspiration_image_header_item_0", R.layout.food_inspiration_image_header_item);
    layoutTags.put("layout/food_inspiration_recipe_item_0", R.layout.food_inspiration_recipe_item);
    layoutTags.put("layout/food_inspiration_screen_0", R.layout.food_inspiration_screen);
    layoutTags.put("layout/food_inspiration_text_header_item_0", R.layout.food_inspiration_text_header_item);
    layoutTags.put("layout/food_inspiration_title_item_0", R.layout.food_inspiration_title_item);
    layoutTags.put("layout/food_inspiration_video_header_item_0", R.layout.food_inspiration_video_header_item);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
		// The initial capacity matches the seven mappers added below, each of which the library
		// also consults for layouts outside this module.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.food_inspiration_recipe_item gives key 7, while an id from another module
    // gives 0 and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a root tag cannot be checked against its expected string, so the
      // call fails here and never returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact tag match builds the binding, and any other tag
      // throws IllegalArgumentException with the received tag in the message. For key 7 with tag
      // "layout/food_inspiration_recipe_item_0", the result is a
      // FoodInspirationRecipeItemBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/food_inspiration_banner_0".equals(tag)) {
            return new FoodInspirationBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_banner is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/food_inspiration_detail_footer_0".equals(tag)) {
            return new FoodInspirationDetailFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_detail_footer is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/food_inspiration_detail_header_0".equals(tag)) {
            return new FoodInspirationDetailHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_detail_header is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/food_inspiration_detail_recipe_0".equals(tag)) {
            return new FoodInspirationDetailRecipeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_detail_recipe is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/food_inspiration_detail_screen_0".equals(tag)) {
            return new DetailToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_detail_screen is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/food_inspiration_image_header_item_0".equals(tag)) {
            return new FoodInspirationImageHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_image_header_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/food_inspiration_recipe_item_0".equals(tag)) {
            return new FoodInspirationRecipeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_recipe_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/food_inspiration_screen_0".equals(tag)) {
            return new FoodInspirationScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_screen is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/food_inspiration_text_header_item_0".equals(tag)) {
            return new FoodInspirationTextHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_text_header_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/food_inspiration_title_item_0".equals(tag)) {
            return new FoodInspirationTitleItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_title_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/food_inspiration_video_header_item_0".equals(tag)) {
            return new FoodInspirationVideoHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for food_inspiration_video_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout, so the library can try the mappers
    // returned by collectDependencies.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null. For a known layout the first view must
   * still carry a tag, but no binding is built, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/food_inspiration_screen_0" gives R.layout.food_inspiration_screen, while an
    // unknown tag or null gives 0 instead of unboxing a null Integer.
    Integer tmpVal = layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Names for binding ids are not known to this mapper; null means unknown.
    return null;
  }
}
