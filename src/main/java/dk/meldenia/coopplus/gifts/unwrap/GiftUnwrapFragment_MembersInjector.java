/*
 * Sets the two view model Provider fields of GiftUnwrapFragment through static methods;
 * injectMembers itself assigns nothing.
 */
package dk.meldenia.coopplus.gifts.unwrap;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GiftUnwrapFragment_MembersInjector implements MembersInjector<GiftUnwrapFragment> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(GiftUnwrapFragment instance) {
  }

  public static void injectRewardViewModelProvider(GiftUnwrapFragment instance,
      Provider<GiftUnwrapViewModel> rewardViewModelProvider) {
    // Stores the Provider itself, not a view model, so no instance exists until the fragment calls
    // get().
    instance.rewardViewModelProvider = rewardViewModelProvider;
  }

  public static void injectVoucherViewModelProvider(GiftUnwrapFragment instance,
      Provider<VoucherUnwrapPresenter> voucherViewModelProvider) {
    instance.voucherViewModelProvider = voucherViewModelProvider;
  }
}
