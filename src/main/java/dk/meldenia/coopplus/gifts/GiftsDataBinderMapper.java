/*
 * Resolves this module's layout resource ids to their binding classes for the data binding
 * runtime. The static SparseIntArray turns each R.layout id into a local constant from 1 to 15.
 * getDataBinder looks the id up, requires a tag on the root view, checks that the tag names the
 * same layout and constructs the matching binding. collectDependencies lists the mappers of the
 * libraries and modules that this one relies on. Layout ids missing from the table yield null from
 * both getDataBinder overloads, so the runtime can ask other mappers for them.
 */
package dk.meldenia.coopplus.gifts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GiftsDataBinderMapper extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of this module's layouts.
   */
  private static final int LAYOUT_GAMERESERVATIONSCREEN = 1;
  private static final int LAYOUT_GIFTINFOSCREEN = 2;
  private static final int LAYOUT_GIFTOVERVIEWSCREEN = 3;
  private static final int LAYOUT_GIFTREWARDITEM = 4;
  private static final int LAYOUT_GIFTREWARDSSCREEN = 5;
  private static final int LAYOUT_GIFTSTORESELECTORSCREEN = 6;
  private static final int LAYOUT_GIFTUNWRAPSCREEN = 7;
  private static final int LAYOUT_GIFTVOUCHERCHAIN = 8;
  private static final int LAYOUT_GIFTVOUCHERITEM = 9;
  private static final int LAYOUT_GIFTVOUCHERSTORE = 10;
  private static final int LAYOUT_GIFTVOUCHERUNWRAPPEDITEM = 11;
  private static final int LAYOUT_GIFTVOUCHERSSCREEN = 12;
  private static final int LAYOUT_RETAILSELECTORITEM = 13;
  private static final int LAYOUT_REWARDDETAILSSCREEN = 14;
  private static final int LAYOUT_VOUCHERDETAILSSCREEN = 15;

  /**
   * Capacity 15 matches the fifteen entries put in the static block below; a new layout needs a
   * new constant, an entry here and a case in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    layoutIds.put(R.layout.game_reservation_screen, LAYOUT_GAMERESERVATIONSCREEN);
    layoutIds.put(R.layout.gift_info_screen, LAYOUT_GIFTINFOSCREEN);
    layoutIds.put(R.layout.gift_overview_screen, LAYOUT_GIFTOVERVIEWSCREEN);
    layoutIds.put(R.layout.gift_reward_item, LAYOUT_GIFTREWARDITEM);
    layoutIds.put(R.layout.gift_rewards_screen, LAYOUT_GIFTREWARDSSCREEN);
    layoutIds.put(R.layout.gift_store_selector_screen, LAYOUT_GIFTSTORESELECTORSCREEN);
    layoutIds.put(R.layout.gift_unwrap_screen, LAYOUT_GIFTUNWRAPSCREEN);
    layoutIds.put(R.layout.gift_voucher_chain, LAYOUT_GIFTVOUCHERCHAIN);
    layoutIds.put(R.layout.gift_voucher_item, LAYOUT_GIFTVOUCHERITEM);
    layoutIds.put(R.layout.gift_voucher_store, LAYOUT_GIFTVOUCHERSTORE);
    layoutIds.put(R.layout.gift_voucher_unwrapped_item, LAYOUT_GIFTVOUCHERUNWRAPPEDITEM);
    layoutIds.put(R.layout.gift_vouchers_screen, LAYOUT_GIFTVOUCHERSSCREEN);
    layoutIds.put(R.layout.retail_selector_item, LAYOUT_RETAILSELECTORITEM);
    layoutIds.put(R.layout.reward_details_screen, LAYOUT_REWARDDETAILSSCREEN);
    layoutIds.put(R.layout.voucher_details_screen, LAYOUT_VOUCHERDETAILSSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.offers.OffersDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.BrivaFenDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.gift_voucher_item maps to 9 (LAYOUT_GIFTVOUCHERITEM), so the view's tag
    // must be exactly "layout/gift_voucher_item_0" and a GiftVoucherItemBindingImpl is returned;
    // an unknown layout id gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view of a known layout fails with a RuntimeException instead of falling
      // through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout; any other tag, such as one from a
      // different layout, throws an IllegalArgumentException that quotes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_GAMERESERVATIONSCREEN: {
          if ("layout/game_reservation_screen_0".equals(tag)) {
            // Binding class names do not always follow layout names: game_reservation_screen
            // builds GameTileBinding.
            return new dk.meldenia.coopplus.gifts.binding.GameTileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for game_reservation_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTINFOSCREEN: {
          if ("layout/gift_info_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.InfoCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_info_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTOVERVIEWSCREEN: {
          if ("layout/gift_overview_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.OverviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_overview_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTREWARDITEM: {
          if ("layout/gift_reward_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.GiftRewardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_reward_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTREWARDSSCREEN: {
          if ("layout/gift_rewards_screen_0".equals(tag)) {
            // gift_rewards_screen builds GiftOverviewBinding, while gift_overview_screen above
            // builds OverviewBindingImpl.
            return new dk.meldenia.coopplus.gifts.binding.GiftOverviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_rewards_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTSTORESELECTORSCREEN: {
          if ("layout/gift_store_selector_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.GiftSelectorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_store_selector_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTUNWRAPSCREEN: {
          if ("layout/gift_unwrap_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.GiftUnwrapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_unwrap_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTVOUCHERCHAIN: {
          if ("layout/gift_voucher_chain_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.VoucherIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_voucher_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTVOUCHERITEM: {
          if ("layout/gift_voucher_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.GiftVoucherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_voucher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTVOUCHERSTORE: {
          if ("layout/gift_voucher_store_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.GiftVoucherStoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_voucher_store is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTVOUCHERUNWRAPPEDITEM: {
          if ("layout/gift_voucher_unwrapped_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.GiftVoucherUnwrappedItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_voucher_unwrapped_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTVOUCHERSSCREEN: {
          if ("layout/gift_vouchers_screen_0".equals(tag)) {
            // gift_vouchers_screen builds OverviewBinding2.
            return new dk.meldenia.coopplus.gifts.binding.OverviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_vouchers_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_RETAILSELECTORITEM: {
          if ("layout/retail_selector_item_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.RetailSelectorItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for retail_selector_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDDETAILSSCREEN: {
          if ("layout/reward_details_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.RewardCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reward_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VOUCHERDETAILSSCREEN: {
          if ("layout/voucher_details_screen_0".equals(tag)) {
            return new dk.meldenia.coopplus.gifts.binding.VoucherDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for voucher_details_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, since every case from 1 to 15 either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      // For a known layout only the first view's tag is checked; after the check the method
      // returns null for every layout id, just as it does for unknown ones.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
