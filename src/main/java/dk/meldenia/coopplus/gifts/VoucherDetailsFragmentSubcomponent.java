package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailsFragment;

/**
 * AndroidInjector for VoucherDetailsFragment, whose nested Builder is the matching
 * AndroidInjector.Factory that creates it.
 */
public interface VoucherDetailsFragmentSubcomponent extends AndroidInjector<VoucherDetailsFragment> {
  interface Builder extends AndroidInjector.Factory<VoucherDetailsFragment> {

  }
}
