/*
 * Turns layout resource ids of this module into ViewDataBinding objects for the AndroidX data
 * binding library. A static SparseIntArray maps each R.layout id to a small positive constant.
 * Both getDataBinder overloads switch on that constant, check the root view's tag against the
 * exact string expected for that layout, and construct the matching binding class. The single-view
 * overload handles all 68 layouts, while the View[] overload handles only the five whose bindings
 * take an array of root views. collectDependencies gives the library the mappers of other modules
 * to consult for layouts this table does not contain.
 */
package dk.meldenia.coopplus.coopfood;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.databinding.CfDeliveryInfoHeaderSectionBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own. The only state is the static lookup table, which is
 * written during class initialization and only read afterwards. Each successful call builds a new
 * binding object around the views it receives. Layout ids missing from the table make both
 * getDataBinder overloads return null, so other mappers can resolve them.
 */
public class FoodDataBinderMapper extends DataBinderMapper {

  /**
   * The constants run from 1 to 68 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and the overloads test for a value greater
   * than 0. A constant of 0 would therefore make its layout unreachable. Each value is used in
   * exactly one table entry and one case of the single-view overload.
   */
  private static final int LAYOUT_CFAGEVALIDATIONSECTION = 1;

  /**
   * Adding a layout takes three linked edits: a new distinct positive constant here, a put in the
   * static block, and a case in the single-view overload. A fourth edit, a case in the View[]
   * overload, is needed when the binding constructor takes View[]. Two switch cases with the same
   * constant value would not compile, which catches an accidental repeat.
   */
  private static final int LAYOUT_CFBASKETDETAILSROW = 2;

  private static final int LAYOUT_CFBASKETDETAILSROWBOLD = 3;

  private static final int LAYOUT_CFBASKETDETAILSSECTION = 4;

  private static final int LAYOUT_CFBASKETITEMVIEW = 5;

  private static final int LAYOUT_CFBASKETRECIPECOMMONITEM = 6;

  private static final int LAYOUT_CFBASKETRECIPEITEM = 7;

  private static final int LAYOUT_CFBASKETRECIPEITEMSSCREEN = 8;

  private static final int LAYOUT_CFBASKETRECIPESCONTAINER = 9;

  private static final int LAYOUT_CFBASKETSCREEN = 10;

  private static final int LAYOUT_CFBILLINGINFOSCREEN = 11;

  private static final int LAYOUT_CFCAMPAIGNITEM = 12;

  private static final int LAYOUT_CFCATEGORYITEM = 13;

  private static final int LAYOUT_CFCATEGORYSEARCHSCREEN = 14;

  private static final int LAYOUT_CFCHECKOUTCHECKBOXSECTION = 15;

  private static final int LAYOUT_CFCLICKCOLLECTSCREEN = 16;

  private static final int LAYOUT_CFCONTACTSCREEN = 17;

  private static final int LAYOUT_CFDANGEROUSPRODUCTSECTION = 18;

  /**
   * Value 19 is one of five constants that both overloads handle. Its binding is built from an
   * array of root views, so the single-view path wraps the one view it has into a new array.
   */
  private static final int LAYOUT_CFDELIVERYINFOHEADERSECTION = 19;

  private static final int LAYOUT_CFFAKESEARCHBAR = 20;

  private static final int LAYOUT_CFHOMEDELIVERYSCREEN = 21;

  private static final int LAYOUT_CFIMAGEZOOMSCREEN = 22;

  private static final int LAYOUT_CFINSPIRATIONPRODUCTSSCREEN = 23;

  private static final int LAYOUT_CFINSPIRATIONSSCREEN = 24;

  private static final int LAYOUT_CFMAINBUTTON = 25;

  private static final int LAYOUT_CFMAINSCREEN = 26;

  /**
   * Value 27 is also handled by both overloads, because the binding for this layout takes a View
   * array.
   */
  private static final int LAYOUT_CFMESSAGEBANNER = 27;

  private static final int LAYOUT_CFMESSAGETODRIVEINPUTVIEW = 28;

  /**
   * Value 29 is another of the five layouts whose binding is built from a View array; both
   * overloads have a case for it.
   */
  private static final int LAYOUT_CFNAMEANDADDRESSINPUTLAYOUT = 29;

  private static final int LAYOUT_CFNUTRITIONROW = 30;

  private static final int LAYOUT_CFNUTRITIONSECTION = 31;

  /**
   * Value 32 is handled by both overloads, with the single-view overload wrapping its view into a
   * one-element array.
   */
  private static final int LAYOUT_CFOFFERLABELVIEW = 32;

  private static final int LAYOUT_CFORDERHISTORYHEADERITEM = 33;

  private static final int LAYOUT_CFORDERHISTORYITEM = 34;

  private static final int LAYOUT_CFORDERHISTORYSCREEN = 35;

  private static final int LAYOUT_CFORDERRECEIVEDSCREEN = 36;

  private static final int LAYOUT_CFORDERTRACKINGBANNER = 37;

  /**
   * Value 38 is the last of the five layouts with an array-based binding; the View[] overload has
   * a case for it next to the single-view one.
   */
  private static final int LAYOUT_CFPICKUPADDRESSSECTION = 38;

  private static final int LAYOUT_CFPOPULARPRODUCTSSCREEN = 39;

  private static final int LAYOUT_CFPRODUCTCHANGESITEMVIEW = 40;

  private static final int LAYOUT_CFPRODUCTCHANGESSCREEN = 41;

  /**
   * The quantity-related constants at 42, 43 and 48 to 50 each map to their own binding class.
   * Neighbouring layouts do not share a case, so each one keeps its own tag check.
   */
  private static final int LAYOUT_CFPRODUCTDETAILSQUANTITY = 42;

  private static final int LAYOUT_CFPRODUCTDETAILSQUANTITYEXPANDED = 43;

  private static final int LAYOUT_CFPRODUCTDETAILSSCREEN = 44;

  private static final int LAYOUT_CFPRODUCTDETAILSSECTION = 45;

  private static final int LAYOUT_CFPRODUCTINFOSECTION = 46;

  private static final int LAYOUT_CFPRODUCTITEM = 47;

  private static final int LAYOUT_CFPRODUCTQUANTITYVIEW = 48;

  private static final int LAYOUT_CFPRODUCTQUANTITYVIEWEXPANDED = 49;

  /**
   * This is the longest layout name here, and its tag string in the switch must spell it out in
   * full, including the "_0" suffix.
   */
  private static final int LAYOUT_CFPRODUCTQUANTITYVIEWEXPANDEDNOREMOVEBUTTON = 50;

  private static final int LAYOUT_CFPRODUCTSEARCHSCREEN = 51;

  private static final int LAYOUT_CFSEARCHBAR = 52;

  private static final int LAYOUT_CFSECTIONHEADER = 53;

  private static final int LAYOUT_CFSELECTABLESTOREOPTIONITEM = 54;

  private static final int LAYOUT_CFSIMILARPRODUCTITEM = 55;

  private static final int LAYOUT_CFSIMILARPRODUCTSSCREEN = 56;

  private static final int LAYOUT_CFTIMESLOTHEADERVIEW = 57;

  private static final int LAYOUT_CFTIMESLOTLISTITEM = 58;

  private static final int LAYOUT_CFTIMESLOTSCREEN = 59;

  private static final int LAYOUT_CFTOOLBAR = 60;

  private static final int LAYOUT_CFUSERINFOINPUTVIEW = 61;

  private static final int LAYOUT_CFVOUCHERDIALOG = 62;

  private static final int LAYOUT_CFWINEPRODUCTFIELD = 63;

  private static final int LAYOUT_CFWINEPRODUCTGRAPHICALREVIEW = 64;

  private static final int LAYOUT_CFWINEPRODUCTNUMERICALREVIEW = 65;

  private static final int LAYOUT_CFWINEPRODUCTREVIEWSHEADER = 66;

  private static final int LAYOUT_CFWINEPRODUCTREVIEWSSECTION = 67;

  /**
   * 68 is the highest value and equals the initial capacity passed to the SparseIntArray. The 68
   * puts below therefore fill the table without it having to grow.
   */
  private static final int LAYOUT_CFWINEPRODUCTSECTION = 68;

  // Maps layout resource ids to the local layout constants above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Keys are R.layout ids and values are the constants above. The resource build assigns the
    // ids, so this table, not the numeric order of the constants, decides which case a layout
    // reaches. SparseIntArray keeps its keys sorted and finds them by binary search, so a lookup
    // takes about seven comparisons over 68 keys. Putting the same key twice would keep only the
    // later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_age_validation_section, LAYOUT_CFAGEVALIDATIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_details_row, LAYOUT_CFBASKETDETAILSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_details_row_bold, LAYOUT_CFBASKETDETAILSROWBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_details_section, LAYOUT_CFBASKETDETAILSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_item_view, LAYOUT_CFBASKETITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_recipe_common_item, LAYOUT_CFBASKETRECIPECOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_recipe_item, LAYOUT_CFBASKETRECIPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_recipe_items_screen, LAYOUT_CFBASKETRECIPEITEMSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_recipes_container, LAYOUT_CFBASKETRECIPESCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_basket_screen, LAYOUT_CFBASKETSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_billing_info_screen, LAYOUT_CFBILLINGINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_campaign_item, LAYOUT_CFCAMPAIGNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_category_item, LAYOUT_CFCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_category_search_screen, LAYOUT_CFCATEGORYSEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_checkout_checkbox_section, LAYOUT_CFCHECKOUTCHECKBOXSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_click_collect_screen, LAYOUT_CFCLICKCOLLECTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_contact_screen, LAYOUT_CFCONTACTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_dangerous_product_section, LAYOUT_CFDANGEROUSPRODUCTSECTION);
    // This entry leads to constant 19, which both overloads handle. Removing it would make both of
    // them return null for this layout instead of building its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_delivery_info_header_section, LAYOUT_CFDELIVERYINFOHEADERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_fake_search_bar, LAYOUT_CFFAKESEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_home_delivery_screen, LAYOUT_CFHOMEDELIVERYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_image_zoom_screen, LAYOUT_CFIMAGEZOOMSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_inspiration_products_screen, LAYOUT_CFINSPIRATIONPRODUCTSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_inspirations_screen, LAYOUT_CFINSPIRATIONSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_main_button, LAYOUT_CFMAINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_main_screen, LAYOUT_CFMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_message_banner, LAYOUT_CFMESSAGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_message_to_drive_input_view, LAYOUT_CFMESSAGETODRIVEINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_name_and_address_input_layout, LAYOUT_CFNAMEANDADDRESSINPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_nutrition_row, LAYOUT_CFNUTRITIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_nutrition_section, LAYOUT_CFNUTRITIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_offer_label_view, LAYOUT_CFOFFERLABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_order_history_header_item, LAYOUT_CFORDERHISTORYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_order_history_item, LAYOUT_CFORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_order_history_screen, LAYOUT_CFORDERHISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_order_received_screen, LAYOUT_CFORDERRECEIVEDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_order_tracking_banner, LAYOUT_CFORDERTRACKINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_pickup_address_section, LAYOUT_CFPICKUPADDRESSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_popular_products_screen, LAYOUT_CFPOPULARPRODUCTSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_changes_item_view, LAYOUT_CFPRODUCTCHANGESITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_changes_screen, LAYOUT_CFPRODUCTCHANGESSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_details_quantity, LAYOUT_CFPRODUCTDETAILSQUANTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_details_quantity_expanded, LAYOUT_CFPRODUCTDETAILSQUANTITYEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_details_screen, LAYOUT_CFPRODUCTDETAILSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_details_section, LAYOUT_CFPRODUCTDETAILSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_info_section, LAYOUT_CFPRODUCTINFOSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_item, LAYOUT_CFPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_quantity_view, LAYOUT_CFPRODUCTQUANTITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_quantity_view_expanded, LAYOUT_CFPRODUCTQUANTITYVIEWEXPANDED);
    // The key and value here must name the same layout. A mismatched pair would send views of one
    // layout to another layout's case, where the tag check would throw an
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_quantity_view_expanded_no_remove_button, LAYOUT_CFPRODUCTQUANTITYVIEWEXPANDEDNOREMOVEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_product_search_screen, LAYOUT_CFPRODUCTSEARCHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_search_bar, LAYOUT_CFSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_section_header, LAYOUT_CFSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_selectable_store_option_item, LAYOUT_CFSELECTABLESTOREOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_similar_product_item, LAYOUT_CFSIMILARPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_similar_products_screen, LAYOUT_CFSIMILARPRODUCTSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_time_slot_header_view, LAYOUT_CFTIMESLOTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_time_slot_list_item, LAYOUT_CFTIMESLOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_time_slot_screen, LAYOUT_CFTIMESLOTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_toolbar, LAYOUT_CFTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_user_info_input_view, LAYOUT_CFUSERINFOINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_voucher_dialog, LAYOUT_CFVOUCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_wine_product_field, LAYOUT_CFWINEPRODUCTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_wine_product_graphical_review, LAYOUT_CFWINEPRODUCTGRAPHICALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_wine_product_numerical_review, LAYOUT_CFWINEPRODUCTNUMERICALREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_wine_product_reviews_header, LAYOUT_CFWINEPRODUCTREVIEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_wine_product_reviews_section, LAYOUT_CFWINEPRODUCTREVIEWSSECTION);
    // Once this last put has run, the table is complete. The JVM finishes class initialization
    // before any method of the class runs, so getDataBinder never sees a partly filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cf_wine_product_section, LAYOUT_CFWINEPRODUCTSECTION);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The layout id is first mapped
   * to a local constant, and an unknown id returns null without touching the view. For a known id,
   * the view's tag must be non-null and must equal that layout's exact tag string. Otherwise a
   * RuntimeException or an IllegalArgumentException is thrown. For example, R.layout.cf_toolbar
   * maps to 60, the tag "layout/cf_toolbar_0" matches, and a new ProductDetailBindingImpl wrapping
   * the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A miss gives 0, which the next check treats as "not handled here". For a known id the view
    // must be non-null, because getTag is called on it directly.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The id is checked before the tag is read. Views of layouts this module does not know are
    // never inspected, even when they carry no tag, and they end at the null return.
    if(localizedLayoutId > 0) {
      // The tag is read once and used by every case. Each comparison below calls equals on the
      // string literal, so a tag that is not a String, or is a String for another layout, fails
      // the match instead of throwing a ClassCastException.
      final Object tag = view.getTag();
      // A missing tag is reported before any case runs, so every known layout fails the same way
      // when its root view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag, return a new binding on a match, and
      // throw on a mismatch. Each branch ends in a return or a throw, so no case falls through and
      // the order of the cases has no effect. All 68 constants have a case, so a known id never
      // leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_CFAGEVALIDATIONSECTION: {
          // Only the exact "_0" form of the tag is accepted. A view tagged with any other string,
          // even one with the same layout name, is rejected by the throw below.
          if ("layout/cf_age_validation_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.DeliveryInfoBindingImpl(bindingComponent, view);
          }
          // The message names both the expected layout and the tag that was received. For example,
          // passing R.layout.cf_age_validation_section with a view tagged "layout/cf_toolbar_0"
          // gives "The tag for cf_age_validation_section is invalid. Received:
          // layout/cf_toolbar_0".
          throw new IllegalArgumentException("The tag for cf_age_validation_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETDETAILSROW: {
          if ("layout/cf_basket_details_row_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_details_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETDETAILSROWBOLD: {
          if ("layout/cf_basket_details_row_bold_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_details_row_bold is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETDETAILSSECTION: {
          if ("layout/cf_basket_details_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BasketDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_details_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETITEMVIEW: {
          if ("layout/cf_basket_item_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETRECIPECOMMONITEM: {
          if ("layout/cf_basket_recipe_common_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.RecipeProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_recipe_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETRECIPEITEM: {
          if ("layout/cf_basket_recipe_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BasketRecipeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_recipe_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETRECIPEITEMSSCREEN: {
          if ("layout/cf_basket_recipe_items_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.RecipeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_recipe_items_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBASKETRECIPESCONTAINER: {
          if ("layout/cf_basket_recipes_container_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.RecipeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_recipes_container is invalid. Received: " + tag);
        }
        // Here R.layout.cf_basket_screen maps to 10. A view tagged "layout/cf_basket_screen_0"
        // yields a new BasketBinding3, and any other non-null tag throws.
        case  LAYOUT_CFBASKETSCREEN: {
          if ("layout/cf_basket_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BasketBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_basket_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFBILLINGINFOSCREEN: {
          if ("layout/cf_billing_info_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.CheckoutBillingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_billing_info_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFCAMPAIGNITEM: {
          if ("layout/cf_campaign_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.CampaignItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_campaign_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFCATEGORYITEM: {
          if ("layout/cf_category_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFCATEGORYSEARCHSCREEN: {
          if ("layout/cf_category_search_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductCategoryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_category_search_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFCHECKOUTCHECKBOXSECTION: {
          if ("layout/cf_checkout_checkbox_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_checkout_checkbox_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CFCLICKCOLLECTSCREEN: {
          if ("layout/cf_click_collect_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ClickCollectDeliveryInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_click_collect_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFCONTACTSCREEN: {
          if ("layout/cf_contact_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_contact_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFDANGEROUSPRODUCTSECTION: {
          if ("layout/cf_dangerous_product_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.HazardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_dangerous_product_section is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array. The single view is wrapped in a new
        // one-element array, whereas the View[] overload passes the caller's array through.
        case  LAYOUT_CFDELIVERYINFOHEADERSECTION: {
          if ("layout/cf_delivery_info_header_section_0".equals(tag)) {
            // This is the only binding constructed through the imported class name rather than a
            // fully qualified one; the two forms name classes the same way.
            return new CfDeliveryInfoHeaderSectionBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for cf_delivery_info_header_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CFFAKESEARCHBAR: {
          if ("layout/cf_fake_search_bar_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.SearchBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_fake_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CFHOMEDELIVERYSCREEN: {
          if ("layout/cf_home_delivery_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.CheckoutDeliveryInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_home_delivery_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFIMAGEZOOMSCREEN: {
          if ("layout/cf_image_zoom_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_image_zoom_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFINSPIRATIONPRODUCTSSCREEN: {
          if ("layout/cf_inspiration_products_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.InspirationBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_inspiration_products_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFINSPIRATIONSSCREEN: {
          if ("layout/cf_inspirations_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.InspirationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_inspirations_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFMAINBUTTON: {
          if ("layout/cf_main_button_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ArrowItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_main_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CFMAINSCREEN: {
          if ("layout/cf_main_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.MainScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_main_screen is invalid. Received: " + tag);
        }
        // Like the delivery info header case, this binding is built from a View array, so the lone
        // view is wrapped before the call.
        case  LAYOUT_CFMESSAGEBANNER: {
          if ("layout/cf_message_banner_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.MessageBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for cf_message_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CFMESSAGETODRIVEINPUTVIEW: {
          if ("layout/cf_message_to_drive_input_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.DeliveryAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_message_to_drive_input_view is invalid. Received: " + tag);
        }
        // This case also wraps the view into a one-element array, because BillingInputBinding is
        // constructed from View[] here and in the array overload.
        case  LAYOUT_CFNAMEANDADDRESSINPUTLAYOUT: {
          if ("layout/cf_name_and_address_input_layout_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BillingInputBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for cf_name_and_address_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CFNUTRITIONROW: {
          if ("layout/cf_nutrition_row_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.NutritionRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_nutrition_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CFNUTRITIONSECTION: {
          if ("layout/cf_nutrition_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.NutritionSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_nutrition_section is invalid. Received: " + tag);
        }
        // ProductItemBinding2 takes a View array, so the single view is wrapped. The array
        // overload builds the same class from the caller's array.
        case  LAYOUT_CFOFFERLABELVIEW: {
          if ("layout/cf_offer_label_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductItemBinding2(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for cf_offer_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CFORDERHISTORYHEADERITEM: {
          if ("layout/cf_order_history_header_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.HistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_order_history_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFORDERHISTORYITEM: {
          if ("layout/cf_order_history_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.HistoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_order_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFORDERHISTORYSCREEN: {
          if ("layout/cf_order_history_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.HistoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_order_history_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFORDERRECEIVEDSCREEN: {
          if ("layout/cf_order_received_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.CheckoutActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_order_received_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFORDERTRACKINGBANNER: {
          if ("layout/cf_order_tracking_banner_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ActionButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_order_tracking_banner is invalid. Received: " + tag);
        }
        // StoreSectionHeaderBinding is also constructed from View[]. This is the fifth and last
        // layout whose binding the single-view path wraps this way.
        case  LAYOUT_CFPICKUPADDRESSSECTION: {
          if ("layout/cf_pickup_address_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.StoreSectionHeaderBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for cf_pickup_address_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPOPULARPRODUCTSSCREEN: {
          if ("layout/cf_popular_products_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.PopularProductsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_popular_products_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTCHANGESITEMVIEW: {
          if ("layout/cf_product_changes_item_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BasketChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_changes_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTCHANGESSCREEN: {
          if ("layout/cf_product_changes_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BasketChangesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_changes_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTDETAILSQUANTITY: {
          if ("layout/cf_product_details_quantity_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductQuantityBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_details_quantity is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTDETAILSQUANTITYEXPANDED: {
          if ("layout/cf_product_details_quantity_expanded_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductQuantityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_details_quantity_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTDETAILSSCREEN: {
          if ("layout/cf_product_details_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTDETAILSSECTION: {
          if ("layout/cf_product_details_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.DividerRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_details_section is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTINFOSECTION: {
          if ("layout/cf_product_info_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_info_section is invalid. Received: " + tag);
        }
        // For cf_product_item, constant 47 leads here, and a matching tag gives a
        // ProductItemBinding4 built from the one view.
        case  LAYOUT_CFPRODUCTITEM: {
          if ("layout/cf_product_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTQUANTITYVIEW: {
          if ("layout/cf_product_quantity_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.QuantityStepperBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_quantity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTQUANTITYVIEWEXPANDED: {
          if ("layout/cf_product_quantity_view_expanded_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.QuantityControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_quantity_view_expanded is invalid. Received: " + tag);
        }
        // The tag literal repeats the full layout name plus "_0". It has to match character for
        // character, because equals does not allow partial matches.
        case  LAYOUT_CFPRODUCTQUANTITYVIEWEXPANDEDNOREMOVEBUTTON: {
          if ("layout/cf_product_quantity_view_expanded_no_remove_button_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.QuantityStepperBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_quantity_view_expanded_no_remove_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CFPRODUCTSEARCHSCREEN: {
          if ("layout/cf_product_search_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_product_search_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFSEARCHBAR: {
          if ("layout/cf_search_bar_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.SearchBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CFSECTIONHEADER: {
          if ("layout/cf_section_header_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.InspirationItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CFSELECTABLESTOREOPTIONITEM: {
          if ("layout/cf_selectable_store_option_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.StoreOptionsSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_selectable_store_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFSIMILARPRODUCTITEM: {
          if ("layout/cf_similar_product_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_similar_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFSIMILARPRODUCTSSCREEN: {
          if ("layout/cf_similar_products_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_similar_products_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFTIMESLOTHEADERVIEW: {
          if ("layout/cf_time_slot_header_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.TimeslotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_time_slot_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CFTIMESLOTLISTITEM: {
          if ("layout/cf_time_slot_list_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.TimeslotItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_time_slot_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CFTIMESLOTSCREEN: {
          if ("layout/cf_time_slot_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.TimeSlotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_time_slot_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CFTOOLBAR: {
          if ("layout/cf_toolbar_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CFUSERINFOINPUTVIEW: {
          if ("layout/cf_user_info_input_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.TextInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_user_info_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CFVOUCHERDIALOG: {
          if ("layout/cf_voucher_dialog_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_voucher_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CFWINEPRODUCTFIELD: {
          if ("layout/cf_wine_product_field_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.LabelPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_wine_product_field is invalid. Received: " + tag);
        }
        case  LAYOUT_CFWINEPRODUCTGRAPHICALREVIEW: {
          if ("layout/cf_wine_product_graphical_review_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductDetailsBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_wine_product_graphical_review is invalid. Received: " + tag);
        }
        case  LAYOUT_CFWINEPRODUCTNUMERICALREVIEW: {
          if ("layout/cf_wine_product_numerical_review_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductDetailsInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_wine_product_numerical_review is invalid. Received: " + tag);
        }
        case  LAYOUT_CFWINEPRODUCTREVIEWSHEADER: {
          if ("layout/cf_wine_product_reviews_header_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.WineReviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_wine_product_reviews_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CFWINEPRODUCTREVIEWSSECTION: {
          if ("layout/cf_wine_product_reviews_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_wine_product_reviews_section is invalid. Received: " + tag);
        }
        // This is the final case, for constant 68. The switch has no default, so a constant that
        // sat in the table without a case would leave the switch and reach the null return below.
        case  LAYOUT_CFWINEPRODUCTSECTION: {
          if ("layout/cf_wine_product_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.WineDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cf_wine_product_section is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id is not in the table. For a known id, the switch
    // always returns a binding or throws.
    return null;
  }

  /**
   * Variant for bindings built from several root views. Only the first view's tag is checked, and
   * only five layouts have cases here. Any other id returns null, including ids in the table such
   * as cf_toolbar. For the delivery info header with views {a, b}, a's tag must be
   * "layout/cf_delivery_info_header_section_0", and then the whole array goes to
   * CfDeliveryInfoHeaderSectionBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. This guard also keeps views[0] below
    // from throwing for a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as in the single-view overload: a miss gives 0 and ends at the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the element at index 0 has its tag read; the tags of the other views are not checked.
      // A null element at index 0 would throw a NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view switch, this one covers only the five layouts whose bindings take
      // View[]. A known layout outside these five leaves the switch and returns null, even when
      // its tag is valid.
      switch(localizedLayoutId) {
        case  LAYOUT_CFDELIVERYINFOHEADERSECTION: {
          if ("layout/cf_delivery_info_header_section_0".equals(tag)) {
            // The caller's array itself is passed on, unlike the single-view path, which builds a
            // new one-element array around its view.
            return new CfDeliveryInfoHeaderSectionBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for cf_delivery_info_header_section is invalid. Received: " + tag);
        }
        // The tag check mirrors the single-view case for this layout, so one tag string serves
        // both paths.
        case  LAYOUT_CFMESSAGEBANNER: {
          if ("layout/cf_message_banner_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.MessageBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for cf_message_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CFNAMEANDADDRESSINPUTLAYOUT: {
          if ("layout/cf_name_and_address_input_layout_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.BillingInputBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for cf_name_and_address_input_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CFOFFERLABELVIEW: {
          if ("layout/cf_offer_label_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.ProductItemBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for cf_offer_label_view is invalid. Received: " + tag);
        }
        // This is the last of the five array cases. Its tag string and binding class are the same
        // as in the matching single-view case.
        case  LAYOUT_CFPICKUPADDRESSSECTION: {
          if ("layout/cf_pickup_address_section_0".equals(tag)) {
            return new dk.meldenia.coopplus.coopfood.databinding.StoreSectionHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for cf_pickup_address_section is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached for ids missing from the table and for known ids outside the five array
    // cases.
    return null;
  }

  /**
   * Returns the mappers of the libraries and modules this module depends on. The data binding
   * library merges them with this one, so layouts missing from this table can still be resolved. A
   * new list with ten entries is built on every call, matching the initial capacity of 10 given to
   * the ArrayList.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // Each call creates new mapper instances, and nothing here caches them, so repeated calls
    // return distinct lists holding distinct objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.blobs.BlobsDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.CoreUiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.devicebinding.domain.DeviceBindingDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new io.brivafen.DataBinderMapperImpl());
    result.add(new io.brivafen.mvvm.DataBinderMapperImpl());
    // The returned ArrayList is created inside this call and kept nowhere else, so changes a
    // caller makes to it do not affect later calls.
    return result;
  }
}
