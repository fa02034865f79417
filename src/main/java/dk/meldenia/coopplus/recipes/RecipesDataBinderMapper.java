/*
 * Turns an inflated root view into the data binding object for one of this module's layouts. The
 * static table maps each of nineteen layout resource ids to an index from 1 to 19. getDataBinder
 * looks the id up, requires the view's tag to equal the layout's expected tag string, and builds
 * the binding class that the switch fixes for that index. Layouts missing from the table yield
 * null, while collectDependencies returns eight further mappers. The overload taking a view array
 * only checks the first view's tag and builds no binding.
 */
package dk.meldenia.coopplus.recipes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.ui.UiDataBinderMapper;
import dk.meldenia.coopplus.recipes.databinding.AmountBinding;
import dk.meldenia.coopplus.recipes.databinding.DetailActionBinding;
import dk.meldenia.coopplus.recipes.databinding.DetailListBinding;
import dk.meldenia.coopplus.recipes.databinding.ListItemBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.HowToStepBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipeDetailsBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipeHowToStepBinding;
import dk.meldenia.coopplus.recipes.databinding.RecipeInputBinding;
import dk.meldenia.coopplus.recipes.databinding.RecipeItemBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipeRatingBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipeScreenBinding;
import dk.meldenia.coopplus.recipes.databinding.RecipeTitleBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipePeopleBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipesBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipesListBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipesMainBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.RecipesMainFragmentBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.SingleViewBindingImpl;
import dk.meldenia.coopplus.recipes.databinding.WeekHeaderBinding;
import dk.meldenia.coopplus.ui.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves data bindings for this module's layouts and lists the other mappers returned by collectDependencies().
 */
public class RecipesDataBinderMapper extends androidx.databinding.DataBinderMapper {
    // Maps layout resource ids to the internal binding index used below
    private static final SparseIntArray LAYOUT_IDS;

    static {
        // The capacity of 19 equals the number of puts below, so the array holds them without
        // growing. A new layout needs both a put here and a matching case in getDataBinder.
        LAYOUT_IDS = new SparseIntArray(19);
        // Indices 1 to 19 must match the switch cases in getDataBinder(). 0 cannot be used as an index,
        // because SparseIntArray.get returns 0 for an unknown key.
        LAYOUT_IDS.put(R.layout.recipes_details_screen, 1);
        // Each layout must get its own index. A second put with the same layout id would replace
        // the earlier index rather than add an entry.
        LAYOUT_IDS.put(R.layout.recipes_favorites_screen, 2);
        LAYOUT_IDS.put(R.layout.recipes_header_item, 3);
        LAYOUT_IDS.put(R.layout.recipes_how_to_done, 4);
        LAYOUT_IDS.put(R.layout.recipes_how_to_item, 5);
        LAYOUT_IDS.put(R.layout.recipes_how_to_screen, 6);
        LAYOUT_IDS.put(R.layout.recipes_ingredients_item, 7);
        LAYOUT_IDS.put(R.layout.recipes_ingredients_screen, 8);
        LAYOUT_IDS.put(R.layout.recipes_list_item, 9);
        LAYOUT_IDS.put(R.layout.recipes_main_screen, 10);
        LAYOUT_IDS.put(R.layout.recipes_novo_button, 11);
        LAYOUT_IDS.put(R.layout.recipes_novo_screen, 12);
        LAYOUT_IDS.put(R.layout.recipes_novo_week_header, 13);
        LAYOUT_IDS.put(R.layout.recipes_people_layout, 14);
        LAYOUT_IDS.put(R.layout.recipes_placeholder_item, 15);
        LAYOUT_IDS.put(R.layout.recipes_popular_screen, 16);
        LAYOUT_IDS.put(R.layout.recipes_rating_layout, 17);
        LAYOUT_IDS.put(R.layout.recipes_search_bar, 18);
        LAYOUT_IDS.put(R.layout.recipes_video_widget, 19);
    }

    public RecipesDataBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId comes back as 0. For example, a layout id from another module fails
        // the check below and returns null without the view being read.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        } else {
            // The tag is read only for layouts that are in the table. A missing tag is treated as
            // an error, not as an unknown layout, so the RuntimeException can only come from one
            // of these nineteen layouts.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case compares the tag with its layout's expected string and then builds the
                // binding. For example, R.layout.recipes_how_to_item maps to 5, a tag of
                // layout/recipes_how_to_item_0 builds a RecipeHowToStepBinding, and any other tag
                // throws an IllegalArgumentException that names the layout and the tag received.
                switch (localizedLayoutId) {
                    case 1:
                        // equals is called on the literal, so a tag that is not a String fails the
                        // comparison and leads to the exception below instead of a
                        // ClassCastException.
                        if ("layout/recipes_details_screen_0".equals(tag)) {
                            // The binding class for each index is chosen only here. Swapping two
                            // classes between cases changes which object callers get for those
                            // layouts, with no other check to catch it.
                            return new RecipesMainFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_details_screen is invalid. Received: " + tag);
                    case 2:
                        if ("layout/recipes_favorites_screen_0".equals(tag)) {
                            return new RecipesListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_favorites_screen is invalid. Received: " + tag);
                    case 3:
                        if ("layout/recipes_header_item_0".equals(tag)) {
                            return new RecipeTitleBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_header_item is invalid. Received: " + tag);
                    case 4:
                        if ("layout/recipes_how_to_done_0".equals(tag)) {
                            return new HowToStepBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_how_to_done is invalid. Received: " + tag);
                    case 5:
                        if ("layout/recipes_how_to_item_0".equals(tag)) {
                            return new RecipeHowToStepBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_how_to_item is invalid. Received: " + tag);
                    case 6:
                        if ("layout/recipes_how_to_screen_0".equals(tag)) {
                            return new DetailListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_how_to_screen is invalid. Received: " + tag);
                    case 7:
                        if ("layout/recipes_ingredients_item_0".equals(tag)) {
                            return new AmountBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_ingredients_item is invalid. Received: " + tag);
                    case 8:
                        if ("layout/recipes_ingredients_screen_0".equals(tag)) {
                            return new RecipeDetailsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_ingredients_screen is invalid. Received: " + tag);
                    case 9:
                        if ("layout/recipes_list_item_0".equals(tag)) {
                            return new RecipeItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_list_item is invalid. Received: " + tag);
                    case 10:
                        if ("layout/recipes_main_screen_0".equals(tag)) {
                            return new RecipesMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_main_screen is invalid. Received: " + tag);
                    case 11:
                        if ("layout/recipes_novo_button_0".equals(tag)) {
                            return new ListItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_novo_button is invalid. Received: " + tag);
                    case 12:
                        if ("layout/recipes_novo_screen_0".equals(tag)) {
                            return new RecipeScreenBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_novo_screen is invalid. Received: " + tag);
                    case 13:
                        if ("layout/recipes_novo_week_header_0".equals(tag)) {
                            return new WeekHeaderBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_novo_week_header is invalid. Received: " + tag);
                    case 14:
                        if ("layout/recipes_people_layout_0".equals(tag)) {
                            return new RecipePeopleBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_people_layout is invalid. Received: " + tag);
                    case 15:
                        if ("layout/recipes_placeholder_item_0".equals(tag)) {
                            return new SingleViewBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_placeholder_item is invalid. Received: " + tag);
                    case 16:
                        if ("layout/recipes_popular_screen_0".equals(tag)) {
                            return new RecipesBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_popular_screen is invalid. Received: " + tag);
                    case 17:
                        if ("layout/recipes_rating_layout_0".equals(tag)) {
                            return new RecipeRatingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_rating_layout is invalid. Received: " + tag);
                    case 18:
                        if ("layout/recipes_search_bar_0".equals(tag)) {
                            return new RecipeInputBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_search_bar is invalid. Received: " + tag);
                    // This is the last index. A twentieth layout would need a put with 20 and a
                    // case 20, and the table's initial capacity would then be one short.
                    case 19:
                        if ("layout/recipes_video_widget_0".equals(tag)) {
                            return new DetailActionBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recipes_video_widget is invalid. Received: " + tag);
                    // An index with no case here is answered with null, the same result as an
                    // unknown layout.
                    default:
                        return null;
                }
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null at once, so views[0] below is read only when at least
        // one view exists.
        if (views != null && views.length != 0) {
            // This uses the same lookup as the single-view overload, so layouts missing from the
            // table give null.
            if (LAYOUT_IDS.get(layoutId) <= 0) {
                return null;
            } else if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // A known layout whose first view has a tag still returns null, because this
                // method builds no binding from several root views.
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 8 equals the number of mappers added below.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(8);
        // The list keeps the order of the adds: the androidx baseAdapters and insetter mappers,
        // then the core, core arch, ui and app mappers, then the two io.brivafen mappers. Every
        // call creates new mapper instances, and nothing is cached between calls.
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
}
