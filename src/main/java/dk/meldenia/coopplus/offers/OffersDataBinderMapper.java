/*
 * Maps the offers module's layout resource ids to their data binding classes for androidx data
 * binding. A static SparseIntArray turns each R.layout id into a private internal id from 1 to 58.
 * getDataBinder looks that id up, requires the view to carry a non-null tag, and hands off by
 * range to one of two switch methods: ids 1–50 go to the first and 51–58 to the second. Each
 * switch case builds its binding class only when the view's tag equals the expected string, and
 * throws otherwise. collectDependencies lists eight further mappers, and a layout this mapper does
 * not know yields null.
 */
package dk.meldenia.coopplus.offers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.databinding.ActivatedOfferItemBinding;
import dk.meldenia.coopplus.offers.databinding.ActivatedOfferBinding;
import dk.meldenia.coopplus.offers.databinding.ActivatedOfferBinding2;
import dk.meldenia.coopplus.offers.databinding.ActivatedFeedBinding;
import dk.meldenia.coopplus.offers.databinding.ActivatedOfferBinding3;
import dk.meldenia.coopplus.offers.databinding.ChainDetailBinding;
import dk.meldenia.coopplus.offers.databinding.ChainListItemBindingImpl;
import dk.meldenia.coopplus.offers.databinding.ChainOffersListBinding;
import dk.meldenia.coopplus.offers.databinding.OverviewItemBinding2;
import dk.meldenia.coopplus.offers.databinding.OfferActivableActivatedItemBindingImpl;
import dk.meldenia.coopplus.offers.databinding.ActivableDetailBindingImpl;
import dk.meldenia.coopplus.offers.databinding.OfferItemBinding3;
import dk.meldenia.coopplus.offers.databinding.OfferActivableListItemNewBinding;
import dk.meldenia.coopplus.offers.databinding.ActivatedOffersBinding;
import dk.meldenia.coopplus.offers.databinding.OfferContentBindingImpl;
import dk.meldenia.coopplus.offers.databinding.OfferDetailBinding;
import dk.meldenia.coopplus.offers.databinding.OfferPriceBinding;
import dk.meldenia.coopplus.offers.databinding.OfferChainCategoryBinding;
import dk.meldenia.coopplus.offers.databinding.OfferDetailsBinding;
import dk.meldenia.coopplus.offers.databinding.OfferChainBinding;
import dk.meldenia.coopplus.offers.databinding.OfferCountBinding;
import dk.meldenia.coopplus.offers.databinding.OfferItemBinding;
import dk.meldenia.coopplus.offers.databinding.ChainItemBinding;
import dk.meldenia.coopplus.offers.databinding.OfferSummaryBindingImpl;
import dk.meldenia.coopplus.offers.databinding.OfferListBindingImpl;
import dk.meldenia.coopplus.offers.databinding.OverviewCountBinding;
import dk.meldenia.coopplus.offers.databinding.ActivatedStateBinding;
import dk.meldenia.coopplus.offers.databinding.LeafletDetailBinding;
import dk.meldenia.coopplus.offers.databinding.OverviewOfferItemBinding;
import dk.meldenia.coopplus.offers.databinding.OfferDetailBinding2;
import dk.meldenia.coopplus.offers.databinding.OfferChainItemBinding;
import dk.meldenia.coopplus.offers.databinding.OverviewItemBinding;
import dk.meldenia.coopplus.offers.databinding.OverviewListBinding;
import dk.meldenia.coopplus.offers.databinding.OfferOverviewBinding;
import dk.meldenia.coopplus.offers.databinding.OfferDetailBinding3;
import dk.meldenia.coopplus.offers.databinding.OfferPagerBinding;
import dk.meldenia.coopplus.offers.databinding.ChainItemBinding2;
import dk.meldenia.coopplus.offers.databinding.ChainOfferItemBinding;
import dk.meldenia.coopplus.offers.databinding.OverviewFrameBinding;
import dk.meldenia.coopplus.offers.databinding.ChainOffersFragmentBinding;
import dk.meldenia.coopplus.offers.databinding.OfferListBinding3;
import dk.meldenia.coopplus.offers.databinding.OfferOverviewBinding2;
import dk.meldenia.coopplus.offers.databinding.FreemiumBinding;
import dk.meldenia.coopplus.offers.databinding.OfferItemBinding2;
import dk.meldenia.coopplus.offers.databinding.OfferActionsBinding;
import dk.meldenia.coopplus.offers.databinding.OfferChainsBinding;
import dk.meldenia.coopplus.offers.databinding.OfferDetailsBinding2;
import dk.meldenia.coopplus.offers.databinding.OfferPossibleListBinding;
import dk.meldenia.coopplus.offers.databinding.StampImageBinding;
import dk.meldenia.coopplus.offers.databinding.EpaperBindingImpl;
import dk.meldenia.coopplus.offers.databinding.OfferPriceItemBindingImpl;
import dk.meldenia.coopplus.offers.databinding.StampCardBindingImpl;
import dk.meldenia.coopplus.offers.databinding.EpaperChooserItemBindingImpl;
import dk.meldenia.coopplus.offers.databinding.PrintedCataloguesItemBindingImpl;
import dk.meldenia.coopplus.offers.databinding.StampCardOfferItemBindingImpl;
import dk.meldenia.coopplus.offers.databinding.EpaperChooserBinding;
import dk.meldenia.coopplus.offers.databinding.BubbleListBinding;
import dk.meldenia.coopplus.offers.databinding.StoreLogoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DataBinderMapper, so callers pass in a layout id and get back either a binding or null.
 * The class keeps no instance state; all lookups go through the static table.
 */
public class OffersDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 58 with no gaps, and 0 is never used. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats only values above 0 as known. Adding a layout
   * takes three steps: a constant, a put in the static block, and a case in the batch method that
   * (id - 1) / 50 selects.
   */
  private static final int LAYOUT_ACTIVATEDOFFERANIMITEM = 1;
  private static final int LAYOUT_ACTIVATEDOFFERSHEADER = 2;
  private static final int LAYOUT_ACTIVATEDOFFERSITEM = 3;
  private static final int LAYOUT_ACTIVATEDOFFERSLISTSCREEN = 4;
  private static final int LAYOUT_ACTIVATEDOFFERSPLACEHOLDER = 5;
  private static final int LAYOUT_BANNERITEM = 6;
  private static final int LAYOUT_CHAINLISTITEM = 7;
  private static final int LAYOUT_CHAINOFFERSLISTSCREEN = 8;
  private static final int LAYOUT_GUESTFOOTERITEM = 9;
  private static final int LAYOUT_INFOCARDITEM = 10;
  private static final int LAYOUT_OFFERACTIVABLEACTIVATEDITEM = 11;
  private static final int LAYOUT_OFFERACTIVABLEDETAILSSCREEN = 12;
  private static final int LAYOUT_OFFERACTIVABLELISTITEM = 13;
  private static final int LAYOUT_OFFERACTIVABLELISTITEMNEW = 14;
  private static final int LAYOUT_OFFERACTIVABLELISTSCREEN = 15;
  private static final int LAYOUT_OFFERBASEDETAILSLAYOUT = 16;
  private static final int LAYOUT_OFFERBASELISTITEMLAYOUT = 17;
  private static final int LAYOUT_OFFERBASELISTITEMLAYOUTNEW = 18;
  private static final int LAYOUT_OFFERCATEGORYEMPTYITEM = 19;
  private static final int LAYOUT_OFFERCATEGORYLISTITEM = 20;
  private static final int LAYOUT_OFFERCHAINSOVERVIEWSCREEN = 21;
  private static final int LAYOUT_OFFERCOUNTERSPLASHLAYOUT = 22;
  private static final int LAYOUT_OFFERDETAILSLISTSCREEN = 23;
  private static final int LAYOUT_OFFEREPAPERDETAILSSCREEN = 24;
  private static final int LAYOUT_OFFEREPAPERSELECTORITEM = 25;
  private static final int LAYOUT_OFFEREPAPERSELECTORSCREEN = 26;
  private static final int LAYOUT_OFFERFAVOURITEDETAILSSCREEN = 27;
  private static final int LAYOUT_OFFERFAVOURITEITEM = 28;
  private static final int LAYOUT_OFFERGEOLISTSCREEN = 29;
  private static final int LAYOUT_OFFERLEAFLETDETAILSSCREEN = 30;
  private static final int LAYOUT_OFFERLOCALLISTITEMNEW = 31;
  private static final int LAYOUT_OFFERLOCALLISTSCREEN = 32;
  private static final int LAYOUT_OFFERMEMBERLISTITEMNEW = 33;
  private static final int LAYOUT_OFFERMEMBERLISTSCREEN = 34;
  private static final int LAYOUT_OFFERPOSSIBLEITEM = 35;
  private static final int LAYOUT_OFFERPOSSIBLESCREEN = 36;
  private static final int LAYOUT_OFFERPRICELAYOUT = 37;
  private static final int LAYOUT_OFFERPRINTEDCATALOGUESLISTITEM = 38;
  private static final int LAYOUT_OFFERPRINTEDCATALOGUESSCREEN = 39;
  private static final int LAYOUT_OFFERPRINTEDCATEGORYLISTITEM = 40;
  private static final int LAYOUT_OFFERPRINTEDIMAGEITEM = 41;
  private static final int LAYOUT_OFFERPRINTEDLISTHEADER = 42;
  private static final int LAYOUT_OFFERPRINTEDLISTITEM = 43;
  private static final int LAYOUT_OFFERPRINTEDLISTSCREEN = 44;
  private static final int LAYOUT_OFFERSAVINGSTATEMENTSPLASHLAYOUT = 45;
  private static final int LAYOUT_OFFERSHEADERBADGEITEM = 46;
  private static final int LAYOUT_OFFERSOVERVIEWSCREEN = 47;
  private static final int LAYOUT_STAMPCARDOFFERCATEGORYLISTITEM = 48;
  private static final int LAYOUT_STAMPCARDOFFERCHAINSITEM = 49;
  /**
   * 50 is the last id of the first batch, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_STAMPCARDOFFERDETAILSSCREEN = 50;
  /**
   * 51 opens the second batch, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_STAMPCARDOFFERITEM = 51;
  private static final int LAYOUT_STAMPCARDOFFERONESTORE = 52;
  private static final int LAYOUT_STAMPCARDOFFERPROGRESSITEM = 53;
  private static final int LAYOUT_STAMPCARDOFFERTUTORIALDIALOG = 54;
  private static final int LAYOUT_STAMPCARDOFFERTUTORIALPAGEINDICATORITEM = 55;
  private static final int LAYOUT_STAMPCARDOFFERTUTORIALSTEPITEM = 56;
  private static final int LAYOUT_STAMPCARDOFFERSLISTSCREEN = 57;
  /**
   * 58 is the highest id. The lookup's initial capacity and the second batch's last case both end
   * here.
   */
  private static final int LAYOUT_STAMPCARDOFFERSOVERVIEWSCREEN = 58;

  /**
   * Keyed by R.layout resource id and valued by internal id. The initial capacity of 58 equals the
   * number of puts in the static block, so filling it needs no growth. It is filled once during
   * class initialisation, and nothing in the class writes to it afterwards.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(58);

  static {
    // Each put ties one layout of this module's R class to its internal id. A layout left out here
    // makes getDataBinder return null for it, even if a batch method has a case for it, because
    // the lookup yields 0.
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.activated_offer_anim_item, LAYOUT_ACTIVATEDOFFERANIMITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.activated_offers_header, LAYOUT_ACTIVATEDOFFERSHEADER);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.activated_offers_item, LAYOUT_ACTIVATEDOFFERSITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.activated_offers_list_screen, LAYOUT_ACTIVATEDOFFERSLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.activated_offers_placeholder, LAYOUT_ACTIVATEDOFFERSPLACEHOLDER);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.banner_item, LAYOUT_BANNERITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.chain_list_item, LAYOUT_CHAINLISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.chain_offers_list_screen, LAYOUT_CHAINOFFERSLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.guest_footer_item, LAYOUT_GUESTFOOTERITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.info_card_item, LAYOUT_INFOCARDITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_activable_activated_item, LAYOUT_OFFERACTIVABLEACTIVATEDITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_activable_details_screen, LAYOUT_OFFERACTIVABLEDETAILSSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_activable_list_item, LAYOUT_OFFERACTIVABLELISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_activable_list_item_new, LAYOUT_OFFERACTIVABLELISTITEMNEW);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_activable_list_screen, LAYOUT_OFFERACTIVABLELISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_base_details_layout, LAYOUT_OFFERBASEDETAILSLAYOUT);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_base_list_item_layout, LAYOUT_OFFERBASELISTITEMLAYOUT);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_base_list_item_layout_new, LAYOUT_OFFERBASELISTITEMLAYOUTNEW);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_category_empty_item, LAYOUT_OFFERCATEGORYEMPTYITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_category_list_item, LAYOUT_OFFERCATEGORYLISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_chains_overview_screen, LAYOUT_OFFERCHAINSOVERVIEWSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_counter_splash_layout, LAYOUT_OFFERCOUNTERSPLASHLAYOUT);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_details_list_screen, LAYOUT_OFFERDETAILSLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_epaper_details_screen, LAYOUT_OFFEREPAPERDETAILSSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_epaper_selector_item, LAYOUT_OFFEREPAPERSELECTORITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_epaper_selector_screen, LAYOUT_OFFEREPAPERSELECTORSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_favourite_details_screen, LAYOUT_OFFERFAVOURITEDETAILSSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_favourite_item, LAYOUT_OFFERFAVOURITEITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_geo_list_screen, LAYOUT_OFFERGEOLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_leaflet_details_screen, LAYOUT_OFFERLEAFLETDETAILSSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_local_list_item_new, LAYOUT_OFFERLOCALLISTITEMNEW);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_local_list_screen, LAYOUT_OFFERLOCALLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_member_list_item_new, LAYOUT_OFFERMEMBERLISTITEMNEW);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_member_list_screen, LAYOUT_OFFERMEMBERLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_possible_item, LAYOUT_OFFERPOSSIBLEITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_possible_screen, LAYOUT_OFFERPOSSIBLESCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_price_layout, LAYOUT_OFFERPRICELAYOUT);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_catalogues_list_item, LAYOUT_OFFERPRINTEDCATALOGUESLISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_catalogues_screen, LAYOUT_OFFERPRINTEDCATALOGUESSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_category_list_item, LAYOUT_OFFERPRINTEDCATEGORYLISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_image_item, LAYOUT_OFFERPRINTEDIMAGEITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_list_header, LAYOUT_OFFERPRINTEDLISTHEADER);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_list_item, LAYOUT_OFFERPRINTEDLISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_printed_list_screen, LAYOUT_OFFERPRINTEDLISTSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offer_saving_statement_splash_layout, LAYOUT_OFFERSAVINGSTATEMENTSPLASHLAYOUT);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offers_header_badge_item, LAYOUT_OFFERSHEADERBADGEITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.offers_overview_screen, LAYOUT_OFFERSOVERVIEWSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_category_list_item, LAYOUT_STAMPCARDOFFERCATEGORYLISTITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_chains_item, LAYOUT_STAMPCARDOFFERCHAINSITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_details_screen, LAYOUT_STAMPCARDOFFERDETAILSSCREEN);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_item, LAYOUT_STAMPCARDOFFERITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_one_store, LAYOUT_STAMPCARDOFFERONESTORE);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_progress_item, LAYOUT_STAMPCARDOFFERPROGRESSITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_tutorial_dialog, LAYOUT_STAMPCARDOFFERTUTORIALDIALOG);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_tutorial_page_indicator_item, LAYOUT_STAMPCARDOFFERTUTORIALPAGEINDICATORITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offer_tutorial_step_item, LAYOUT_STAMPCARDOFFERTUTORIALSTEPITEM);
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offers_list_screen, LAYOUT_STAMPCARDOFFERSLISTSCREEN);
    // Last of the 58 entries. SparseIntArray.put replaces an existing key, so a duplicate layout
    // key here would overwrite the earlier id and leave that internal id unreachable.
    layoutIdLookup.put(dk.meldenia.coopplus.offers.R.layout.stamp_card_offers_overview_screen, LAYOUT_STAMPCARDOFFERSOVERVIEWSCREEN);
  }

  /**
   * Handles internal ids 1 to 50. Every case either returns a new binding built from the component
   * and the view, or throws IllegalArgumentException naming the layout and the tag actually
   * received, so no case falls through to the next. The tag check catches a view that belongs to
   * another layout. For example, a view tagged layout/banner_item_0 but passed with the id of
   * chain_list_item reaches case 7 and throws.
   */
  private final ViewDataBinding bindLayoutsFirstBatch(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // When getDataBinder is the caller, internalId is already narrowed to 1–50, so every value
    // arriving here matches one of the cases below.
    switch(internalId) {
      // The expected tag is the layout name with a layout/ prefix and a _0 suffix. equals is
      // called on the string literal, so a tag that is not a String simply fails the comparison
      // instead of throwing ClassCastException.
      case LAYOUT_ACTIVATEDOFFERANIMITEM: {
        if ("layout/activated_offer_anim_item_0".equals(tag)) {
          return new ActivatedOfferItemBinding(bindingComponent, view);
        }
        // String concatenation calls toString on the received tag, so the exception shows what the
        // view actually carries.
        throw new IllegalArgumentException("The tag for activated_offer_anim_item is invalid. Received: " + tag);
      }
      // Only these cases decide which binding class a layout gets. activated_offers_header yields
      // ActivatedOfferBinding, while the similarly named ActivatedOfferBinding2 and
      // ActivatedOfferBinding3 belong to ids 3 and 5.
      case  LAYOUT_ACTIVATEDOFFERSHEADER: {
        if ("layout/activated_offers_header_0".equals(tag)) {
          return new ActivatedOfferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activated_offers_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVATEDOFFERSITEM: {
        if ("layout/activated_offers_item_0".equals(tag)) {
          return new ActivatedOfferBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activated_offers_item is invalid. Received: " + tag);
      }
      // activated_offers_list_screen yields ActivatedFeedBinding. Together with the cases around
      // it, the activated-offers layouts take ids 1 to 5.
      case  LAYOUT_ACTIVATEDOFFERSLISTSCREEN: {
        if ("layout/activated_offers_list_screen_0".equals(tag)) {
          return new ActivatedFeedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activated_offers_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVATEDOFFERSPLACEHOLDER: {
        if ("layout/activated_offers_placeholder_0".equals(tag)) {
          return new ActivatedOfferBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activated_offers_placeholder is invalid. Received: " + tag);
      }
      // banner_item at id 6 yields ChainDetailBinding. To give a layout a different binding class,
      // change it here; the static table holds only ids.
      case  LAYOUT_BANNERITEM: {
        if ("layout/banner_item_0".equals(tag)) {
          return new ChainDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
      }
      // Worked path: R.layout.chain_list_item maps to 7 in the table, (7 - 1) / 50 = 0 selects
      // this method, and the tag check decides between a ChainListItemBindingImpl and an
      // exception.
      case  LAYOUT_CHAINLISTITEM: {
        if ("layout/chain_list_item_0".equals(tag)) {
          return new ChainListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chain_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHAINOFFERSLISTSCREEN: {
        if ("layout/chain_offers_list_screen_0".equals(tag)) {
          return new ChainOffersListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chain_offers_list_screen is invalid. Received: " + tag);
      }
      // guest_footer_item yields FreemiumBinding. Its constructor receives the same component and
      // view that were passed into getDataBinder, unchanged.
      case  LAYOUT_GUESTFOOTERITEM: {
        if ("layout/guest_footer_item_0".equals(tag)) {
          return new FreemiumBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for guest_footer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOCARDITEM: {
        if ("layout/info_card_item_0".equals(tag)) {
          return new OverviewItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for info_card_item is invalid. Received: " + tag);
      }
      // Whether a binding class name ends in Impl makes no difference here.
      // OfferActivableActivatedItemBindingImpl and ActivableDetailBindingImpl are built in the
      // same way as the other classes.
      case  LAYOUT_OFFERACTIVABLEACTIVATEDITEM: {
        if ("layout/offer_activable_activated_item_0".equals(tag)) {
          return new OfferActivableActivatedItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_activated_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERACTIVABLEDETAILSSCREEN: {
        if ("layout/offer_activable_details_screen_0".equals(tag)) {
          return new ActivableDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_details_screen is invalid. Received: " + tag);
      }
      // offer_activable_list_item and offer_activable_list_item_new, ids 13 and 14, are separate
      // layouts. They have their own tags and their own binding classes, OfferItemBinding3 and
      // OfferActivableListItemNewBinding, so a view of one passed with the other's id throws.
      case  LAYOUT_OFFERACTIVABLELISTITEM: {
        if ("layout/offer_activable_list_item_0".equals(tag)) {
          return new OfferItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERACTIVABLELISTITEMNEW: {
        if ("layout/offer_activable_list_item_new_0".equals(tag)) {
          return new OfferActivableListItemNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERACTIVABLELISTSCREEN: {
        if ("layout/offer_activable_list_screen_0".equals(tag)) {
          return new ActivatedOffersBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_activable_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERBASEDETAILSLAYOUT: {
        if ("layout/offer_base_details_layout_0".equals(tag)) {
          return new OfferContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_base_details_layout is invalid. Received: " + tag);
      }
      // The same split applies to the base list item: id 17 yields OfferDetailBinding, and its
      // _new variant at id 18 yields OfferPriceBinding.
      case  LAYOUT_OFFERBASELISTITEMLAYOUT: {
        if ("layout/offer_base_list_item_layout_0".equals(tag)) {
          return new OfferDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_base_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERBASELISTITEMLAYOUTNEW: {
        if ("layout/offer_base_list_item_layout_new_0".equals(tag)) {
          return new OfferPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_base_list_item_layout_new is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCATEGORYEMPTYITEM: {
        if ("layout/offer_category_empty_item_0".equals(tag)) {
          return new OfferChainCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_category_empty_item is invalid. Received: " + tag);
      }
      // offer_category_list_item yields ChainItemBinding2. ChainItemBinding, without the suffix,
      // is built for offer_printed_image_item at id 41.
      case  LAYOUT_OFFERCATEGORYLISTITEM: {
        if ("layout/offer_category_list_item_0".equals(tag)) {
          return new ChainItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCHAINSOVERVIEWSCREEN: {
        if ("layout/offer_chains_overview_screen_0".equals(tag)) {
          return new ChainOffersFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_chains_overview_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERCOUNTERSPLASHLAYOUT: {
        if ("layout/offer_counter_splash_layout_0".equals(tag)) {
          return new OfferItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_counter_splash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERDETAILSLISTSCREEN: {
        if ("layout/offer_details_list_screen_0".equals(tag)) {
          return new OfferDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_details_list_screen is invalid. Received: " + tag);
      }
      // Ids 24 to 26 cover the epaper details screen, the selector item and the selector screen.
      // Each one checks its own tag before building its class.
      case  LAYOUT_OFFEREPAPERDETAILSSCREEN: {
        if ("layout/offer_epaper_details_screen_0".equals(tag)) {
          return new EpaperBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_epaper_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFEREPAPERSELECTORITEM: {
        if ("layout/offer_epaper_selector_item_0".equals(tag)) {
          return new EpaperChooserItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_epaper_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFEREPAPERSELECTORSCREEN: {
        if ("layout/offer_epaper_selector_screen_0".equals(tag)) {
          return new EpaperChooserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_epaper_selector_screen is invalid. Received: " + tag);
      }
      // offer_favourite_details_screen at id 27 yields OfferDetailsBinding, while
      // offer_details_list_screen at id 23 yields OfferDetailsBinding2.
      case  LAYOUT_OFFERFAVOURITEDETAILSSCREEN: {
        if ("layout/offer_favourite_details_screen_0".equals(tag)) {
          return new OfferDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_favourite_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERFAVOURITEITEM: {
        if ("layout/offer_favourite_item_0".equals(tag)) {
          return new OfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_favourite_item is invalid. Received: " + tag);
      }
      // offer_geo_list_screen yields OfferListBindingImpl, and offer_member_list_screen at id 34
      // yields OfferListBinding3.
      case  LAYOUT_OFFERGEOLISTSCREEN: {
        if ("layout/offer_geo_list_screen_0".equals(tag)) {
          return new OfferListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_geo_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLEAFLETDETAILSSCREEN: {
        if ("layout/offer_leaflet_details_screen_0".equals(tag)) {
          return new LeafletDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_leaflet_details_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERLOCALLISTITEMNEW: {
        if ("layout/offer_local_list_item_new_0".equals(tag)) {
          return new OfferChainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_local_list_item_new is invalid. Received: " + tag);
      }
      // offer_local_list_screen yields OfferOverviewBinding, and offers_overview_screen at id 47
      // yields OfferOverviewBinding2.
      case  LAYOUT_OFFERLOCALLISTSCREEN: {
        if ("layout/offer_local_list_screen_0".equals(tag)) {
          return new OfferOverviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_local_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERMEMBERLISTITEMNEW: {
        if ("layout/offer_member_list_item_new_0".equals(tag)) {
          return new ChainOfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_member_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERMEMBERLISTSCREEN: {
        if ("layout/offer_member_list_screen_0".equals(tag)) {
          return new OfferListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_member_list_screen is invalid. Received: " + tag);
      }
      // Ids 35 and 36 pair the possible-offer item with its screen, which map to
      // OfferActionsBinding and OfferPossibleListBinding.
      case  LAYOUT_OFFERPOSSIBLEITEM: {
        if ("layout/offer_possible_item_0".equals(tag)) {
          return new OfferActionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_possible_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPOSSIBLESCREEN: {
        if ("layout/offer_possible_screen_0".equals(tag)) {
          return new OfferPossibleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_possible_screen is invalid. Received: " + tag);
      }
      // offer_price_layout yields OfferPriceItemBindingImpl. OfferPriceBinding is built for
      // offer_base_list_item_layout_new at id 18.
      case  LAYOUT_OFFERPRICELAYOUT: {
        if ("layout/offer_price_layout_0".equals(tag)) {
          return new OfferPriceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_price_layout is invalid. Received: " + tag);
      }
      // Ids 38 and 39 are the printed catalogues item and screen, and their screen's binding class
      // is BubbleListBinding.
      case  LAYOUT_OFFERPRINTEDCATALOGUESLISTITEM: {
        if ("layout/offer_printed_catalogues_list_item_0".equals(tag)) {
          return new PrintedCataloguesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_catalogues_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDCATALOGUESSCREEN: {
        if ("layout/offer_printed_catalogues_screen_0".equals(tag)) {
          return new BubbleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_catalogues_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDCATEGORYLISTITEM: {
        if ("layout/offer_printed_category_list_item_0".equals(tag)) {
          return new OfferChainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDIMAGEITEM: {
        if ("layout/offer_printed_image_item_0".equals(tag)) {
          return new ChainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_image_item is invalid. Received: " + tag);
      }
      // Ids 42 to 44 are the header, item and screen of the printed list. They map to
      // OverviewCountBinding, OverviewOfferItemBinding and OverviewItemBinding, while
      // OverviewItemBinding2 belongs to info_card_item at id 10.
      case  LAYOUT_OFFERPRINTEDLISTHEADER: {
        if ("layout/offer_printed_list_header_0".equals(tag)) {
          return new OverviewCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDLISTITEM: {
        if ("layout/offer_printed_list_item_0".equals(tag)) {
          return new OverviewOfferItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERPRINTEDLISTSCREEN: {
        if ("layout/offer_printed_list_screen_0".equals(tag)) {
          return new OverviewItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_printed_list_screen is invalid. Received: " + tag);
      }
      // offer_saving_statement_splash_layout yields OfferDetailBinding3, and
      // offer_counter_splash_layout at id 22 yields OfferItemBinding2.
      case  LAYOUT_OFFERSAVINGSTATEMENTSPLASHLAYOUT: {
        if ("layout/offer_saving_statement_splash_layout_0".equals(tag)) {
          return new OfferDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offer_saving_statement_splash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSHEADERBADGEITEM: {
        if ("layout/offers_header_badge_item_0".equals(tag)) {
          return new OverviewFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offers_header_badge_item is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFERSOVERVIEWSCREEN: {
        if ("layout/offers_overview_screen_0".equals(tag)) {
          return new OfferOverviewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for offers_overview_screen is invalid. Received: " + tag);
      }
      // The stamp card layouts start at id 48. Only ids 48 to 50 fall in this first batch; the
      // rest are handled by bindLayoutsSecondBatch.
      case  LAYOUT_STAMPCARDOFFERCATEGORYLISTITEM: {
        if ("layout/stamp_card_offer_category_list_item_0".equals(tag)) {
          return new OfferChainsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_category_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDOFFERCHAINSITEM: {
        if ("layout/stamp_card_offer_chains_item_0".equals(tag)) {
          return new StampImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_chains_item is invalid. Received: " + tag);
      }
      // Id 50 is the last one this method accepts, since (50 - 1) / 50 = 0.
      case  LAYOUT_STAMPCARDOFFERDETAILSSCREEN: {
        if ("layout/stamp_card_offer_details_screen_0".equals(tag)) {
          return new StampCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_details_screen is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, which means an id outside 1–50. Through
    // getDataBinder this cannot happen, because the batch is chosen from the same range.
    return null;
  }

  /**
   * Handles internal ids 51 to 58 under the same rules as bindLayoutsFirstBatch: a matching tag
   * builds the binding, and any other non-null tag throws IllegalArgumentException. A new layout
   * numbered 59 would also land here, since (59 - 1) / 50 = 1, and it would need a case in this
   * method.
   */
  private final ViewDataBinding bindLayoutsSecondBatch(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first value of this batch: (51 - 1) / 50 = 1, so getDataBinder routes it
      // here.
      case LAYOUT_STAMPCARDOFFERITEM: {
        if ("layout/stamp_card_offer_item_0".equals(tag)) {
          return new StampCardOfferItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDOFFERONESTORE: {
        if ("layout/stamp_card_offer_one_store_0".equals(tag)) {
          return new StoreLogoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_one_store is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDOFFERPROGRESSITEM: {
        if ("layout/stamp_card_offer_progress_item_0".equals(tag)) {
          return new OfferCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_progress_item is invalid. Received: " + tag);
      }
      // The tutorial dialog layout yields OfferSummaryBindingImpl. Its page indicator and step
      // items, ids 55 and 56, yield ActivatedStateBinding and OfferDetailBinding2.
      case  LAYOUT_STAMPCARDOFFERTUTORIALDIALOG: {
        if ("layout/stamp_card_offer_tutorial_dialog_0".equals(tag)) {
          return new OfferSummaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_tutorial_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDOFFERTUTORIALPAGEINDICATORITEM: {
        if ("layout/stamp_card_offer_tutorial_page_indicator_item_0".equals(tag)) {
          return new ActivatedStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_tutorial_page_indicator_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDOFFERTUTORIALSTEPITEM: {
        if ("layout/stamp_card_offer_tutorial_step_item_0".equals(tag)) {
          return new OfferDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offer_tutorial_step_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDOFFERSLISTSCREEN: {
        if ("layout/stamp_card_offers_list_screen_0".equals(tag)) {
          return new OverviewListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offers_list_screen is invalid. Received: " + tag);
      }
      // Id 58 is the highest internal id in use, matching the 58 entries in layoutIdLookup.
      case  LAYOUT_STAMPCARDOFFERSOVERVIEWSCREEN: {
        if ("layout/stamp_card_offers_overview_screen_0".equals(tag)) {
          return new OfferPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for stamp_card_offers_overview_screen is invalid. Received: " + tag);
      }
    }
    // As in the first batch, only an id outside this method's cases ends here. An id from 51 to
    // 100 that is added to the lookup without a case here would return null instead of throwing.
    return null;
  }

  /**
   * Builds a fresh list on every call, holding eight newly created mapper instances. The initial
   * capacity of 8 matches the number of adds. The list keeps the order in which the adds below
   * appear.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.SharedDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  /**
   * Resolves a binding for a single view. The resource id is translated through layoutIdLookup
   * first, so a layout this mapper does not know returns null without the view's tag being read.
   * For a known layout it requires a non-null tag, picks the batch from the internal id, and lets
   * that method check the tag and build the binding. Example: R.layout.stamp_card_offer_item maps
   * to 51, (51 - 1) / 50 = 1, so bindLayoutsSecondBatch builds a StampCardOfferItemBindingImpl if
   * the tag is layout/stamp_card_offer_item_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. That is why internal ids start at 1, and why
    // the check below is > 0 rather than a containment test.
    int internalId = layoutIdLookup.get(layoutId);
    if(internalId > 0) {
      // The batch methods compare this tag with the expected layout string, so the view passed in
      // must carry the tag that matches layoutId.
      final Object tag = view.getTag();
      // A null tag is rejected here, before dispatch. The batch methods therefore only see
      // non-null tags, and their IllegalArgumentException always means a wrong tag, never a
      // missing one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into batches of 50 per binding method
      switch((internalId - 1) / 50) {
        // Worked example: internalId 50 gives 49 / 50 = 0 and lands here. Integer division
        // truncates, so ids 1 through 50 all select this case.
        case 0: {
          return bindLayoutsFirstBatch(bindingComponent, view, internalId, tag);
        }
        // Ids 51 through 100 divide to 1, and since 58 is the highest id, only 51–58 occur. An id
        // of 101 or more would match neither case and fall through to return null.
        case 1: {
          return bindLayoutsSecondBatch(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Reached for layouts absent from layoutIdLookup and for any internal id that neither batch
    // covers. Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-view variant. It returns null when views is null or empty. For a known layout it checks
   * only that the first view has a tag, and throws the same RuntimeException as the single-view
   * method if not. No path here builds a binding, so the result is null whenever no exception is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checking for null and length 0 first keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, so a layout this mapper does not know skips the tag
    // check entirely.
    final int internalId = layoutIdLookup.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
